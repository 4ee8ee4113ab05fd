/*
 * Concrete binding for a layout with a LinearLayout root, a RecyclerView and a TextView, with no
 * variables or expressions. The constructor fills the bindings array and passes the two child
 * views up to the base class. The dirty flag only records whether a pass is pending, so
 * executeBindings just clears it.
 */
package com.wb.wbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.R;

public class WbFragmentThBindingImpl extends WbFragmentThBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both children carry ids but bind nothing, so this table places them in slots 1 and 2 of
        // the bindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.msgRCV, 1);
        sViewsWithIds.put(R.id.noMsg, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 marks everything dirty until invalidateAll sets its single bit.
     */
    private long mDirtyFlags = -1L;
    public WbFragmentThBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private WbFragmentThBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, meaning invalidate-all; there are no variables that
                // would need more bits.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        synchronized(this) {
            // There is nothing to bind, so resetting the flag is the whole pass. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
