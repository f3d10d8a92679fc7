/*
 * Declares the typed handle for the add-task layout. It exposes the save button and a DateChooser
 * as public final fields, plus an AddTaskViewModel that the subclass sets. The inflate and bind
 * calls resolve R.layout.fragment_add_task through ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.jobcalendar.add.AddTaskViewModel;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentAddTaskBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSaveLichLamviec;
    @NonNull
    public final DateChooser thoiGianLichLv;
    /**
     * The model last set through setAddTaskModel, returned by getAddTaskModel and null until set.
     */
    @Bindable
    protected AddTaskViewModel mAddTaskModel;

    protected FragmentAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSaveLichLamviec, DateChooser thoiGianLichLv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveLichLamviec = btnSaveLichLamviec;
        this.thoiGianLichLv = thoiGianLichLv;
    }

    /**
     * The implementation stores the model, marks bit 0x1 dirty and requests a rebind.
     */
    public abstract void setAddTaskModel(@Nullable AddTaskViewModel AddTaskModel);

    @Nullable
    public AddTaskViewModel getAddTaskModel() {
        return mAddTaskModel;
    }

    @NonNull
    public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentAddTaskBinding>inflateInternal(inflater, R.layout.fragment_add_task, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the inflated view comes back detached and without container layout
        // parameters.
        return ViewDataBinding.<FragmentAddTaskBinding>inflateInternal(inflater, R.layout.fragment_add_task, null, false, component);
    }
    public static FragmentAddTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of fragment_add_task, and the result is cast to this
        // type.
        return (FragmentAddTaskBinding)bind(component, view, R.layout.fragment_add_task);
    }
}
