/*
 * Holds the typed views of the topic-info layout and one bindable handler of type
 * TopicInfoHandler, exposed as the topicHandler property. Static inflate and bind entry points all
 * resolve to R.layout.wb_activity_topic_info. The subclass passes the located views in constructor
 * order and implements setTopicHandler.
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
import com.wb.wbs.activity.WB_TopicInfoActivity;

public abstract class WbActivityTopicInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView four;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView one;

  /**
   * The list view is stored under the name RCV, matching its id R.id.RCV.
   */
  @NonNull
  public final RecyclerView RCV;

  @NonNull
  public final ImageView three;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView two;

  /**
   * Written only via setTopicHandler; the property name topicHandler, not the type name, gives its
   * BR id.
   */
  @Bindable
  protected WB_TopicInfoActivity.TopicInfoHandler mTopicHandler;

  /**
   * Views arrive in alphabetical parameter order, so each must be matched by name.
   */
  protected WbActivityTopicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView four, TextView join, TextView number, ImageView one, RecyclerView RCV, ImageView three, TextView title, ImageView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.four = four;
    this.join = join;
    this.number = number;
    this.one = one;
    this.RCV = RCV;
    this.three = three;
    this.title = title;
    this.two = two;
  }

  /**
   * Implementations must mark the binding dirty so the back and join listeners pick up the new
   * handler.
   */
  public abstract void setTopicHandler(@Nullable WB_TopicInfoActivity.TopicInfoHandler topicHandler);

  @Nullable
  public WB_TopicInfoActivity.TopicInfoHandler getTopicHandler() {
    return mTopicHandler;
  }

  @NonNull
  public static WbActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbActivityTopicInfoBinding>inflateInternal(inflater, R.layout.wb_activity_topic_info, root, attachToRoot, component);
  }

  @NonNull
  public static WbActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<WbActivityTopicInfoBinding>inflateInternal(inflater, R.layout.wb_activity_topic_info, null, false, component);
  }

  public static WbActivityTopicInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from wb_activity_topic_info and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityTopicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbActivityTopicInfoBinding)bind(component, view, R.layout.wb_activity_topic_info);
  }
}
