/*
 * Binds fragment_edit_copy to an EditCopyViewModel. The constructor maps the layout's views into a
 * 31-slot array, hands each slot to the parent's view fields and creates two debounced click
 * callbacks. A word of dirty flags records pending work: invalidateAll and setEditCopyModel set
 * bits and request a rebind, and executeBindings later clears the word and attaches the callbacks.
 * At click time, _internalCallbackOnClickWithDebounce reads the current model and calls
 * expandCollapse or save on it, so a new model is used without re-attaching listeners.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

public class FragmentEditCopyBindingImpl extends FragmentEditCopyBinding implements OnClickWithDebounce.Listener {

    /**
     * This layout has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 are taken by the root, the
        // other-information text and the save button, so id views start at 3. The array size of 31
        // passed to mapBindings must cover slot 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgr, 3);
        sViewsWithIds.put(R.id.rad_personal, 4);
        sViewsWithIds.put(R.id.rad_send_task, 5);
        sViewsWithIds.put(R.id.edt_name_task, 6);
        sViewsWithIds.put(R.id.date_start, 7);
        sViewsWithIds.put(R.id.date_end, 8);
        sViewsWithIds.put(R.id.spinner_priority, 9);
        sViewsWithIds.put(R.id.spinner_assigner, 10);
        sViewsWithIds.put(R.id.multi_don_vi_thuc_hien, 11);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 12);
        sViewsWithIds.put(R.id.multi_ban_phoi_hop, 13);
        sViewsWithIds.put(R.id.multi_dau_moi_phoi_hop, 14);
        sViewsWithIds.put(R.id.ln_other, 15);
        sViewsWithIds.put(R.id.edt_desc_task, 16);
        sViewsWithIds.put(R.id.switch_plan, 17);
        sViewsWithIds.put(R.id.switch_approve, 18);
        sViewsWithIds.put(R.id.switch_reminder, 19);
        sViewsWithIds.put(R.id.switch_publish, 20);
        sViewsWithIds.put(R.id.spinner_nguon_goc_cv, 21);
        sViewsWithIds.put(R.id.spinner_trang_thai_cv, 22);
        sViewsWithIds.put(R.id.spinner_tan_suat, 23);
        sViewsWithIds.put(R.id.spinner_giao_boi, 24);
        sViewsWithIds.put(R.id.spinner_created_by, 25);
        sViewsWithIds.put(R.id.tv_tittle, 26);
        sViewsWithIds.put(R.id.group_rand_personal, 27);
        sViewsWithIds.put(R.id.radnhanviencu, 28);
        sViewsWithIds.put(R.id.group_plan, 29);
        sViewsWithIds.put(R.id.ed_task_dia_diem, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // click callbacks
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback205;
    /**
     * This callback has source id 1 and is attached to tvOtherInformation. mCallback205 has id 2
     * and is attached to btnSave.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback204;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills the array, placing each view at its
     * slot index.
     */
    public FragmentEditCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must be cast in the parent constructor's parameter order. For example, slot 8 goes
     * to dateEnd and slot 7 to dateStart, even though dateEnd comes first in the list.
     */
    private FragmentEditCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (pm.baoviet.office.widget.DateChooser) bindings[8]
            , (pm.baoviet.office.widget.DateChooser) bindings[7]
            , (android.widget.EditText) bindings[30]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[16]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[13]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[14]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[11]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (android.widget.RadioGroup) bindings[3]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[10]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[25]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[24]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[21]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[9]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[23]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[22]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            );
        // btnSave, the root and tvOtherInformation have no id entry in sViewsWithIds, so
        // mapBindings finds them by tag. Once they are stored, their tags are cleared.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOtherInformation.setTag(null);
        // Stores this binding on the root so a later bind() on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback205 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClickWithDebounce switches on.
        mCallback204 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Sets the start-up dirty bit so the first executeBindings attaches both click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. 0x2 is the only bit executeBindings acts on, so
        // dropping a pending 0x1 loses no work.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the all-ones start value, until
        // executeBindings clears the word.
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
        // 92 is the variable id for the edit-copy model. Any other id is declined with false so
        // the caller knows the variable does not belong to this layout.
        if (92 == variableId) {
            setEditCopyModel((pm.baoviet.office.ui.task.ectask.EditCopyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditCopyModel(@Nullable pm.baoviet.office.ui.task.ectask.EditCopyViewModel EditCopyModel) {
        this.mEditCopyModel = EditCopyModel;
        synchronized(this) {
            // Bit 0x1 marks a model change. executeBindings does not act on it alone, because the
            // click handlers read mEditCopyModel only when a click occurs.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 92 know the model was replaced.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared under the same lock. Bits set by another thread while
        // bindings run then land in a fresh word and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.ectask.EditCopyViewModel editCopyModel = mEditCopyModel;
        // Only a full invalidation re-attaches the listeners. For example, after setEditCopyModel
        // alone the word is 0x1, 0x1 & 0x2 is 0, and the existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.btnSave, mCallback205);
            com.utils.BindingUtils.clickWithDebounce(this.tvOtherInformation, mCallback204);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Source id 1 comes from tvOtherInformation and 2 from btnSave, matching the ids given to
        // the callbacks in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // editCopyModel
                pm.baoviet.office.ui.task.ectask.EditCopyViewModel editCopyModel = mEditCopyModel;
                // editCopyModel != null
                boolean editCopyModelJavaLangObjectNull = false;



                editCopyModelJavaLangObjectNull = (editCopyModel) != (null);
                // With no model set, the click does nothing.
                if (editCopyModelJavaLangObjectNull) {




                    // Toggles the other-information section through the model.
                    editCopyModel.expandCollapse();
                }
                break;

            }
            case 2: {
                // localize variables for thread safety
                // editCopyModel
                pm.baoviet.office.ui.task.ectask.EditCopyViewModel editCopyModel = mEditCopyModel;
                // editCopyModel != null
                boolean editCopyModelJavaLangObjectNull = false;



                editCopyModelJavaLangObjectNull = (editCopyModel) != (null);
                // Taps on save made before a model is set are dropped, not queued.
                if (editCopyModelJavaLangObjectNull) {




                    // Hands the save action to the model that is current at click time.
                    editCopyModel.save();
                }
                break;

            }
        }
    }
}
