/*
 * Declares the binding for the fragment_task_storage layout. It holds a public final field for
 * each view it exposes, a TaskStorageViewModel slot for the layout's variable, and static helpers
 * that inflate or bind that layout. The constructor receives each view already looked up and
 * stores it as is, and a subclass must supply setTaskStorageModel. Callers inflate the layout, or
 * bind an existing view, and then set the model. Every helper ends in a ViewDataBinding call that
 * carries the fragment_task_storage layout id.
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

import pm.baoviet.office.ui.task.luutru.TaskStorageViewModel;

/**
 * Abstract because setTaskStorageModel has no body here. The inflate and bind helpers cast
 * whatever ViewDataBinding returns to this type.
 */
public abstract class FragmentTaskStorageBinding extends ViewDataBinding {

    /**
     * The view fields are marked NonNull, so callers use them without checks. Each is assigned
     * once in the constructor from the argument of the same name.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart chart;

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateEnd;

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateStart;

    @NonNull
    public final pm.baoviet.office.widget.CustomEditTextMaterial edtTaskName;

    @NonNull
    public final android.widget.LinearLayout lnDanhSach;

    @NonNull
    public final android.widget.LinearLayout lnDesc;

    @NonNull
    public final android.widget.LinearLayout lnSearch;

    @NonNull
    public final android.view.View loadMore;

    @NonNull
    public final pm.baoviet.office.widget.CustomMultiSelect multiBan;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestScrollView;

    @NonNull
    public final android.view.View noItemTaskSend;

    @NonNull
    public final pm.baoviet.office.widget.QuickSearchView quickSearchView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTaskSend;

    @NonNull
    public final android.widget.RelativeLayout rlChart;

    @NonNull
    public final pm.baoviet.office.widget.CustomSpinner spinnerBan;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchTaskDisplay;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskFour;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskOne;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskThree;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskTwo;

    @NonNull
    public final android.widget.TextView tvBeHold;

    @NonNull
    public final android.widget.TextView tvBehind;

    @NonNull
    public final android.widget.TextView tvCol;

    @NonNull
    public final android.widget.TextView tvDone;

    @NonNull
    public final android.widget.TextView tvExp;

    @NonNull
    public final android.widget.TextView tvHold;

    @NonNull
    public final android.widget.TextView tvMap;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.widget.TextView tvThuGonMap;

    @NonNull
    public final android.widget.TextView tvTodo;

    @NonNull
    public final android.view.View viewLineMap;

    @NonNull
    public final android.view.View viewSearch;

    @Bindable
    protected TaskStorageViewModel mTaskStorageModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Every
     * other argument goes unchanged into its field, so a caller that passes views out of this
     * parameter order stores them under the wrong names.
     */
    protected FragmentTaskStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.mikephil.charting.charts.PieChart chart, pm.baoviet.office.widget.DateChooser dateEnd,
        pm.baoviet.office.widget.DateChooser dateStart, pm.baoviet.office.widget.CustomEditTextMaterial edtTaskName,
        android.widget.LinearLayout lnDanhSach, android.widget.LinearLayout lnDesc,
        android.widget.LinearLayout lnSearch, android.view.View loadMore,
        pm.baoviet.office.widget.CustomMultiSelect multiBan, androidx.core.widget.NestedScrollView nestScrollView,
        android.view.View noItemTaskSend, pm.baoviet.office.widget.QuickSearchView quickSearchView,
        androidx.recyclerview.widget.RecyclerView rcvTaskSend, android.widget.RelativeLayout rlChart,
        pm.baoviet.office.widget.CustomSpinner spinnerBan,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        com.google.android.material.switchmaterial.SwitchMaterial switchTaskDisplay,
        pm.baoviet.office.widget.CustomTask taskFour, pm.baoviet.office.widget.CustomTask taskOne,
        pm.baoviet.office.widget.CustomTask taskThree, pm.baoviet.office.widget.CustomTask taskTwo,
        android.widget.TextView tvBeHold, android.widget.TextView tvBehind, android.widget.TextView tvCol,
        android.widget.TextView tvDone, android.widget.TextView tvExp, android.widget.TextView tvHold,
        android.widget.TextView tvMap, android.widget.TextView tvProgress, android.widget.TextView tvThuGonMap,
        android.widget.TextView tvTodo, android.view.View viewLineMap, android.view.View viewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.edtTaskName = edtTaskName;
        this.lnDanhSach = lnDanhSach;
        this.lnDesc = lnDesc;
        this.lnSearch = lnSearch;
        this.loadMore = loadMore;
        this.multiBan = multiBan;
        this.nestScrollView = nestScrollView;
        this.noItemTaskSend = noItemTaskSend;
        this.quickSearchView = quickSearchView;
        this.rcvTaskSend = rcvTaskSend;
        this.rlChart = rlChart;
        this.spinnerBan = spinnerBan;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switchTaskDisplay = switchTaskDisplay;
        this.taskFour = taskFour;
        this.taskOne = taskOne;
        this.taskThree = taskThree;
        this.taskTwo = taskTwo;
        this.tvBeHold = tvBeHold;
        this.tvBehind = tvBehind;
        this.tvCol = tvCol;
        this.tvDone = tvDone;
        this.tvExp = tvExp;
        this.tvHold = tvHold;
        this.tvMap = tvMap;
        this.tvProgress = tvProgress;
        this.tvThuGonMap = tvThuGonMap;
        this.tvTodo = tvTodo;
        this.viewLineMap = viewLineMap;
        this.viewSearch = viewSearch;
    }

    /**
     * Has no body here, so a subclass decides how a new model, or null, is stored and rebound.
     */
    public abstract void setTaskStorageModel(@Nullable TaskStorageViewModel taskStorageModel);

    /**
     * Returns whatever is in mTaskStorageModel, which is null until something stores a model
     * there.
     */
    @Nullable
    public TaskStorageViewModel getTaskStorageModel() {
        return mTaskStorageModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added
     * to root; with false, root only supplies the layout parameters.
     */
    @NonNull
    public static FragmentTaskStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_task_storage through ViewDataBinding.inflateInternal and casts the result.
     * The component is passed on to that call so it can supply binding adapters.
     */
    @NonNull
    @Deprecated
    public static FragmentTaskStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTaskStorageBinding)ViewDataBinding.inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_task_storage, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a view tree itself.
     */
    @NonNull
    public static FragmentTaskStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null as the root and false for attaching, so the inflated view has no parent layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentTaskStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTaskStorageBinding)ViewDataBinding.<FragmentTaskStorageBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.fragment_task_storage, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_task_storage, using the default component.
     */
    @NonNull
    public static FragmentTaskStorageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the fragment_task_storage layout id, which determines
     * the binding class created for the view.
     */
    @NonNull
    @Deprecated
    public static FragmentTaskStorageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskStorageBinding)bind(component, view, pm.baoviet.office.R.layout.fragment_task_storage);
    }
}
