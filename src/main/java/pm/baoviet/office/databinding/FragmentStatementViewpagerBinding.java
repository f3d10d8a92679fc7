/*
 * Holds typed references to the tab row and the NonSwipeableViewPager of the
 * fragment_statement_viewpager layout, plus one bindable StatementViewPagerViewModel slot. The
 * inflate and bind factories pass to ViewDataBinding, which inflates or wraps
 * R.layout.fragment_statement_viewpager and builds the concrete subclass through the protected
 * constructor. The abstract setter stores the model and the getter returns it unchanged.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerViewModel;
import pm.baoviet.office.utils.common.NonSwipeableViewPager;

public abstract class FragmentStatementViewpagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lnTab;
    /**
     * rlTab fills slot 0 in the implementation, so it is the layout's root view and the same
     * object as getRoot().
     */
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final AppCompatTextView tabOne;
    @NonNull
    public final AppCompatTextView tabTwo;
    @NonNull
    public final NonSwipeableViewPager viewPagerStatement;
    /**
     * Stays null until setStatementViewPagerViewModel is called. The shown implementation never
     * reads it during a rebind.
     */
    @Bindable
    protected StatementViewPagerViewModel mStatementViewPagerViewModel;

    /**
     * The parameter order must match the casts in the implementation. tabOne and tabTwo share a
     * type, so swapping them would compile but cross-wire the two tabs.
     */
    protected FragmentStatementViewpagerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout lnTab, RelativeLayout rlTab,
        AppCompatTextView tabOne, AppCompatTextView tabTwo,
        NonSwipeableViewPager viewPagerStatement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnTab = lnTab;
        this.rlTab = rlTab;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.viewPagerStatement = viewPagerStatement;
    }

    public abstract void setStatementViewPagerViewModel(
        @Nullable StatementViewPagerViewModel statementViewPagerViewModel);

    @Nullable
    public StatementViewPagerViewModel getStatementViewPagerViewModel() {
        return mStatementViewPagerViewModel;
    }

    @NonNull
    public static FragmentStatementViewpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatementViewpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_statement_viewpager; with attachToRoot true, the inflated
        // tree is also added to root.
        return ViewDataBinding.<FragmentStatementViewpagerBinding>inflateInternal(inflater, R.layout.fragment_statement_viewpager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStatementViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's XML layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatementViewpagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentStatementViewpagerBinding>inflateInternal(inflater, R.layout.fragment_statement_viewpager, null, false, component);
    }

    @NonNull
    public static FragmentStatementViewpagerBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_statement_viewpager layout for the
        // layout-id dispatch to return this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatementViewpagerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentStatementViewpagerBinding)bind(component, view, R.layout.fragment_statement_viewpager);
    }
}
