/*
 * Holds typed references to the ten views of the wb_activity_user_info layout and the InfoHandler
 * variable that drives them. The static inflate methods build an instance by inflating that
 * layout, and the bind methods build one from a view that is already inflated.
 * WbActivityUserInfoBindingImpl supplies setInfoHandler and the listener wiring. Callers first
 * inflate or bind, then call setInfoHandler, so the click listeners are attached on the next
 * binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;
import com.wb.wbs.activity.WB_UserInfoActivity;

public abstract class WbActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView chat;

  @NonNull
  public final RecyclerView circleRCV;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView sign;

  /**
   * Read by the subclass on every binding pass; while it is null, the clickable views get their
   * click listeners removed.
   */
  @Bindable
  protected WB_UserInfoActivity.InfoHandler mInfoHandler;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the subclass
   * passes 0. Each view argument is stored as given, in the order the subclass pulls them out of
   * its bindings array.
   */
  protected WbActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView chat, RecyclerView circleRCV, TextView emptyTv, ImageView face,
      TextView follow, TextView info, ImageView more, TextView nick, TextView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chat = chat;
    this.circleRCV = circleRCV;
    this.emptyTv = emptyTv;
    this.face = face;
    this.follow = follow;
    this.info = info;
    this.more = more;
    this.nick = nick;
    this.sign = sign;
  }

  public abstract void setInfoHandler(@Nullable WB_UserInfoActivity.InfoHandler infoHandler);

  @Nullable
  public WB_UserInfoActivity.InfoHandler getInfoHandler() {
    return mInfoHandler;
  }

  /**
   * Uses the default binding component held by DataBindingUtil; with attachToRoot true the
   * inflated layout is also added to root.
   */
  @NonNull
  public static WbActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbActivityUserInfoBinding>inflateInternal(inflater, R.layout.wb_activity_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static WbActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbActivityUserInfoBinding>inflateInternal(inflater, R.layout.wb_activity_user_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from wb_activity_user_info, for example by setContentView,
   * without inflating it again.
   */
  public static WbActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbActivityUserInfoBinding)bind(component, view, R.layout.wb_activity_user_info);
  }
}
