/*
 * Exposes wb_activity_main's navigation bar and the FrameLayout container bannerAD as public final
 * fields, with no bindable variables. The inflate and bind overloads all end in the library's
 * inflateInternal or bind with R.layout.wb_activity_main. The caller then works with the returned
 * fields directly.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.wbs.R;

/** @noinspection unused*/
public abstract class WbActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAD;

  @NonNull
  public final EasyNavigationBar bar;

  /**
   * bannerAD and bar are assigned in argument order; the subclass supplies them from slots 2 and
   * 1.
   */
  protected WbActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAD, EasyNavigationBar bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAD = bannerAD;
    this.bar = bar;
  }

  @NonNull
  public static WbActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root is not added to root and only takes its layout
    // parameters.
    return ViewDataBinding.<WbActivityMainBinding>inflateInternal(inflater, R.layout.wb_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout parameters.
    return ViewDataBinding.<WbActivityMainBinding>inflateInternal(inflater, R.layout.wb_activity_main, null, false, component);
  }

  public static WbActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated wb_activity_main view instead of inflating a new one.
    return (WbActivityMainBinding)bind(component, view, R.layout.wb_activity_main);
  }
}
