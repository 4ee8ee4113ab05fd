/*
 * Maps the wb_fragment_o tree into a seven-slot array, hands slots 1 to 6 to the base views and
 * keeps slot 0 as the root layout. Setting the handler or invalidating sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then clears the flags and gives chat, filter, like, next
 * and unlike one shared listener that forwards each click, with the clicked view, to the handler's
 * onClick, or clears their listeners if the handler is null.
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
import com.wb.wbs.fragment.WB_OFragment;

public class WbFragmentOBindingImpl extends WbFragmentOBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only oRCV is mapped by id, to slot 6; the five clickable views and the root come from binding
   * tags in slots 0 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.oRCV, 6);
  }

  private final RelativeLayout mboundView0;

  /**
   * Reused across rebinds; a new handler only replaces the target inside it.
   */
  private OnClickListenerImpl mOHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a new handler and 0x2 a full invalidate; the constructor replaces the starting
   * -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public WbFragmentOBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WbFragmentOBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        );
    this.chat.setTag(null);
    this.filter.setTag(null);
    this.like.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.next.setTag(null);
    this.unlike.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 9, which setOHandler also reports, is handled; false signals that the variable is
    // not part of this layout.
    if (9 == variableId) {
      setOHandler((WB_OFragment.OHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOHandler(@Nullable WB_OFragment.OHandler OHandler) {
    this.mOHandler = OHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset under one lock, so a bit set while rebinding survives to the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WB_OFragment.OHandler oHandler = mOHandler;
    OnClickListenerImpl oHandlerOnClickAndroidViewViewOnClickListener = null;

    // Either bit triggers the rebind: construction followed by setOHandler leaves 0x2 | 0x1 = 0x3,
    // and 0x3 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (oHandler != null) {
          // read oHandler::onClick
          if (mOHandlerOnClickAndroidViewViewOnClickListener == null) {
              mOHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          oHandlerOnClickAndroidViewViewOnClickListener = mOHandlerOnClickAndroidViewViewOnClickListener.setValue(oHandler);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Each of the five views gets the same instance, so the handler tells them apart by the View
      // argument.
      this.chat.setOnClickListener(oHandlerOnClickAndroidViewViewOnClickListener);
      this.filter.setOnClickListener(oHandlerOnClickAndroidViewViewOnClickListener);
      this.like.setOnClickListener(oHandlerOnClickAndroidViewViewOnClickListener);
      this.next.setOnClickListener(oHandlerOnClickAndroidViewViewOnClickListener);
      this.unlike.setOnClickListener(oHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private WB_OFragment.OHandler value;
    public OnClickListenerImpl setValue(WB_OFragment.OHandler value) {
      this.value = value;
      // Returning null for a null handler means the views end up with no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }

}
