/*
 * Gives typed access to the views of the wb_activity_web layout (a back image, a header layout, a
 * progress bar, title text and a web view) plus one bindable VC_WebActivity.WebHandler. Every
 * inflate and bind factory resolves through ViewDataBinding with R.layout.wb_activity_web and
 * returns the concrete subclass that wires the views. Callers then pass a handler through
 * setWebHandler, which that subclass implements, and getWebHandler reads it back.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;
import com.wb.wbs.activity.VC_WebActivity;

public abstract class WbActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Holds the handler last passed to setWebHandler; it stays null until one is set, and
   * getWebHandler returns it unchanged.
   */
  @Bindable
  protected VC_WebActivity.WebHandler mWebHandler;

  /**
   * Receives views already looked up from the inflated layout; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected WbActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout flHead, ProgressBar progress, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.flHead = flHead;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  public abstract void setWebHandler(@Nullable VC_WebActivity.WebHandler webHandler);

  @Nullable
  public VC_WebActivity.WebHandler getWebHandler() {
    return mWebHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it; the default component is used.
   */
  @NonNull
  public static WbActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbActivityWebBinding>inflateInternal(inflater, R.layout.wb_activity_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static WbActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbActivityWebBinding>inflateInternal(inflater, R.layout.wb_activity_web, null, false, component);
  }

  /**
   * Wraps a view already inflated from wb_activity_web instead of inflating a new one.
   */
  public static WbActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WbActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbActivityWebBinding)bind(component, view, R.layout.wb_activity_web);
  }
}
