/*
 * Wires the edit-split screen's views to an EditSplitViewModel; its only binding attaches a
 * debounced click callback to btnSave, and a click calls save() on whatever model is set at that
 * moment. Pending work is tracked in mDirtyFlags under a lock on the instance. Bit 0x2 means a
 * full rebind and bit 0x1 means the model changed. executeBindings reads and clears the flags, and
 * only the 0x2 bit leads to view work, so the listener is attached after construction or
 * invalidateAll but not again when only the model is replaced.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.ui.task.split.edit.EditSplitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public class FragmentEditSplitBindingImpl extends FragmentEditSplitBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 14 of the bindings array; slots 0 and 1 (the scroll view
        // and the save button) have no entry here and are located by mapBindings without an id,
        // which is why 15 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_split, 2);
        sViewsWithIds.put(R.id.multi_chon_don_vi, 3);
        sViewsWithIds.put(R.id.edt_ten_cong_viec, 4);
        sViewsWithIds.put(R.id.edt_noi_dung_cong_viec, 5);
        sViewsWithIds.put(R.id.spn_trong_so_cong_viec, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_start_date, 7);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_end_date, 8);
        sViewsWithIds.put(R.id.spn_tan_suat_cap_nhat, 9);
        sViewsWithIds.put(R.id.spn_giao_boi, 10);
        sViewsWithIds.put(R.id.multi_chon_nguoi_thuc_hien, 11);
        sViewsWithIds.put(R.id.edt_trang_thai, 12);
        sViewsWithIds.put(R.id.switch_plan, 13);
        sViewsWithIds.put(R.id.switch_approve, 14);
    }
    /**
     * Forwards clicks to _internalCallbackOnClickWithDebounce with source id 1; created once in
     * the constructor and reused by every full rebind.
     */
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback74;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentEditSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEditSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (CustomEditTextMaterial) bindings[5]
            , (CustomEditTextMaterial) bindings[4]
            , (CustomEditTextMaterial) bindings[12]
            , (LinearLayout) bindings[2]
            , (CustomMultiSelect) bindings[3]
            , (CustomMultiSelect) bindings[11]
            , (NestedScrollView) bindings[0]
            , (CustomSpinner) bindings[10]
            , (CustomSpinner) bindings[9]
            , (CustomSpinner) bindings[6]
            , (SwitchMaterial) bindings[14]
            , (SwitchMaterial) bindings[13]
            , (DateChooser) bindings[8]
            , (DateChooser) bindings[7]
            );
        // Clears the view tags of slots 0 and 1 now that mapBindings has read the layout.
        this.btnSave.setTag(null);
        this.nestScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickWithDebounce(this, 1);
        // Called last so the first pending rebind, with flags at 0x2, attaches mCallback74 created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still triggers
                // the only work executeBindings does.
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
        // 65 is the id this binding maps to the model variable; any other id returns false so a
        // caller can tell it was not handled.
        if (65 == variableId) {
            setEditSplitModel((EditSplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditSplitModel(@Nullable EditSplitViewModel EditSplitModel) {
        this.mEditSplitModel = EditSplitModel;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so a model change alone clears the
            // flags without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
            // Copies and clears the flags in one locked step so changes made during binding are
            // kept for the next pass. Example: after construction the flags are 0x2, so the
            // listener is attached; a later setEditSplitModel gives 0x1, and 0x1 & 0x2 is 0, so
            // nothing is rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditSplitViewModel editSplitModel = mEditSplitModel;

        if ((dirtyFlags & 0x2L) != 0) {

            BindingUtils.clickWithDebounce(this.btnSave, mCallback74);
        }
    }
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // editSplitModel != null
        boolean EditSplitModelJavaLangObjectNull = false;
        // editSplitModel
        EditSplitViewModel editSplitModel = mEditSplitModel;


        // The model was read once into a local, so this check and the save() call use the same
        // reference; with no model set a click does nothing, and sourceId is not checked since 1
        // is the only callback.
        EditSplitModelJavaLangObjectNull = (editSplitModel) != (null);
        if (EditSplitModelJavaLangObjectNull) {


            editSplitModel.save();
        }
    }
}
