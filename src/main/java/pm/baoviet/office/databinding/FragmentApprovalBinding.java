/*
 * Declares the typed handle for the approval layout: a ViewPager, a TabLayout and a
 * ConstraintLayout field, all public final, with no bindable variable. The inflate and bind
 * overloads route to ViewDataBinding with R.layout.fragment_approval and cast the result to this
 * type. DataBindingUtil.getDefaultComponent() is supplied when no component is given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pm.baoviet.office.R;

public abstract class FragmentApprovalBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ConstraintLayout swipeRefreshLayout;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Stores the views exactly as passed, so the caller's argument order decides which view lands
     * in which field.
     */
    protected FragmentApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager pager, ConstraintLayout swipeRefreshLayout, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, if non-null, only supplies layout parameters. With true,
        // the inflated view is added to it.
        return ViewDataBinding.<FragmentApprovalBinding>inflateInternal(inflater, R.layout.fragment_approval, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the inflated view is returned on its own.
        return ViewDataBinding.<FragmentApprovalBinding>inflateInternal(inflater, R.layout.fragment_approval, null, false, component);
    }
    public static FragmentApprovalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentApprovalBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of fragment_approval; the layout id is passed along for the
        // lookup.
        return (FragmentApprovalBinding)bind(component, view, R.layout.fragment_approval);
    }
}
