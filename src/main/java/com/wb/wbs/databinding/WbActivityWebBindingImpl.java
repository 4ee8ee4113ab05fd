/*
 * Maps the inflated wb_activity_web tree into a six-slot view array, passes slots 1 to 5 to the
 * base views and keeps slot 0 as the root. A setter or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then clears the bits and installs on back a listener that
 * forwards clicks to the handler, or no listener if the handler is null.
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
import com.wb.wbs.activity.VC_WebActivity;

public class WbActivityWebBindingImpl extends WbActivityWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the slot for each view found by id; back and the root are absent here, so they take
   * slots 1 and 0 through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl_head, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.webView, 4);
    sViewsWithIds.put(R.id.progress, 5);
  }

  private final RelativeLayout mboundView0;

  /**
   * Created once and reused across rebinds, so a new handler only swaps the target instead of
   * allocating another listener.
   */
  private OnClickListenerImpl mWebHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a changed handler and bit 0x2 a full invalidate; -1 starts with every bit set,
   * though the constructor's invalidateAll replaces it with 0x2 right away.
   */
  private long mDirtyFlags = -1;

  public WbActivityWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WbActivityWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    this.back.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Accepts only id 14, the id setWebHandler reports; any other id returns false.
    if (14 == variableId) {
      setWebHandler((VC_WebActivity.WebHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWebHandler(@Nullable VC_WebActivity.WebHandler WebHandler) {
    this.mWebHandler = WebHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a bit set during the rebind stays pending
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VC_WebActivity.WebHandler webHandler = mWebHandler;
    OnClickListenerImpl webHandlerOnClickAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both bits; for example, a handler set on a fresh binding leaves 0x2 | 0x1 =
    // 0x3, which passes and rebinds the listener.
    if ((dirtyFlags & 0x3L) != 0) {



        if (webHandler != null) {
          // read webHandler::onClick
          if (mWebHandlerOnClickAndroidViewViewOnClickListener == null) {
              mWebHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          webHandlerOnClickAndroidViewViewOnClickListener = mWebHandlerOnClickAndroidViewViewOnClickListener.setValue(webHandler);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // When no handler is set, the local is still null here, which removes any earlier listener
      // from back.
      this.back.setOnClickListener(webHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private VC_WebActivity.WebHandler value;
    public OnClickListenerImpl setValue(VC_WebActivity.WebHandler value) {
      this.value = value;
      // Returns null for a null handler, so the caller installs no listener at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }

}
