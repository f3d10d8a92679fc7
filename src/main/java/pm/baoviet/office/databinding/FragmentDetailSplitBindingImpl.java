/*
 * Connects the split-task detail layout to a DetailSplitViewModel and routes the save button to
 * it. mapBindings fills fifteen slots: slot 0 is the scroll view root, slot 1 is the save button
 * and slots 2 to 14 are the ids in sViewsWithIds. Two bits of mDirtyFlags drive executeBindings:
 * 0x2, set by invalidateAll, attaches the debounced click listener to btnSave, while 0x1 marks a
 * changed model. A click arrives through _internalCallbackOnClickWithDebounce, which calls save on
 * whatever model is current at that moment.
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
import pm.baoviet.office.ui.task.split.detail.DetailSplitViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public class FragmentDetailSplitBindingImpl extends FragmentDetailSplitBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
     * One click listener for the save button, created once in the constructor with source id 1 and
     * attached by executeBindings.
     */
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback155;

    public FragmentDetailSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentDetailSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        btnSave.setTag(null);
        nestScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback155 = new OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (148 == variableId) {
            setDetailSplitModel((DetailSplitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailSplitModel(@Nullable DetailSplitViewModel DetailSplitModel) {
        // Stores the model, sets bit 0x1, notifies observers of property 148, then schedules a
        // rebind. The flag update sits inside the same lock that executeBindings uses to reset the
        // flags, so the bit is not lost.
        this.mDetailSplitModel = DetailSplitModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs afterwards raises
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailSplitViewModel detailSplitModel = mDetailSplitModel;
        // Trace: after construction the flags are 0x2, so 0x2 & 0x2 is non-zero and the listener
        // is attached. A later setDetailSplitModel leaves only 0x1, which skips this branch, so
        // the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.clickWithDebounce(this.btnSave, mCallback155);
        }
    }

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        DetailSplitViewModel detailSplitModel = mDetailSplitModel;
        // detailSplitModel != null
        boolean detailSplitModelJavaLangObjectNull = false;

        detailSplitModelJavaLangObjectNull = (detailSplitModel) != (null);
        if (detailSplitModelJavaLangObjectNull) {


            detailSplitModel.save();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): detailSplitModel
        flag 1 (0x2L): null
    flag mapping end*/
}
