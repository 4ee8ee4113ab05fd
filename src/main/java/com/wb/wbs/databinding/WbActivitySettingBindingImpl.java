/*
 * Attaches one SettingHandler to seven clickable views of the settings screen: agreement, back,
 * complain, exit, feedback, logout and privacy all get the same click listener. title and version
 * are only located. A handler change sets bit 0x1 and invalidateAll sets 0x2; executeBindings
 * reads both under a lock and re-applies the listener, which is null when the handler is null.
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

public class WbActivitySettingBindingImpl extends WbActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // title and version have no binding tag, so they are found by id into slots 8 and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.version, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mSettingHandlerOnClickAndroidViewViewOnClickListener;

  public WbActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Creates ten slots: 0 root, 1 back, 2 privacy, 3 agreement, 4 feedback, 5 complain, 6 exit, 7
    // logout, 8 title and 9 version, as the casts below use them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WbActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the binding tags of the seven tagged views; title and version have none.
    this.agreement.setTag(null);
    this.back.setTag(null);
    this.complain.setTag(null);
    this.exit.setTag(null);
    this.feedback.setTag(null);
    this.logout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.privacy.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass runs before any handler is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since 0x2 already forces a complete pass.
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
    // Other ids return false; a value that is not a SettingHandler throws ClassCastException.
    if (BR.settingHandler == variableId) {
      setSettingHandler((com.wb.wbs.activity.WB_SettingActivity.SettingHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingHandler(@Nullable com.wb.wbs.activity.WB_SettingActivity.SettingHandler SettingHandler) {
    this.mSettingHandler = SettingHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.settingHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a concurrent set survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.wbs.activity.WB_SettingActivity.SettingHandler settingHandler = mSettingHandler;
    android.view.View.OnClickListener settingHandlerOnClickAndroidViewViewOnClickListener = null;

    // After setSettingHandler the flags are 0x1, after invalidateAll 0x2; both are nonzero under
    // the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {

        // The single adapter is created once and reused; with a null handler the local stays null.
        if (settingHandler != null) {
            // read settingHandler::onClick
            settingHandlerOnClickAndroidViewViewOnClickListener = (((mSettingHandlerOnClickAndroidViewViewOnClickListener == null) ? (mSettingHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingHandlerOnClickAndroidViewViewOnClickListener).setValue(settingHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.agreement.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        // Every view receives the same object, so SettingHandler.onClick must distinguish the
        // views by the View argument.
        this.back.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        this.complain.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        this.exit.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        this.feedback.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        this.logout.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
        this.privacy.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.wb.wbs.activity.WB_SettingActivity.SettingHandler value;
    /**
     * Returning null for a null handler makes setOnClickListener remove the listener.
     */
    public OnClickListenerImpl setValue(com.wb.wbs.activity.WB_SettingActivity.SettingHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because a null handler never leads to this object being installed.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): settingHandler
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
