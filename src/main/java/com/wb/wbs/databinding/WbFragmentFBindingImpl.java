/*
 * Maps the wb_fragment_f tree into a fourteen-slot array, gives slots 1 to 13 to the base views
 * and keeps slot 0, a LinearLayout, as the root. Setting the handler or invalidating sets a dirty
 * bit and requests a rebind. executeBindings then clears the bits and puts one shared click
 * listener on edit, editInfo, label, myFollow, setting and vip, each forwarding the clicked view
 * to the handler's onClick. With no handler, those six views get a null listener instead.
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
import com.wb.wbs.fragment.WB_FFragment;

public class WbFragmentFBindingImpl extends WbFragmentFBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the seven views without click wiring are mapped by id, to slots 7 to 13; the six
   * clickable views and the root are located by binding tag into slots 0 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.face, 7);
    sViewsWithIds.put(R.id.nick, 8);
    sViewsWithIds.put(R.id.age, 9);
    sViewsWithIds.put(R.id.xz, 10);
    sViewsWithIds.put(R.id.sign, 11);
    sViewsWithIds.put(R.id.tv_vip_time, 12);
    sViewsWithIds.put(R.id.img_tag, 13);
  }

  private final LinearLayout mboundView0;

  /**
   * One listener instance serves all six views, so the handler must tell them apart by the View
   * passed to onClick.
   */
  private OnClickListenerImpl mFHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the handler changed and bit 0x2 a full invalidate; the constructor's
   * invalidateAll turns the starting -1 into 0x2.
   */
  private long mDirtyFlags = -1;

  public WbFragmentFBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private WbFragmentFBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[10]
        );
    this.edit.setTag(null);
    this.editInfo.setTag(null);
    this.label.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.myFollow.setTag(null);
    this.setting.setTag(null);
    this.vip.setTag(null);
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
    // Accepts only id 3, the same id setFHandler reports to notifyPropertyChanged; other ids
    // return false.
    if (3 == variableId) {
      setFHandler((WB_FFragment.FHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFHandler(@Nullable WB_FFragment.FHandler FHandler) {
    this.mFHandler = FHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under one lock, so a bit set mid-rebind is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WB_FFragment.FHandler fHandler = mFHandler;
    OnClickListenerImpl fHandlerOnClickAndroidViewViewOnClickListener = null;

    // 0x3 matches either bit: setFHandler right after construction leaves 0x2 | 0x1 = 0x3, and a
    // later setFHandler alone leaves 0x1; both cause a rebind.
    if ((dirtyFlags & 0x3L) != 0) {



        if (fHandler != null) {
          // read fHandler::onClick
          if (mFHandlerOnClickAndroidViewViewOnClickListener == null) {
              mFHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          fHandlerOnClickAndroidViewViewOnClickListener = mFHandlerOnClickAndroidViewViewOnClickListener.setValue(fHandler);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // All six setters take the same value, so a null handler clears every listener together.
      this.edit.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
      this.editInfo.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
      this.label.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
      this.myFollow.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
      this.setting.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
      this.vip.setOnClickListener(fHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private WB_FFragment.FHandler value;
    public OnClickListenerImpl setValue(WB_FFragment.FHandler value) {
      this.value = value;
      // A null handler yields a null listener, which lets the caller clear the views' listeners.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }

}
