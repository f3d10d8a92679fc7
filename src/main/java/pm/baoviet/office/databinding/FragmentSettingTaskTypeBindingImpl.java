/*
 * Binds the task-type layout so that clicks on its four radio buttons reach the view model's
 * onChangeRadioButton. The id table is null, so the root and all four buttons are found through
 * their binding tags, which are cleared after mapping. Setting the model raises flag 0x1L and
 * requests a rebind. executeBindings then points one cached OnClickListenerImpl at the current
 * model and installs it on every button, or installs null on each of them when the model is null.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingTaskTypeBindingImpl extends FragmentSettingTaskTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all five array slots are filled from the views' tags: slot 0 is the
        // root, and slots 1 to 4 are the radio buttons in the order the constructor casts them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener;

    public FragmentSettingTaskTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingTaskTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These buttons were found through their binding tags, and each tag is reset to null once
        // mapping is done.
        this.radTaskEvent.setTag(null);
        this.radTaskMeetingSchedule.setTag(null);
        this.radTaskMission.setTag(null);
        this.radTaskProject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit above the model flag 0x1L, and it overwrites
                // the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 111 is routed to setViewModel; any other id returns false and leaves the binding
        // unchanged.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raising 0x1L makes the next executeBindings rebuild the button listeners.
            // notifyPropertyChanged(111) tells observers of the bindable viewModel property, and
            // requestRebind schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel = null;

        // Mask 0x3L covers the model bit and the full-invalidation bit, so either a new model or
        // invalidateAll rewires the buttons. For example, right after construction the flags are
        // 0x2L, and 0x2L & 0x3L = 0x2L is non-zero, so the listeners get installed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the local listener stays null, and the block below sets a null
                // click listener on every button.
                if (viewModel != null) {
                    // read viewModel::onChangeRadioButton
                    viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel = (((mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.radTaskProject.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel);
            this.radTaskEvent.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel);
            this.radTaskMission.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel);
            this.radTaskMeetingSchedule.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListenerViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel value;
        public OnClickListenerImpl setValue(pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // that would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on so that one handler can tell the four buttons apart.
            this.value.onChangeRadioButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
