/*
 * Declares the typed view holder for the fragment_report_main layout. It exposes the content
 * column, scroll container, refresh container, list, quick search and toolbar widgets, two plain
 * views and one nullable report-list view model. Screens get an instance through the static
 * inflate or bind methods, which pass the layout id to the data binding runtime. The runtime
 * builds the concrete subclass, which hands each located view to the constructor and implements
 * the model setter. loadMore and noItemReportMain are typed as plain View, so only View methods
 * are available on them without a cast.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.reportmain.ReportMainFragViewModel;
import pm.baoviet.office.widget.CommonToolbar;
import pm.baoviet.office.widget.QuickSearchView;

/**
 * Base binding for the report list screen: toolbar, quick search, the report list with its empty
 * and load-more views, and the report list view model.
 */
public abstract class FragmentReportMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final View loadMore;

    @NonNull
    public final NestedScrollView nestScrollView;

    @NonNull
    public final View noItemReportMain;

    @NonNull
    public final QuickSearchView quickSearchView;

    @NonNull
    public final RecyclerView rcvReport;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonToolbar toolBar;

    /**
     * Holds the last model given to setBaoCaoMainFragModel. The getter returns it as is, and it
     * stays null until one is set.
     */
    @Bindable
    protected ReportMainFragViewModel mBaoCaoMainFragModel;

    /**
     * The subclass must pass views in this exact order. loadMore and noItemReportMain are both
     * typed View, so a swapped argument would still compile and the fields would point at the
     * wrong views.
     */
    protected FragmentReportMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, View loadMore, NestedScrollView nestScrollView, View
            noItemReportMain, QuickSearchView quickSearchView, RecyclerView rcvReport,
            SwipeRefreshLayout swipeRefreshLayout, CommonToolbar toolBar) {
        // The local field count tells the base class how many observable objects the subclass
        // watches for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.loadMore = loadMore;
        this.nestScrollView = nestScrollView;
        this.noItemReportMain = noItemReportMain;
        this.quickSearchView = quickSearchView;
        this.rcvReport = rcvReport;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
    }

    /**
     * Declared abstract so the subclass can record a dirty flag and request a rebind whenever the
     * model changes.
     */
    public abstract void setBaoCaoMainFragModel(@Nullable ReportMainFragViewModel baoCaoMainFragModel);

    @Nullable
    public ReportMainFragViewModel getBaoCaoMainFragModel() {
        return mBaoCaoMainFragModel;
    }

    @NonNull
    public static FragmentReportMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime chooses the concrete binding class from the fragment_report_main layout id.
        return ViewDataBinding.<FragmentReportMainBinding>inflateInternal(inflater, R.layout.fragment_report_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentReportMainBinding>inflateInternal(inflater, R.layout.fragment_report_main, null, false, component);
    }

    public static FragmentReportMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_report_main layout; the cast holds
        // because the runtime picks the binding class by that layout id.
        return (FragmentReportMainBinding)bind(component, view, R.layout.fragment_report_main);
    }
}
