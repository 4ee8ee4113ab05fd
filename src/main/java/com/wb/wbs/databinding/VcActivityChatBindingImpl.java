/*
 * Attaches one ChatHandler to the chat screen's views. back, more and send share a single click
 * listener, and the edit field gets an after-text callback; nick and chatRCV are located but not
 * bound. A handler change sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads both
 * bits under a lock and re-applies every listener, so a null handler clears them all.
 */
package com.wb.wbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.BR;
import com.wb.wbs.R;

public class VcActivityChatBindingImpl extends VcActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // nick and chatRCV carry no binding tag, so they are found by id and placed in slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nick, 5);
    sViewsWithIds.put(R.id.chatRCV, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mChatHandlerOnClickAndroidViewViewOnClickListener;
  @Nullable
  private AfterTextChangedImpl mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

  public VcActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Creates seven slots: 0 is the root, 1 back, 2 more, 3 edit, 4 send, 5 nick and 6 chatRCV,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VcActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Only the tagged views have their tags cleared; nick and chatRCV were found by id and have no
    // binding tag.
    this.back.setTag(null);
    this.edit.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    this.send.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass attaches listeners, which are null until a handler is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits, because 0x2 alone already forces a full pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.chatHandler returns false; a value of the wrong type throws
    // ClassCastException.
    if (BR.chatHandler == variableId) {
      setChatHandler((com.wb.wbs.activity.VC_ChatActivity.ChatHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatHandler(@Nullable com.wb.wbs.activity.VC_ChatActivity.ChatHandler ChatHandler) {
    this.mChatHandler = ChatHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers; the rebind is requested separately, so both happen on every
    // set, even of the same handler.
    notifyPropertyChanged(BR.chatHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never make the binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags under the lock means a set that arrives after this snapshot keeps its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.VC_ChatActivity.ChatHandler chatHandler = mChatHandler;
    android.view.View.OnClickListener chatHandlerOnClickAndroidViewViewOnClickListener = null;
    androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

    // Either bit triggers the work: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2, both nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

        // Each adapter is created lazily once and reused; setValue re-points it at the current
        // handler.
        if (chatHandler != null) {
            // read chatHandler::onClick
            chatHandlerOnClickAndroidViewViewOnClickListener = (((mChatHandlerOnClickAndroidViewViewOnClickListener == null) ? (mChatHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChatHandlerOnClickAndroidViewViewOnClickListener).setValue(chatHandler));
            // read chatHandler::onAfterTextChanged
            chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(chatHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.back.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
        // Only the after-text callback is supplied; the other watcher callbacks and the inverse
        // listener are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        this.more.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
        // back, more and send get the same object, so ChatHandler.onClick must switch on the
        // clicked View.
        this.send.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.wb.wbs.activity.VC_ChatActivity.ChatHandler value;
    /**
     * A null handler yields null, which removes the view's listener rather than leaving one that
     * forwards to null.
     */
    public OnClickListenerImpl setValue(com.wb.wbs.activity.VC_ChatActivity.ChatHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  /**
   * Forwards the edit field's text after each change to onAfterTextChanged.
   */
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
    private com.wb.wbs.activity.VC_ChatActivity.ChatHandler value;
    public AfterTextChangedImpl setValue(com.wb.wbs.activity.VC_ChatActivity.ChatHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
      this.value.onAfterTextChanged(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): chatHandler
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
