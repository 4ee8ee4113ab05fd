/*
 * Connects the views of a feedback screen to a single FeedBackHandler. The constructor locates the
 * views. A handler change or a full invalidation sets a dirty bit and schedules executeBindings.
 * That pass reads and clears the bits under a lock, wraps the handler in reusable adapter objects,
 * gives back and ok one shared click listener, and gives the two text fields separate after-text
 * callbacks. Bit 0x1 marks the handler and bit 0x2 marks a full rebind; either one re-applies
 * every listener, and a null handler removes them all.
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

public class KjActivityFeedbackBindingImpl extends KjActivityFeedbackBinding {

  /**
   * There are no included sub-layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps views that have no binding tag by their id to their slot in the array that mapBindings
    // fills.
    sViewsWithIds = new SparseIntArray();
    // The title view has no binding tag, so it is found by id and placed in slot 5.
    sViewsWithIds.put(R.id.title, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mFeedbackHandlerOnClickAndroidViewViewOnClickListener;
  @Nullable
  private AfterTextChangedImpl mFeedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
  @Nullable
  private AfterTextChangedImpl1 mFeedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

  public KjActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Creates six slots: slot 0 is the root LinearLayout, slots 1 to 4 are views found by their
    // binding tags, and slot 5 is the title found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private KjActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags that mapBindings used to find these views, so each view's tag is free for
    // other code.
    this.back.setTag(null);
    this.contact.setTag(null);
    this.content.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ok.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass runs even if no handler is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone already makes executeBindings redo
        // everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from any set or invalidate until executeBindings clears the flags; there are no
    // child bindings to check.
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
    // Accepts only BR.feedbackHandler and returns false for any other id; a value of the wrong
    // type fails with ClassCastException in the cast.
    if (BR.feedbackHandler == variableId) {
      setFeedbackHandler((com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedbackHandler(@Nullable com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler FeedbackHandler) {
    this.mFeedbackHandler = FeedbackHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the property changed; the rebind itself is scheduled
    // on the next line.
    notifyPropertyChanged(BR.feedbackHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no fields are observed, so returning false means nothing here
    // ever marks the binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears it under the lock, so a handler set during this pass re-marks
    // its bit and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler feedbackHandler = mFeedbackHandler;
    android.view.View.OnClickListener feedbackHandlerOnClickAndroidViewViewOnClickListener = null;
    androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged feedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
    androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged feedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

    // The mask 0x3 covers both bits: after setFeedbackHandler the flags are 0x1, after
    // invalidateAll 0x2, and either value ANDed with 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null handler all three locals stay null. Otherwise each adapter is created once,
        // kept in its field and re-pointed at the current handler.
        if (feedbackHandler != null) {
            // read feedbackHandler::onClick
            feedbackHandlerOnClickAndroidViewViewOnClickListener = (((mFeedbackHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFeedbackHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFeedbackHandlerOnClickAndroidViewViewOnClickListener).setValue(feedbackHandler));
            // read feedbackHandler::onAfterText
            feedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mFeedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mFeedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mFeedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(feedbackHandler));
            // read feedbackHandler::onAfterTextChanged
            feedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mFeedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mFeedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mFeedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(feedbackHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.back.setOnClickListener(feedbackHandlerOnClickAndroidViewViewOnClickListener);
        // The contact field calls onAfterText, while content on the next line calls
        // onAfterTextChanged; the null arguments mean no before or on-change callbacks and no
        // inverse listener.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, feedbackHandlerOnAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, feedbackHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        // back and ok share one listener object, so the handler's onClick must tell them apart by
        // the View it receives.
        this.ok.setOnClickListener(feedbackHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value;
    /**
     * Returns null for a null handler, so the caller installs no listener instead of one that
     * would forward to null.
     */
    public OnClickListenerImpl setValue(com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  /**
   * Adapter for the contact field, forwarding to onAfterText.
   */
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
    private com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value;
    public AfterTextChangedImpl setValue(com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
      this.value.onAfterText(arg0); 
    }
  }
  /**
   * A second adapter type is needed because the content field forwards to a different handler
   * method.
   */
  public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
    private com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value;
    public AfterTextChangedImpl1 setValue(com.wb.wbs.activity.KJ_FeedBackActivity.FeedBackHandler value) {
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
      flag 0 (0x1L): feedbackHandler
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
