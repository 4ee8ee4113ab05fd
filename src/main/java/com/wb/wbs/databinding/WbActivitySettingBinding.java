/*
 * Holds the typed views of the settings layout and one bindable SettingHandler, with static
 * inflate and bind entry points tied to R.layout.wb_activity_setting. The subclass supplies the
 * located views in constructor order and implements setSettingHandler. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;
import com.wb.wbs.activity.WB_SettingActivity;

public abstract class WbActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView complain;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  @Bindable
  protected WB_SettingActivity.SettingHandler mSettingHandler;

  /**
   * Parameters come in alphabetical order, so callers must match each view to its parameter by
   * name, not by position in the layout.
   */
  protected WbActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, ImageView back, TextView complain, TextView exit, TextView feedback, TextView logout, TextView privacy, TextView title, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.back = back;
    this.complain = complain;
    this.exit = exit;
    this.feedback = feedback;
    this.logout = logout;
    this.privacy = privacy;
    this.title = title;
    this.version = version;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setSettingHandler(@Nullable WB_SettingActivity.SettingHandler settingHandler);

  @Nullable
  public WB_SettingActivity.SettingHandler getSettingHandler() {
    return mSettingHandler;
  }

  @NonNull
  public static WbActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbActivitySettingBinding>inflateInternal(inflater, R.layout.wb_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view.
    return ViewDataBinding.<WbActivitySettingBinding>inflateInternal(inflater, R.layout.wb_activity_setting, null, false, component);
  }

  public static WbActivitySettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from wb_activity_setting and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbActivitySettingBinding)bind(component, view, R.layout.wb_activity_setting);
  }
}
