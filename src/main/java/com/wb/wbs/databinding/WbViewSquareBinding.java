/*
 * Declares the binding type for the wb_view_square layout, exposing its RecyclerView and its
 * BGARefreshLayout as public final fields. Its static factories either inflate the layout or bind
 * an existing view. Each overload without a component passes DataBindingUtil's default component
 * and delegates to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * bind with this layout id, and the data binding library creates the concrete subclass.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wb.wbs.R;

public abstract class WbViewSquareBinding extends ViewDataBinding {

    public final RecyclerView RCV;

    public final BGARefreshLayout refreshLayout;

    protected WbViewSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView RCV, BGARefreshLayout refreshLayout) {
        // The base class receives the local observable-field count; the two views are fixed for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.RCV = RCV;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static WbViewSquareBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params for the root; the root is added to it only when
        // attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WbViewSquareBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wb_view_square, parent, attachToParent, component);
    }

    @NonNull
    public static WbViewSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WbViewSquareBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller places the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wb_view_square, null, false, component);
    }

    @NonNull
    public static WbViewSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WbViewSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a wb_view_square layout, because the result is cast to
        // this binding type.
        return (WbViewSquareBinding)bind(component, view, R.layout.wb_view_square);
    }
}
