/*
 * Exposes the back button, header, title, refresh layout and RecyclerView of wb_activity_follow as
 * public final fields. It also holds a bindable FollowHandler that the concrete subclass wires as
 * the back button's click listener. The static inflate and bind methods go through the library
 * with R.layout.wb_activity_follow. After obtaining the binding, callers set the handler with
 * setFollowHandler and reach the list and refresh views through the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wb.wbs.R;
import com.wb.wbs.activity.WB_MyFollowActivity;

/** @noinspection unused*/
public abstract class WbActivityFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final RecyclerView followRCV;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Null until setFollowHandler runs; the subclass reads it during executeBindings.
   */
  @Bindable
  protected WB_MyFollowActivity.FollowHandler mFollowHandler;

  /**
   * Arguments are assigned to fields by position, so the subclass must pass the views in this
   * exact order.
   */
  protected WbActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout flHead, RecyclerView followRCV, BGARefreshLayout refreshLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.flHead = flHead;
    this.followRCV = followRCV;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  /**
   * The subclass records the handler and requests a rebind, so the back listener changes when
   * bindings next run.
   */
  public abstract void setFollowHandler(@Nullable WB_MyFollowActivity.FollowHandler followHandler);

  @Nullable
  public WB_MyFollowActivity.FollowHandler getFollowHandler() {
    return mFollowHandler;
  }

  @NonNull
  public static WbActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WbActivityFollowBinding>inflateInternal(inflater, R.layout.wb_activity_follow, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<WbActivityFollowBinding>inflateInternal(inflater, R.layout.wb_activity_follow, null, false, component);
  }

  public static WbActivityFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated wb_activity_follow view instead of inflating a new one.
    return (WbActivityFollowBinding)bind(component, view, R.layout.wb_activity_follow);
  }
}
