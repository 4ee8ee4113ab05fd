/*
 * Gives typed access to the views of the wb_fragment_t layout (a release image, square and topic
 * text views, and the squareViewPager ViewPager) plus a bindable WB_TFragment.THandler. All
 * inflate and bind factories resolve through ViewDataBinding with R.layout.wb_fragment_t and
 * return its concrete subclass. setTHandler is left to that subclass, and getTHandler reads the
 * stored handler.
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
import androidx.viewpager.widget.ViewPager;

import com.wb.wbs.R;
import com.wb.wbs.fragment.WB_TFragment;

public abstract class WbFragmentTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView release;

  @NonNull
  public final TextView square;

  @NonNull
  public final ViewPager squareViewPager;

  @NonNull
  public final TextView topic;

  /**
   * Null until a handler is set; getTHandler returns it as stored.
   */
  @Bindable
  protected WB_TFragment.THandler mTHandler;

  /**
   * Takes the four views already found in the inflated layout; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected WbFragmentTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView release, TextView square, ViewPager squareViewPager, TextView topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.release = release;
    this.square = square;
    this.squareViewPager = squareViewPager;
    this.topic = topic;
  }

  public abstract void setTHandler(@Nullable WB_TFragment.THandler tHandler);

  @Nullable
  public WB_TFragment.THandler getTHandler() {
    return mTHandler;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view stays detached.
   */
  @NonNull
  public static WbFragmentTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbFragmentTBinding>inflateInternal(inflater, R.layout.wb_fragment_t, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static WbFragmentTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbFragmentTBinding>inflateInternal(inflater, R.layout.wb_fragment_t, null, false, component);
  }

  /**
   * Binds a view already inflated from wb_fragment_t, using the default component.
   */
  public static WbFragmentTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component and casts the result to this type.
   */
  @Deprecated
  public static WbFragmentTBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbFragmentTBinding)bind(component, view, R.layout.wb_fragment_t);
  }
}
