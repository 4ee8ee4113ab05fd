/*
 * Gives typed access to the views of the activity_sys_msg layout: a back image, a title, a
 * RecyclerView and an empty-state text. The static inflate and bind methods all go through
 * ViewDataBinding, either inflating that layout or wrapping a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;

/** @noinspection unused*/
public abstract class ActivitySysMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView sysMsgRcv;

  @NonNull
  public final TextView title;

  /**
   * The view references are final and set once here, so they stay the same views for the life of
   * the binding.
   */
  protected ActivitySysMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView emptyTv, RecyclerView sysMsgRcv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyTv = emptyTv;
    this.sysMsgRcv = sysMsgRcv;
    this.title = title;
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater: with attachToRoot true the inflated layout is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySysMsgBinding>inflateInternal(inflater, R.layout.activity_sys_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySysMsgBinding>inflateInternal(inflater, R.layout.activity_sys_msg, null, false, component);
  }

  public static ActivitySysMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from activity_sys_msg, because bind
    // resolves the binding class from that layout id.
    return (ActivitySysMsgBinding)bind(component, view, R.layout.activity_sys_msg);
  }
}
