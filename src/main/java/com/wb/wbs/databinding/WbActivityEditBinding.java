/*
 * Exposes the views of the wb_activity_edit layout as public final fields and holds one bindable
 * EditHandler variable, which the concrete subclass turns into click listeners. The static inflate
 * and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.wb_activity_edit and return the binding as this type. Callers then call setEditHandler
 * so that clicks reach the handler. The subclass locates every view before this constructor runs
 * and assigns each field once, so the fields stay non-null for the life of the binding.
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
import com.wb.wbs.activity.WB_EditActivity;

/** @noinspection unused*/
public abstract class WbActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final RelativeLayout ageRl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView face;

  @NonNull
  public final RelativeLayout faceRl;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final TextView hobby;

  @NonNull
  public final RelativeLayout hobbyRl;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout nickRl;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView sign;

  @NonNull
  public final RelativeLayout signRl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView xz;

  @NonNull
  public final RelativeLayout xzRl;

  /**
   * Holds the handler given to setEditHandler; it is null until one is set. The subclass reads it
   * in executeBindings, and getEditHandler returns it unchanged.
   */
  @Bindable
  protected WB_EditActivity.EditHandler mEditHandler;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Each view argument is
   * assigned to the same-named field by position, so the subclass must pass the views in exactly
   * this order.
   */
  protected WbActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, RelativeLayout ageRl, ImageView back, ImageView face, RelativeLayout faceRl,
      RelativeLayout flHead, TextView hobby, RelativeLayout hobbyRl, TextView label,
      RelativeLayout labelRl, TextView nick, RelativeLayout nickRl, TextView save, TextView sign,
      RelativeLayout signRl, TextView title, TextView xz, RelativeLayout xzRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.ageRl = ageRl;
    this.back = back;
    this.face = face;
    this.faceRl = faceRl;
    this.flHead = flHead;
    this.hobby = hobby;
    this.hobbyRl = hobbyRl;
    this.label = label;
    this.labelRl = labelRl;
    this.nick = nick;
    this.nickRl = nickRl;
    this.save = save;
    this.sign = sign;
    this.signRl = signRl;
    this.title = title;
    this.xz = xz;
    this.xzRl = xzRl;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind, so the listeners change
   * when bindings next run rather than during this call.
   */
  public abstract void setEditHandler(@Nullable WB_EditActivity.EditHandler editHandler);

  @Nullable
  public WB_EditActivity.EditHandler getEditHandler() {
    return mEditHandler;
  }

  @NonNull
  public static WbActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless the app installed one,
    // so all overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached; with true it is added to root.
    return ViewDataBinding.<WbActivityEditBinding>inflateInternal(inflater, R.layout.wb_activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<WbActivityEditBinding>inflateInternal(inflater, R.layout.wb_activity_edit, null, false, component);
  }

  public static WbActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated wb_activity_edit view tree instead of inflating a new one.
    return (WbActivityEditBinding)bind(component, view, R.layout.wb_activity_edit);
  }
}
