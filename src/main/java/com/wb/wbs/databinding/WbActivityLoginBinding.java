/*
 * Exposes the login button, the checkbox, and the agreement and privacy text views of
 * wb_activity_login as public final fields. It has no bindable variables, so the caller must
 * attach click handling to these fields. The static inflate and bind methods resolve through the
 * library with R.layout.wb_activity_login and return the concrete subclass as this type.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;

/** @noinspection unused*/
public abstract class WbActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView privacyBtn;

  /**
   * Views are assigned by position; the subclass passes them in this order from its bindings
   * array.
   */
  protected WbActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementBtn, CheckBox checkbox, TextView loginBtn, TextView privacyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementBtn = agreementBtn;
    this.checkbox = checkbox;
    this.loginBtn = loginBtn;
    this.privacyBtn = privacyBtn;
  }

  @NonNull
  public static WbActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<WbActivityLoginBinding>inflateInternal(inflater, R.layout.wb_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are attached.
    return ViewDataBinding.<WbActivityLoginBinding>inflateInternal(inflater, R.layout.wb_activity_login, null, false, component);
  }

  public static WbActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (WbActivityLoginBinding)bind(component, view, R.layout.wb_activity_login);
  }
}
