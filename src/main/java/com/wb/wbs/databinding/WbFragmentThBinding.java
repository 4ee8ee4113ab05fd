/*
 * Declares the binding type for the wb_fragment_th layout, exposing its RecyclerView and its
 * TextView as public final fields. Its static factories either inflate the layout or bind a view
 * that is already inflated. Each overload without a component passes DataBindingUtil's default
 * component and delegates to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with this layout id, and the data binding library picks
 * the concrete subclass to create.
 */
package com.wb.wbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;

public abstract class WbFragmentThBinding extends ViewDataBinding {

    public final RecyclerView msgRCV;

    public final TextView noMsg;

    protected WbFragmentThBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView msgRCV, TextView noMsg) {
        // _localFieldCount is the number of observable fields the subclass watches. The two views
        // are assigned once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.msgRCV = msgRCV;
        this.noMsg = noMsg;
    }

    @NonNull
    public static WbFragmentThBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; attachToParent decides whether the root
        // is also added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WbFragmentThBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wb_fragment_th, parent, attachToParent, component);
    }

    @NonNull
    public static WbFragmentThBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WbFragmentThBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wb_fragment_th, null, false, component);
    }

    @NonNull
    public static WbFragmentThBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WbFragmentThBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from wb_fragment_th, because the result is cast to
        // this binding type.
        return (WbFragmentThBinding)bind(component, view, R.layout.wb_fragment_th);
    }
}
