/*
 * Implements the binding for the user-info layout. The constructor collects the layout's views
 * into an eleven-slot array, hands them to the superclass and marks the binding dirty, so a first
 * pass runs. setInfoHandler stores the handler and sets dirty bit 0x1. executeBindings then reads
 * and clears the dirty bits under the object's lock and installs one shared click listener, which
 * forwards to the handler, on back, chat, follow and more. Every read or write of mDirtyFlags
 * happens while synchronized on this.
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
import com.wb.wbs.activity.WB_UserInfoActivity;

public class WbActivityUserInfoBindingImpl extends WbActivityUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots for views found by id; slots 0 to 4 hold the tagged views (root
    // layout, back, more, follow, chat), as the constructor reads them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.face, 5);
    sViewsWithIds.put(R.id.nick, 6);
    sViewsWithIds.put(R.id.info, 7);
    sViewsWithIds.put(R.id.sign, 8);
    sViewsWithIds.put(R.id.circleRCV, 9);
    sViewsWithIds.put(R.id.emptyTv, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  @Nullable
  private OnClickListenerImpl mInfoHandlerOnClickAndroidViewViewOnClickListener;

  public WbActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: five tagged views in slots 0 to 4 plus six id-mapped views in slots 5
    // to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WbActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Resets the tags on the tagged views once mapBindings has found them.
    this.back.setTag(null);
    this.chat.setTag(null);
    this.follow.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit and requests a pass, so the listener calls run even if setInfoHandler is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests both bits
        // together with the mask 0x3.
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
    // Any other variable id returns false, so a caller can tell that the variable does not belong
    // to this layout.
    if (com.wb.wbs.BR.infoHandler == variableId) {
      setInfoHandler((WB_UserInfoActivity.InfoHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoHandler(@Nullable WB_UserInfoActivity.InfoHandler InfoHandler) {
    this.mInfoHandler = InfoHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that infoHandler changed, then schedules a pass; the views' listeners change
    // only when executeBindings runs.
    notifyPropertyChanged(com.wb.wbs.BR.infoHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0 no observable field is tracked, so nothing here
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen in one locked step, so a setInfoHandler arriving mid-pass sets a
      // fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WB_UserInfoActivity.InfoHandler infoHandler = mInfoHandler;
    OnClickListenerImpl infoHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null handler leaves the local listener null, so the four views below lose their click
        // listeners.
        if (infoHandler != null) {
          // read infoHandler::onClick
          if (mInfoHandlerOnClickAndroidViewViewOnClickListener == null) {
              // Created once and reused; setValue swaps the handler it forwards to.
              mInfoHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          infoHandlerOnClickAndroidViewViewOnClickListener = mInfoHandlerOnClickAndroidViewViewOnClickListener.setValue(infoHandler);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: invalidateAll sets 0x2, and 0x2 & 0x3 is nonzero, so these four calls run on the
      // first pass even with no handler.
      this.back.setOnClickListener(infoHandlerOnClickAndroidViewViewOnClickListener);
      this.chat.setOnClickListener(infoHandlerOnClickAndroidViewViewOnClickListener);
      this.follow.setOnClickListener(infoHandlerOnClickAndroidViewViewOnClickListener);
      this.more.setOnClickListener(infoHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private WB_UserInfoActivity.InfoHandler value;
    public OnClickListenerImpl setValue(WB_UserInfoActivity.InfoHandler value) {
      this.value = value;
      // Gives back null for a null handler, so the views get no listener at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // All four views share this instance, so the handler tells them apart by the view passed in.
      this.value.onClick(arg0);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): infoHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
