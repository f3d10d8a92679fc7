/*
 * Gives the group-task hand-over screen its hand-over field, leader email field, executor
 * multi-select, scroll container and the binding of an included executor search window. It also
 * holds a TransferTaskInGroupTaskViewModel slot. Its static inflate and bind overloads all reach
 * inflateInternal or bind with R.layout.fragment_transfer_task_in_group, adding DataBindingUtil's
 * default component where none is given. The concrete subclass implements setTransferModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;

/**
 * Base binding for handing over a group task: the handing-over user, the new executors, the
 * leader's email and the included user search window.
 */
public abstract class FragmentTransferTaskInGroupBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from the mapped views, so
     * callers may keep the references.
     */
    @NonNull
    public final CustomEditTextMaterial cetEmailLanhDao;

    @NonNull
    public final CustomEditTextMaterial edtNguoiBanGiao;

    @NonNull
    public final CustomMultiExecutorSelect multiNguoiThucHien;

    @NonNull
    public final NestedScrollView nestScrollView;

    /**
     * A binding of its own for the included search window rather than a plain view, so its views
     * are reached through its fields.
     */
    @NonNull
    public final MultiselectExecutorWindowBinding searchUser;

    /**
     * Null until setTransferModel runs; getTransferModel returns the last value set, including
     * null.
     */
    @Bindable
    protected TransferTaskInGroupTaskViewModel mTransferModel;

    protected FragmentTransferTaskInGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomEditTextMaterial cetEmailLanhDao, CustomEditTextMaterial edtNguoiBanGiao,
            CustomMultiExecutorSelect multiNguoiThucHien, NestedScrollView nestScrollView,
            MultiselectExecutorWindowBinding searchUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetEmailLanhDao = cetEmailLanhDao;
        this.edtNguoiBanGiao = edtNguoiBanGiao;
        this.multiNguoiThucHien = multiNguoiThucHien;
        this.nestScrollView = nestScrollView;
        this.searchUser = searchUser;
        // Registers the included binding with this one, so a rebind requested by the search window
        // is carried out through this parent binding. It must follow the field assignment so the
        // stored instance is the one registered.
        setContainedBinding(this.searchUser);
    }

    public abstract void setTransferModel(@Nullable TransferTaskInGroupTaskViewModel transferModel);

    @Nullable
    public TransferTaskInGroupTaskViewModel getTransferModel() {
        return mTransferModel;
    }

    @NonNull
    public static FragmentTransferTaskInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransferTaskInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the inflated tree
        // stays detached.
        return ViewDataBinding.<FragmentTransferTaskInGroupBinding>inflateInternal(inflater, R.layout.fragment_transfer_task_in_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransferTaskInGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransferTaskInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root detached and without container layout parameters.
        return ViewDataBinding.<FragmentTransferTaskInGroupBinding>inflateInternal(inflater, R.layout.fragment_transfer_task_in_group, null, false, component);
    }

    public static FragmentTransferTaskInGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransferTaskInGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for views inflated from fragment_transfer_task_in_group, since the result is
        // cast to this binding type.
        return (FragmentTransferTaskInGroupBinding)bind(component, view, R.layout.fragment_transfer_task_in_group);
    }
}
