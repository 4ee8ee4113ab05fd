/*
 * Holds the typed views of the chat layout and one bindable ChatHandler, and offers static inflate
 * and bind entry points that all resolve to R.layout.vc_activity_chat. The concrete subclass
 * supplies the located views through the constructor and implements setChatHandler. Overloads that
 * take no component pass DataBindingUtil's default component to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;
import com.wb.wbs.activity.VC_ChatActivity;

public abstract class VcActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView chatRCV;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView send;

  @Bindable
  protected VC_ChatActivity.ChatHandler mChatHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located and cast.
   */
  protected VcActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView chatRCV, EditText edit, ImageView more, TextView nick, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chatRCV = chatRCV;
    this.edit = edit;
    this.more = more;
    this.nick = nick;
    this.send = send;
  }

  /**
   * Implementations must store the handler and schedule a rebind so the listeners follow the new
   * value.
   */
  public abstract void setChatHandler(@Nullable VC_ChatActivity.ChatHandler chatHandler);

  @Nullable
  public VC_ChatActivity.ChatHandler getChatHandler() {
    return mChatHandler;
  }

  @NonNull
  public static VcActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VcActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VcActivityChatBinding>inflateInternal(inflater, R.layout.vc_activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static VcActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VcActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<VcActivityChatBinding>inflateInternal(inflater, R.layout.vc_activity_chat, null, false, component);
  }

  public static VcActivityChatBinding bind(@NonNull View view) {
    // For a view already inflated from vc_activity_chat; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VcActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (VcActivityChatBinding)bind(component, view, R.layout.vc_activity_chat);
  }
}
