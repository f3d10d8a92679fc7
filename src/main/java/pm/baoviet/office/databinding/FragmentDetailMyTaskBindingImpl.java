/*
 * Binds the detail-my-task fragment layout to a DetailMyTaskViewModel and makes two header views
 * toggle sections through debounced clicks. The constructor maps the view tree into 32 slots. Slot
 * 0, the root scroll view, stays here and slots 1 to 31 go to the superclass. It then creates two
 * listeners with source ids 1 and 2 and calls invalidateAll, so the first executeBindings attaches
 * them to tvTaskGroup and tvOtherInformationGroup. A click returns through
 * _internalCallbackOnClickWithDebounce, which calls expandCollapseGroup or
 * expandCollapseOtherGroup on the model current at that moment. The model is never read while
 * binding.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentDetailMyTaskBindingImpl extends FragmentDetailMyTaskBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table covers slots 3 to 31; slot 0 and the two clickable header slots 1 and 2 are
        // found by mapBindings without an entry here.
        sViewsWithIds.put(R.id.rl_contain, 3);
        sViewsWithIds.put(R.id.edt_name_task, 4);
        sViewsWithIds.put(R.id.edt_content_task, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_start_date, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_end_date, 7);
        sViewsWithIds.put(R.id.spn_priority, 8);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 9);
        sViewsWithIds.put(R.id.spn_tan_suat, 10);
        sViewsWithIds.put(R.id.ln_group, 11);
        sViewsWithIds.put(R.id.edt_name_task_group, 12);
        sViewsWithIds.put(R.id.tv_start_date_group, 13);
        sViewsWithIds.put(R.id.tv_end_date_group, 14);
        sViewsWithIds.put(R.id.spn_priority_group, 15);
        sViewsWithIds.put(R.id.spn_type_group, 16);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien_group, 17);
        sViewsWithIds.put(R.id.tag_thucHien, 18);
        sViewsWithIds.put(R.id.multi_dau_moi_phoi_hop, 19);
        sViewsWithIds.put(R.id.tag_phoiHop, 20);
        sViewsWithIds.put(R.id.edt_desc_task_group, 21);
        sViewsWithIds.put(R.id.edt_address, 22);
        sViewsWithIds.put(R.id.ln_other_group, 23);
        sViewsWithIds.put(R.id.edt_note_task, 24);
        sViewsWithIds.put(R.id.spn_nguon_goc_cv, 25);
        sViewsWithIds.put(R.id.spn_trang_thai_cv, 26);
        sViewsWithIds.put(R.id.spn_group_tan_suat, 27);
        sViewsWithIds.put(R.id.spn_noti, 28);
        sViewsWithIds.put(R.id.tv_attachment, 29);
        sViewsWithIds.put(R.id.rcv_image_selected, 30);
        sViewsWithIds.put(R.id.rcv_document, 31);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback194;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback195;

    public FragmentDetailMyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots are index 0 for the root scroll view, 1 and 2 for the clickable headers,
        // and 3 to 31 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDetailMyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name
        // rather than slot order. For example, edtAddress comes first from slot 22 and tvTaskGroup
        // comes last from slot 1.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[22]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[5]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[21]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[12]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[19]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[9]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (pm.baoviet.office.utils.RelativeLayoutTouch) bindings[3]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[27]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[25]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[28]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[8]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[15]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[10]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[26]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[16]
            , (me.gujun.android.taggroup.TagGroup) bindings[20]
            , (me.gujun.android.taggroup.TagGroup) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (pm.baoviet.office.widget.DateChooser) bindings[7]
            , (pm.baoviet.office.widget.DateChooser) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (pm.baoviet.office.widget.DateChooser) bindings[6]
            , (pm.baoviet.office.widget.DateChooser) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The two header views get their tags cleared here, as the root does, since the superclass
        // already holds them.
        this.tvOtherInformationGroup.setTag(null);
        this.tvTaskGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback195 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only the listener-attach flag 0x2 stays set, and any pending
                // 0x1 model flag is dropped because executeBindings never reads it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held until the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 82 sets the model; any other id returns false so the caller can offer
        // it to another binding.
        if (82 == variableId) {
            setDetailMyTaskModel((pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailMyTaskModel(@Nullable pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel DetailMyTaskModel) {
        this.mDetailMyTaskModel = DetailMyTaskModel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed; it keeps hasPendingBindings true but triggers
            // no view update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        // Clicks read the model when they happen, so the new model applies to them even before
        // this rebind runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a flag raised during this pass is
            // kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel detailMyTaskModel = mDetailMyTaskModel;

        // Listeners are reattached only when 0x2 is set, which happens through invalidateAll; a
        // model change alone (0x1) leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            com.utils.BindingUtils.clickWithDebounce(this.tvOtherInformationGroup, mCallback195);
            com.utils.BindingUtils.clickWithDebounce(this.tvTaskGroup, mCallback194);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // detailMyTaskModel
        pm.baoviet.office.ui.tgroup.detailmytask.DetailMyTaskViewModel detailMyTaskModel = mDetailMyTaskModel;
        boolean detailMyTaskModelJavaLangObjectNull = false;
        // detailMyTaskModel != null
        boolean detailMyTaskModelJavaLangObjectNull1 = false;



        // The model is captured once in a local, so a concurrent setDetailMyTaskModel cannot
        // replace it between the null check and the call. A null model makes a click a no-op, and
        // an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // detailMyTaskModel != null
                detailMyTaskModelJavaLangObjectNull = (detailMyTaskModel) != (null);
                if (detailMyTaskModelJavaLangObjectNull) {



                    detailMyTaskModel.expandCollapseGroup();
                }
                break;
            }
            case 2: {
                // detailMyTaskModel != null
                detailMyTaskModelJavaLangObjectNull1 = (detailMyTaskModel) != (null);
                if (detailMyTaskModelJavaLangObjectNull1) {



                    detailMyTaskModel.expandCollapseOtherGroup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMyTaskModel
        flag 1 (0x2L): null
    flag mapping end*/
}
