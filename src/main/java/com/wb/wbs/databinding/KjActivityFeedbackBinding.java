/*
 * Holds the views of the kj_activity_feedback layout: a back image, a title, EditTexts for contact
 * and content, and an ok text. It also holds one @Bindable layout variable, a
 * KJ_FeedBackActivity.FeedBackHandler. The inflate and bind overloads all go through
 * ViewDataBinding with the kj_activity_feedback layout id, and the overloads without a component
 * use DataBindingUtil's default. The handler is null until setFeedbackHandler is called.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;
import com.wb.wbs.activity.KJ_FeedBackActivity;

public abstract class KjActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @Bindable
  protected KJ_FeedBackActivity.FeedBackHandler mFeedbackHandler;

  protected KjActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText contact, EditText content, TextView ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contact = contact;
    this.content = content;
    this.ok = ok;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how the value is applied. getFeedbackHandler reads
   * mFeedbackHandler, so the value must be kept there for the getter to see it.
   */
  public abstract void setFeedbackHandler(@Nullable KJ_FeedBackActivity.FeedBackHandler feedbackHandler);

  @Nullable
  public KJ_FeedBackActivity.FeedBackHandler getFeedbackHandler() {
    return mFeedbackHandler;
  }

  @NonNull
  public static KjActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KjActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with true the inflated view is added to root,
    // and with false root only provides layout parameters.
    return ViewDataBinding.<KjActivityFeedbackBinding>inflateInternal(inflater, R.layout.kj_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static KjActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KjActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets layout parameters only once it is attached.
    return ViewDataBinding.<KjActivityFeedbackBinding>inflateInternal(inflater, R.layout.kj_activity_feedback, null, false, component);
  }

  public static KjActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KjActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from kj_activity_feedback.
    return (KjActivityFeedbackBinding)bind(component, view, R.layout.kj_activity_feedback);
  }
}
