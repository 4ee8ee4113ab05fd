/*
 * Connects wb_activity_edit's views to an EditHandler by routing ten clickable views through one
 * shared listener object. The public constructor asks mapBindings to gather the layout's views
 * into a 19-slot array. Views the layout tags by index fill slots 0 to 9, and id-only views fill
 * 10 to 18 through sViewsWithIds; the private constructor then hands them to the superclass by
 * index. All state lives in mDirtyFlags: setEditHandler and invalidateAll set bits and request a
 * rebind. executeBindings consumes those bits and re-attaches either the shared listener or null
 * when there is no handler.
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
public class WbActivityEditBindingImpl extends WbActivityEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots for views that have an id but no binding expression. Slots 10
    // to 18 continue after the ten tagged ones, which is why the size passed to mapBindings is 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_head, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.nick, 12);
    sViewsWithIds.put(R.id.age, 13);
    sViewsWithIds.put(R.id.xzRl, 14);
    sViewsWithIds.put(R.id.xz, 15);
    sViewsWithIds.put(R.id.label, 16);
    sViewsWithIds.put(R.id.hobby, 17);
    sViewsWithIds.put(R.id.sign, 18);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mEditHandlerOnClickAndroidViewViewOnClickListener;

  public WbActivityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the highest slot, 18, plus one; a smaller count would leave slot 18 outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private WbActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields because no expression here watches an Observable. Each slot is cast
    // to its field's class, so a layout change that alters a view's type throws ClassCastException
    // at construction. For example, bindings[13] becomes age and bindings[6] becomes ageRl.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        );
    // The views cleared here are the ones taken from tagged slots 0 to 9. mapBindings used those
    // tags to find them, and resetting the tags to null leaves getTag free for other code.
    this.ageRl.setTag(null);
    this.back.setTag(null);
    this.face.setTag(null);
    this.faceRl.setTag(null);
    this.hobbyRl.setTag(null);
    this.labelRl.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nickRl.setTag(null);
    this.save.setTag(null);
    this.signRl.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on that
    // view returns this object instead of building another.
    setRootTag(root);
    // Schedules the first executeBindings, so the views start with a null listener until a handler
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x2 is the full-refresh bit. executeBindings tests the
        // 0x3 mask, so this bit alone re-runs every listener assignment.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, whether it comes from a handler change or from a full
        // invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the same variable id that setEditHandler passes to notifyPropertyChanged. Any other id
    // returns false and leaves state unchanged.
    if (2 == variableId) {
      // A value of another type throws ClassCastException here.
      setEditHandler((com.wb.wbs.activity.WB_EditActivity.EditHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditHandler(@Nullable com.wb.wbs.activity.WB_EditActivity.EditHandler EditHandler) {
    // The field is written before the flag is set, so the rebind that follows reads the new
    // handler.
    this.mEditHandler = EditHandler;
    synchronized(this) {
      // This lock pairs with the one in executeBindings, so a bit set while bindings run is either
      // taken by that run or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property callbacks registered on this binding for variable id 2.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so any change arriving during the rest of this
    // method sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.WB_EditActivity.EditHandler editHandler = mEditHandler;
    android.view.View.OnClickListener editHandlerOnClickAndroidViewViewOnClickListener = null;

    // 0x3 covers both the handler bit and the full-refresh bit. For example, right after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listeners are rebuilt even
    // without a new handler.
    if ((dirtyFlags & 0x3L) != 0) {

        // One OnClickListenerImpl is created on first use and then reused. setValue swaps its
        // handler and returns the same listener, so replacing the handler allocates nothing new.
        if (editHandler != null) {
            // read editHandler::onClick
            editHandlerOnClickAndroidViewViewOnClickListener = (((mEditHandlerOnClickAndroidViewViewOnClickListener == null) ? (mEditHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditHandlerOnClickAndroidViewViewOnClickListener).setValue(editHandler));
        }
    }
    // When the handler is null the listener stays null, so setOnClickListener(null) removes click
    // handling from every view below.
    if ((dirtyFlags & 0x3L) != 0) {

        // All ten views share one listener; the handler tells them apart by the View it receives.
        this.ageRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.back.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.face.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.faceRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.hobbyRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.labelRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.nickRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.save.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.signRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
        this.xzRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding registers no observable fields, so no field change ever
    // needs a rebind.
    return false;
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The handler this listener forwards to; setValue replaces it in place during executeBindings.
     */
    private com.wb.wbs.activity.WB_EditActivity.EditHandler value;
    public OnClickListenerImpl setValue(com.wb.wbs.activity.WB_EditActivity.EditHandler value) {
      this.value = value;
      // Returning null for a null handler lets executeBindings clear the listeners instead of
      // attaching one with no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view through unchanged to the current handler.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): editHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
