/*
 * Holds typed references to a ViewPager, a TabLayout and the root ConstraintLayout of the
 * fragment_synthesize_comments layout, with no bindable variables. The inflate and bind factories
 * pass to ViewDataBinding, which inflates or wraps R.layout.fragment_synthesize_comments and
 * builds the concrete subclass through the protected constructor. Nothing in this binding links
 * pager to tabLayout, so callers must connect them.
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

public abstract class FragmentSynthesizeCommentsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    /**
     * Typed ConstraintLayout. The implementation fills this field from slot 0, so it is the root
     * view and the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout swipeRefreshLayout;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Receives the views in the order pager, root, tabLayout, matching the casts in the
     * implementation.
     */
    protected FragmentSynthesizeCommentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager pager, ConstraintLayout swipeRefreshLayout,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentSynthesizeCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSynthesizeCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout; with attachToRoot true, the inflated tree is also added to root.
        return ViewDataBinding.<FragmentSynthesizeCommentsBinding>inflateInternal(inflater, R.layout.fragment_synthesize_comments, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSynthesizeCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's XML layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSynthesizeCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSynthesizeCommentsBinding>inflateInternal(inflater, R.layout.fragment_synthesize_comments, null, false, component);
    }

    @NonNull
    public static FragmentSynthesizeCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSynthesizeCommentsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on dispatch by R.layout.fragment_synthesize_comments, which maps to this
        // binding type.
        return (FragmentSynthesizeCommentsBinding)bind(component, view, R.layout.fragment_synthesize_comments);
    }
}
