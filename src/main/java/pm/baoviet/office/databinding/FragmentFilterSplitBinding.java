/*
 * Gives typed access to the fragment_filter_split layout. Public final fields hold its views, and
 * a protected bindable field holds the FilterSplitViewModel. The static inflate overloads build
 * the view tree from the layout, and the bind overloads attach to a tree that was already
 * inflated. Each short overload passes DataBindingUtil's default component to its longer form. A
 * concrete subclass receives every view through the constructor and implements
 * setFilterSplitModel, which drives rebinding; getFilterSplitModel only reads the stored field.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.split.list.FilterSplitViewModel;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentFilterSplitBinding extends ViewDataBinding {
    @NonNull
    public final PieChart chart;
    @NonNull
    public final DateChooser dateEnd;
    @NonNull
    public final DateChooser dateStart;
    @NonNull
    public final LinearLayout lnDesc;
    @NonNull
    public final LinearLayout lnFilter;
    @NonNull
    public final LinearLayout lnSearch;
    @NonNull
    public final LinearLayout lnSplit;
    @NonNull
    public final View loadMore;
    @NonNull
    public final CustomMultiSelect multiBan;
    @NonNull
    public final NestedScrollView nestScrollView;
    @NonNull
    public final View noItem;
    @NonNull
    public final RecyclerView rcvSplit;
    @NonNull
    public final RelativeLayout rlChart;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvBeHold;
    @NonNull
    public final TextView tvBehind;
    @NonNull
    public final TextView tvCol;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvExp;
    @NonNull
    public final TextView tvHold;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTodo;
    @NonNull
    public final View viewSearch;
    @Bindable
    protected FilterSplitViewModel mFilterSplitModel;

    /**
     * Takes one view per field in a fixed positional order, which the subclass must match when it
     * picks views out of its bindings array. _localFieldCount tells the base class how many
     * observable fields the subclass will track.
     */
    protected FragmentFilterSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PieChart chart, DateChooser dateEnd, DateChooser dateStart, LinearLayout lnDesc,
            LinearLayout lnFilter, LinearLayout lnSearch, LinearLayout lnSplit, View loadMore,
            CustomMultiSelect multiBan, NestedScrollView nestScrollView, View noItem,
            RecyclerView rcvSplit, RelativeLayout rlChart, SwipeRefreshLayout swipeRefreshLayout,
            TextView tvBeHold, TextView tvBehind, TextView tvCol, TextView tvDone, TextView tvExp,
            TextView tvHold, TextView tvProgress, TextView tvTodo, View viewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.lnDesc = lnDesc;
        this.lnFilter = lnFilter;
        this.lnSearch = lnSearch;
        this.lnSplit = lnSplit;
        this.loadMore = loadMore;
        this.multiBan = multiBan;
        this.nestScrollView = nestScrollView;
        this.noItem = noItem;
        this.rcvSplit = rcvSplit;
        this.rlChart = rlChart;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBeHold = tvBeHold;
        this.tvBehind = tvBehind;
        this.tvCol = tvCol;
        this.tvDone = tvDone;
        this.tvExp = tvExp;
        this.tvHold = tvHold;
        this.tvProgress = tvProgress;
        this.tvTodo = tvTodo;
        this.viewSearch = viewSearch;
    }

    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * layout parameters and the caller adds the returned root view itself.
     */
    public static FragmentFilterSplitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterSplitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type; the layout id decides which binding class is made.
        return ViewDataBinding.<FragmentFilterSplitBinding>inflateInternal(inflater, R.layout.fragment_filter_split, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * added somewhere.
     */
    @NonNull
    public static FragmentFilterSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFilterSplitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFilterSplitBinding>inflateInternal(inflater, R.layout.fragment_filter_split, null, false, bindingComponent);
    }

    /**
     * Attaches to a view tree already inflated from fragment_filter_split, using the default
     * component.
     */
    @NonNull
    public static FragmentFilterSplitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilterSplitBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentFilterSplitBinding) bind(bindingComponent, view, R.layout.fragment_filter_split);
    }

    /**
     * Returns whatever the last setFilterSplitModel call stored, or null before any call.
     */
    @Nullable
    public FilterSplitViewModel getFilterSplitModel() {
        return mFilterSplitModel;
    }

    /**
     * Implementations must store the model in mFilterSplitModel so the getter sees it; null is
     * accepted.
     */
    public abstract void setFilterSplitModel(@Nullable FilterSplitViewModel filterSplitModel);
}
