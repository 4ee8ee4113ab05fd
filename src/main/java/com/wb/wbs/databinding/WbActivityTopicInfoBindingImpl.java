/*
 * Attaches one TopicInfoHandler to the topic screen. Only back and join get a click listener, and
 * they share it; title, number, the four image views and RCV are located but not bound. A handler
 * change sets bit 0x1 and invalidateAll sets 0x2, and executeBindings re-applies the shared
 * listener under either bit.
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

public class WbActivityTopicInfoBindingImpl extends WbActivityTopicInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven untagged views are found by id, filling slots 3 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.number, 4);
    sViewsWithIds.put(R.id.one, 5);
    sViewsWithIds.put(R.id.two, 6);
    sViewsWithIds.put(R.id.three, 7);
    sViewsWithIds.put(R.id.four, 8);
    sViewsWithIds.put(R.id.RCV, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mTopicHandlerOnClickAndroidViewViewOnClickListener;

  public WbActivityTopicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Creates ten slots: 0 root, 1 back, 2 join, 3 title, 4 number, 5 one, 6 two, 7 three, 8 four
    // and 9 RCV.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WbActivityTopicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        );
    // Only back and join carry binding tags to clear.
    this.back.setTag(null);
    this.join.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit.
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
    // Other ids return false; a value of the wrong type throws ClassCastException.
    if (BR.topicHandler == variableId) {
      setTopicHandler((com.wb.wbs.activity.WB_TopicInfoActivity.TopicInfoHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopicHandler(@Nullable com.wb.wbs.activity.WB_TopicInfoActivity.TopicInfoHandler TopicHandler) {
    // The reference is stored outside the lock; only the dirty bit is guarded.
    this.mTopicHandler = TopicHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.topicHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock lets a set made during this pass keep its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.WB_TopicInfoActivity.TopicInfoHandler topicHandler = mTopicHandler;
    android.view.View.OnClickListener topicHandlerOnClickAndroidViewViewOnClickListener = null;

    // The mask 0x3 accepts either bit, 0x1 or 0x2.
    if ((dirtyFlags & 0x3L) != 0) {

        // The adapter is created on first use and re-pointed at the current handler afterwards.
        if (topicHandler != null) {
            // read topicHandler::onClick
            topicHandlerOnClickAndroidViewViewOnClickListener = (((mTopicHandlerOnClickAndroidViewViewOnClickListener == null) ? (mTopicHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTopicHandlerOnClickAndroidViewViewOnClickListener).setValue(topicHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.back.setOnClickListener(topicHandlerOnClickAndroidViewViewOnClickListener);
        // join and back share one object, so the handler must branch on the clicked View.
        this.join.setOnClickListener(topicHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.wb.wbs.activity.WB_TopicInfoActivity.TopicInfoHandler value;
    /**
     * A null handler returns null, which removes the listeners from back and join.
     */
    public OnClickListenerImpl setValue(com.wb.wbs.activity.WB_TopicInfoActivity.TopicInfoHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topicHandler
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
