/*
 * Declares the binding type for the fragment_task_receive layout. Eighteen public final fields
 * expose its views, a protected bindable field holds the TaskReceiveViewModel, and static inflate
 * and bind factories build instances through the data binding runtime. A concrete subclass must
 * pass every view to the protected constructor and implement setTaskReceiveModel; callers read the
 * model back through getTaskReceiveModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public abstract class FragmentTaskReceiveBinding extends ViewDataBinding {

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateEnd;

    @NonNull
    public final pm.baoviet.office.widget.DateChooser dateStart;

    @NonNull
    public final LinearLayout lnDanhSach;

    @NonNull
    public final LinearLayout lnSearch;

    @NonNull
    public final View loadMore;

    @NonNull
    public final pm.baoviet.office.widget.CustomMultiSelect multiNguoiPhoiHop;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestScrollView;

    @NonNull
    public final View noItem;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTask;

    @NonNull
    public final pm.baoviet.office.widget.CustomSpinner spinnerBan;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskFour;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskOne;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskThree;

    @NonNull
    public final pm.baoviet.office.widget.CustomTask taskTwo;

    @NonNull
    public final TextView tvCol;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final View viewSearch;

    @Bindable
    protected pm.baoviet.office.ui.task.receive.TaskReceiveViewModel mTaskReceiveModel;

    /**
     * Views arrive in alphabetical field order and are stored as given. Many parameters share a
     * type (four CustomTask, two DateChooser, two TextView, two LinearLayout, three plain View),
     * so swapped arguments compile but bind the wrong views.
     */
    protected FragmentTaskReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pm.baoviet.office.widget.DateChooser dateEnd
        , pm.baoviet.office.widget.DateChooser dateStart
        , LinearLayout lnDanhSach
        , LinearLayout lnSearch
        , View loadMore
        , pm.baoviet.office.widget.CustomMultiSelect multiNguoiPhoiHop
        , androidx.core.widget.NestedScrollView nestScrollView
        , View noItem
        , androidx.recyclerview.widget.RecyclerView rcvTask
        , pm.baoviet.office.widget.CustomSpinner spinnerBan
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , pm.baoviet.office.widget.CustomTask taskFour
        , pm.baoviet.office.widget.CustomTask taskOne
        , pm.baoviet.office.widget.CustomTask taskThree
        , pm.baoviet.office.widget.CustomTask taskTwo
        , TextView tvCol
        , TextView tvExp
        , View viewSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.lnDanhSach = lnDanhSach;
        this.lnSearch = lnSearch;
        this.loadMore = loadMore;
        this.multiNguoiPhoiHop = multiNguoiPhoiHop;
        this.nestScrollView = nestScrollView;
        this.noItem = noItem;
        this.rcvTask = rcvTask;
        this.spinnerBan = spinnerBan;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.taskFour = taskFour;
        this.taskOne = taskOne;
        this.taskThree = taskThree;
        this.taskTwo = taskTwo;
        this.tvCol = tvCol;
        this.tvExp = tvExp;
        this.viewSearch = viewSearch;
    }

    public abstract void setTaskReceiveModel(@Nullable pm.baoviet.office.ui.task.receive.TaskReceiveViewModel TaskReceiveModel);

    @Nullable
    public pm.baoviet.office.ui.task.receive.TaskReceiveViewModel getTaskReceiveModel() {
        return mTaskReceiveModel;
    }

    @NonNull
    public static FragmentTaskReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_task_receive and returns its binding; the cast assumes
        // that layout maps to this type.
        return (FragmentTaskReceiveBinding)inflateInternal(inflater, R.layout.fragment_task_receive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTaskReceiveBinding)inflateInternal(inflater, R.layout.fragment_task_receive, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTaskReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskReceiveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTaskReceiveBinding)bind(bindingComponent, view, R.layout.fragment_task_receive);
    }
}
