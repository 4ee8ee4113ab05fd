/*
 * Gives typed access to the views of the wb_fragment_o layout (chat, filter, like and unlike
 * images, a next text view and the oRCV RecyclerView) plus a bindable WB_OFragment.OHandler. All
 * inflate and bind factories go through ViewDataBinding with R.layout.wb_fragment_o and return the
 * concrete subclass, which implements setOHandler; getOHandler reads the stored handler.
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
import com.wb.wbs.fragment.WB_OFragment;

public abstract class WbFragmentOBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView oRCV;

  @NonNull
  public final ImageView unlike;

  /**
   * Stays null until setOHandler is called; the getter returns it unchanged.
   */
  @Bindable
  protected WB_OFragment.OHandler mOHandler;

  /**
   * The six views come already resolved from the inflated layout and are stored in the final
   * fields.
   */
  protected WbFragmentOBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chat, ImageView filter, ImageView like, TextView next, RecyclerView oRCV,
      ImageView unlike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.filter = filter;
    this.like = like;
    this.next = next;
    this.oRCV = oRCV;
    this.unlike = unlike;
  }

  public abstract void setOHandler(@Nullable WB_OFragment.OHandler oHandler);

  @Nullable
  public WB_OFragment.OHandler getOHandler() {
    return mOHandler;
  }

  /**
   * Inflates against root for layout parameters; the view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static WbFragmentOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WbFragmentOBinding>inflateInternal(inflater, R.layout.wb_fragment_o, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached.
   */
  @NonNull
  public static WbFragmentOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WbFragmentOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WbFragmentOBinding>inflateInternal(inflater, R.layout.wb_fragment_o, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static WbFragmentOBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result from the base to this binding type.
   */
  @Deprecated
  public static WbFragmentOBinding bind(@NonNull View view, @Nullable Object component) {
    return (WbFragmentOBinding)bind(component, view, R.layout.wb_fragment_o);
  }
}
