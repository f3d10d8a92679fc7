/*
 * Declares the continue-approval dialog's view references, including a nested binding for the
 * included executor search layout. It also holds a bindable ContinueApprovalViewModel and the
 * static inflate and bind entry points. The constructor registers the nested binding with
 * setContainedBinding so the base class links it to this one. The model setter is left to the
 * subclass, while the getter returns whatever was last stored. Overloads without a component
 * delegate with the default component.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalViewModel;

public abstract class DialogContinueApprovalBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnOk;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextInputLayout editContainerSearch;
    @NonNull
    public final TextInputEditText editSearch;
    @NonNull
    public final RecyclerView rcvUser;
    /**
     * Declared nullable; when present, it is tied to this binding by setContainedBinding in the
     * constructor.
     */
    @Nullable
    public final MultiselectExecutorWindowBinding searchUser;
    /**
     * The subclass's setContinueApproval writes this field and getContinueApproval reads it back;
     * it is null until a model is set.
     */
    @Bindable
    protected ContinueApprovalViewModel mContinueApproval;
    protected DialogContinueApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnCancel
        , MaterialButton btnOk
        , LinearLayout container
        , TextInputLayout editContainerSearch
        , TextInputEditText editSearch
        , RecyclerView rcvUser
        , MultiselectExecutorWindowBinding searchUser
    ) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass
        // passes 1 for the nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.container = container;
        this.editContainerSearch = editContainerSearch;
        this.editSearch = editSearch;
        this.rcvUser = rcvUser;
        this.searchUser = searchUser;
        // Registers the nested binding as contained in this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.searchUser);
    }
    public abstract void setContinueApproval(@Nullable ContinueApprovalViewModel continueApproval);
    @Nullable
    public ContinueApprovalViewModel getContinueApproval() {
        return mContinueApproval;
    }
    public static DialogContinueApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogContinueApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogContinueApprovalBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_continue_approval, root, attachToRoot, component);
    }
    public static DialogContinueApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogContinueApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned unattached.
        return androidx.databinding.ViewDataBinding.<DialogContinueApprovalBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_continue_approval, null, false, component);
    }
    public static DialogContinueApprovalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogContinueApprovalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the view.
        return (DialogContinueApprovalBinding)bind(component, view, pm.baoviet.office.R.layout.dialog_continue_approval);
    }
}
