/*
 * Gives typed access to the thirteen named views of the wb_fragment_f layout, including text views
 * such as nick, age and sign, several image views, and the layouts edit, label, myFollow, setting
 * and vip, plus a bindable WB_FFragment.FHandler. Every inflate and bind factory resolves through
 * ViewDataBinding with R.layout.wb_fragment_f and returns the concrete subclass. That subclass
 * implements setFHandler and uses the handler to wire clicks, while getFHandler reads it back.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;
import com.wb.wbs.fragment.WB_FFragment;

public abstract class WbFragmentFBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final ImageView editInfo;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RelativeLayout label;

  @NonNull
  public final RelativeLayout myFollow;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final RelativeLayout vip;

  @NonNull
  public final TextView xz;

  /**
   * Null until setFHandler runs; the subclass assigns it before requesting a rebind.
   */
  @Bindable
  protected WB_FFragment.FHandler mFHandler;

  /**
   * Views arrive already resolved from the layout, and each one is stored once in its final field.
   */
  protected WbFragmentFBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, RelativeLayout edit, ImageView editInfo, ImageView face, ImageView imgTag,
      RelativeLayout label, RelativeLayout myFollow, TextView nick, RelativeLayout setting,
      TextView sign, TextView tvVipTime, RelativeLayout vip, TextView xz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.edit = edit;
    this.editInfo = editInfo;
    this.face = face;
    this.imgTag = imgTag;
    this.label = label;
    this.myFollow = myFollow;
    this.nick = nick;
    this.setting = setting;
    this.sign = sign;
    this.tvVipTime = tvVipTime;
    this.vip = vip;
    this.xz = xz;
  }

  /**
   * Implemented by the subclass, which also marks the change so the click listeners are rebound.
   */
  public abstract void setFHandler(@Nullable WB_FFragment.FHandler fHandler);

  @Nullable
  public WB_FFragment.FHandler getFHandler() {
    return mFHandler;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view is left unattached.
   */
  @NonNull
  public static WbFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbFragmentFBinding>inflateInternal(inflater, R.layout.wb_fragment_f, root, attachToRoot, component);
  }

  /**
   * Same as the form above, with no parent and attachToRoot false.
   */
  @NonNull
  public static WbFragmentFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbFragmentFBinding>inflateInternal(inflater, R.layout.wb_fragment_f, null, false, component);
  }

  /**
   * Binds an already inflated wb_fragment_f view rather than creating one, using the default
   * component.
   */
  public static WbFragmentFBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded as it is, and the result is cast to this type.
   */
  @Deprecated
  public static WbFragmentFBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbFragmentFBinding)bind(component, view, R.layout.wb_fragment_f);
  }
}
