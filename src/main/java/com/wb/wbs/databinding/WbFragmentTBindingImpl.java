/*
 * Binds a layout whose LinearLayout root holds an ImageView, two TextViews and a ViewPager, and
 * sends clicks on the release, square and topic views to one handler object. Setting the handler
 * through setVariable or setTHandler sets a dirty bit and asks for a rebind. executeBindings then
 * reads and clears the flags under the instance lock and installs one shared listener wrapper on
 * all three views. The ViewPager is only located by its id and gets no binding.
 */
package com.wb.wbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;

public class WbFragmentTBindingImpl extends WbFragmentTBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the pager's id to slot 4 so mapBindings can place it in the bindings array. The
        // other child slots are filled by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.squareViewPager, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private com.wb.wbs.databinding.WbFragmentTBindingImpl.OnClickListenerImpl mTHandlerListener;

    /**
     * Starting at -1 sets every bit, so the binding already counts as pending before the
     * constructor's invalidateAll narrows the mask.
     */
    private long mDirtyFlags = -1L;
    public WbFragmentTBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array: slot 0 is the root and slots 1 to 4 are the
        // children cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private WbFragmentTBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags left on the views during mapping frees each view's tag for other use.
        this.release.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.square.setTag(null);
        this.topic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the handler variable and bit 0x2 for invalidate-all. The 0x3
                // test in executeBindings matches either bit, so a full invalidate reinstalls the
                // listeners.
                mDirtyFlags = 2L;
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
        // Only variable id 11 is accepted, the same id passed to notifyPropertyChanged below. Any
        // other id returns false, so the caller can tell the value was not stored.
        if (11 == variableId) {
            setTHandler((com.wb.wbs.fragment.WB_TFragment.THandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTHandler(@Nullable com.wb.wbs.fragment.WB_TFragment.THandler THandler) {
        this.mTHandler = THandler;
        synchronized(this) {
            // The field is written before the lock is taken. This is safe for readers because
            // executeBindings copies it into a local before using it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setTHandler that runs after this
        // point sets a new bit and schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.wb.wbs.fragment.WB_TFragment.THandler tHandler = mTHandler;
        android.view.View.OnClickListener tHandlerOnClickAndroidViewViewOnClickListener = null;

        // With a null handler the listener stays null and clicks are cleared on all three views.
        // For example, setTHandler(h) sets bit 0x1 and the views get the wrapper around h. A later
        // setTHandler(null) sets them back to null.
        if ((dirtyFlags & 0x3L) != 0) {
                // The wrapper is created on first use and reused afterwards. Its setValue returns
                // the wrapper only for a non-null handler.
                if (tHandler != null) {
                    // read THandler::onClick
                    tHandlerOnClickAndroidViewViewOnClickListener = (((mTHandlerListener == null) ? (mTHandlerListener = new OnClickListenerImpl()) : mTHandlerListener).setValue(tHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.release.setOnClickListener(tHandlerOnClickAndroidViewViewOnClickListener);
            this.square.setOnClickListener(tHandlerOnClickAndroidViewViewOnClickListener);
            this.topic.setOnClickListener(tHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler; one instance is shared by the three views.
         */
        private com.wb.wbs.fragment.WB_TFragment.THandler value;
        public OnClickListenerImpl setValue(com.wb.wbs.fragment.WB_TFragment.THandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all instead
            // of a wrapper with nothing in it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view, so the handler can tell which of the three views was
            // pressed.
            this.value.onClick(view); 
        }
    }
}
