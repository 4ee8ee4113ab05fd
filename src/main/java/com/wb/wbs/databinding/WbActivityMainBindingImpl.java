/*
 * Holds the two id-only views of wb_activity_main and has no expressions, so its bindings only
 * track and clear a refresh flag. mapBindings fills a 3-slot array with the root RelativeLayout at
 * 0, bar at 1 and bannerAD at 2. The private constructor passes bar and bannerAD up in the
 * superclass's argument order.
 */
package com.wb.wbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;

/** @noinspection unused*/
public class WbActivityMainBindingImpl extends WbActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 and 2 after the root, so mapBindings receives a size of 3.
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.bannerAD, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public WbActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WbActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are reversed relative to slot order: bindings[2] becomes bannerAD and bindings[1]
    // becomes bar.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.next.easynavigation.view.EasyNavigationBar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root is the only view located by binding tag, so only its tag is reset.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a pass that, with no expressions, only clears mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the sole flag and means a full refresh is pending.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are cleared under the lock and no view is touched, because nothing is bound.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since no observable fields are registered.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
