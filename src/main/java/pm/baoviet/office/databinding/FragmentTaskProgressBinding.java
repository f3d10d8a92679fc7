/*
 * Declares the binding type for the fragment_task_progress layout. Public final fields give typed
 * access to its views, a protected bindable field holds the TaskProgressViewModel, and static
 * inflate and bind factories create instances through the data binding runtime. A concrete
 * subclass fills every view field through the protected constructor and implements
 * setTaskProgressModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public abstract class FragmentTaskProgressBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCapNhat;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCapNhatOutSide;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDanhGia;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cLayout;

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateEnd;

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateStart;

    @NonNull
    public final LinearLayout lnAll;

    @NonNull
    public final LinearLayout lnAllNs;

    @NonNull
    public final LinearLayout lnBtn;

    @NonNull
    public final LinearLayout lnCapNhat;

    @NonNull
    public final LinearLayout lnDate;

    @NonNull
    public final View loadMore;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestScrollView;

    @NonNull
    public final View noItem;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTaskProgress;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel mTaskProgressModel;

    /**
     * Views arrive in alphabetical field order and are stored as given. Several parameters share a
     * type (three buttons, five LinearLayouts), so swapping two arguments still compiles but wires
     * the wrong views. _localFieldCount sizes the table of observed fields.
     */
    protected FragmentTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCapNhat
        , androidx.appcompat.widget.AppCompatButton btnCapNhatOutSide
        , androidx.appcompat.widget.AppCompatButton btnDanhGia
        , androidx.constraintlayout.widget.ConstraintLayout cLayout
        , pm.baoviet.office.widget.DateChooser dateEnd
        , pm.baoviet.office.widget.DateChooser dateStart
        , LinearLayout lnAll
        , LinearLayout lnAllNs
        , LinearLayout lnBtn
        , LinearLayout lnCapNhat
        , LinearLayout lnDate
        , View loadMore
        , androidx.core.widget.NestedScrollView nestScrollView
        , View noItem
        , androidx.recyclerview.widget.RecyclerView rcvTaskProgress
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCapNhat = btnCapNhat;
        this.btnCapNhatOutSide = btnCapNhatOutSide;
        this.btnDanhGia = btnDanhGia;
        this.cLayout = cLayout;
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.lnAll = lnAll;
        this.lnAllNs = lnAllNs;
        this.lnBtn = lnBtn;
        this.lnCapNhat = lnCapNhat;
        this.lnDate = lnDate;
        this.loadMore = loadMore;
        this.nestScrollView = nestScrollView;
        this.noItem = noItem;
        this.rcvTaskProgress = rcvTaskProgress;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations store the model, which may be null, mark it dirty and request a rebind.
     */
    public abstract void setTaskProgressModel(@Nullable pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel TaskProgressModel);

    @Nullable
    public pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel getTaskProgressModel() {
        return mTaskProgressModel;
    }

    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_task_progress and returns the binding built for it;
        // the cast relies on that layout mapping to this type.
        return (FragmentTaskProgressBinding)inflateInternal(inflater, R.layout.fragment_task_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTaskProgressBinding)inflateInternal(inflater, R.layout.fragment_task_progress, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTaskProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTaskProgressBinding)bind(bindingComponent, view, R.layout.fragment_task_progress);
    }
}
