/*
 * Wires the follow screen's back button to a FollowHandler and tracks when that wiring must be
 * refreshed. mapBindings fills a 6-slot array. Slots 0 and 1 come from tagged views, the root
 * LinearLayout and back, and slots 2 to 5 come from sViewsWithIds. setFollowHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears those
 * bits and sets the back button's listener: a reused OnClickListenerImpl when a handler exists, or
 * null otherwise.
 */
package com.wb.wbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;

/** @noinspection unused*/
public class WbActivityFollowBindingImpl extends WbActivityFollowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-only views get slots 2 to 5, after the two tagged views, so the count 6 passed to
    // mapBindings is the top slot plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_head, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.followRCV, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mFollowHandlerOnClickAndroidViewViewOnClickListener;

  public WbActivityFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WbActivityFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields. Each slot is cast to the type its field declares; for example,
    // bindings[5] is cast to RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Only the two tagged views had their binding tags used for lookup, so only they are reset to
    // null.
    this.back.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Triggers the first pass, which leaves back with a null listener until a handler arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone still passes the 0x3 test in executeBindings, which forces the
        // listener to be reapplied.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the same id that setFollowHandler passes to notifyPropertyChanged; any other id returns
    // false.
    if (5 == variableId) {
      setFollowHandler((com.wb.wbs.activity.WB_MyFollowActivity.FollowHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowHandler(@Nullable com.wb.wbs.activity.WB_MyFollowActivity.FollowHandler FollowHandler) {
    this.mFollowHandler = FollowHandler;
    synchronized(this) {
      // Flag 0x1 marks the handler as changed. The lock matches the one executeBindings takes
      // while reading and clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a handler set mid-pass leaves a new bit and
      // causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.WB_MyFollowActivity.FollowHandler followHandler = mFollowHandler;
    android.view.View.OnClickListener followHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // The listener object is created once and reused; setValue returns it only for a non-null
        // handler.
        if (followHandler != null) {
            // read followHandler::onClick
            followHandlerOnClickAndroidViewViewOnClickListener = (((mFollowHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFollowHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFollowHandlerOnClickAndroidViewViewOnClickListener).setValue(followHandler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener here removes any earlier click handling from back.
        this.back.setOnClickListener(followHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.wb.wbs.activity.WB_MyFollowActivity.FollowHandler value;
    public OnClickListenerImpl setValue(com.wb.wbs.activity.WB_MyFollowActivity.FollowHandler value) {
      this.value = value;
      // A null return tells executeBindings to clear the listener rather than attach one with no
      // target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the view it is set on, which is back in executeBindings, straight to the handler.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): followHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
