/*
 * Concrete binding for a layout with a LinearLayout root, a BGARefreshLayout and a RecyclerView,
 * with no variables or expressions. The constructor fills a three-slot bindings array and hands
 * the two children to the base class. The single dirty bit only records that a pass is pending, so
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

public class WbViewSquareBindingImpl extends WbViewSquareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is mapped to slot 1 and the list to slot 2, the reverse of the base
        // constructor's argument order.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.RCV, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until invalidateAll narrows it to its single bit.
     */
    private long mDirtyFlags = -1L;
    public WbViewSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private WbViewSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above: bindings[2] is the RecyclerView and bindings[1] is the
        // refresh layout. Swapping the ids in the table without swapping these indexes would make
        // a cast fail.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag and means invalidate-all.
                mDirtyFlags = 1L;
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
            // There are no expressions, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
