/*
 * Base type for the manual screen's binding. It holds the ManualViewModel that subclasses fill in
 * through setManualModel, and it offers static factories that inflate or attach
 * R.layout.activity_manual. Each factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. As a result, every creation path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public abstract class ActivityManualBinding extends ViewDataBinding {
    @Bindable
    protected pm.baoviet.office.ui.manual.ManualViewModel mManualModel;
    protected ActivityManualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Left to the subclass, which decides whether setting the model also schedules a rebind.
     */
    public abstract void setManualModel(@Nullable pm.baoviet.office.ui.manual.ManualViewModel ManualModel);

    @Nullable
    public pm.baoviet.office.ui.manual.ManualViewModel getManualModel() {
        return mManualModel;
    }
    @NonNull
    public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view is not added to
        // any container and the caller must place it.
        return ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, null, false, component);
    }
    /**
     * Wraps a view that was already inflated instead of inflating a new one.
     */
    public static ActivityManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityManualBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityManualBinding)bind(component, view, R.layout.activity_manual);
    }
}
