/*
 * Wires a task-group form layout to a GroupTaskViewModel. The constructor resolves 31 view slots
 * and hands them to the FragmentTaskGroupBinding superclass; two of those slots hold embedded
 * copies of multiselect_executor_window. Clicks on three views go through debounced callbacks,
 * each built with a source id, and _internalCallbackOnClickWithDebounce maps that id to a model
 * action, reading the model only when the click arrives. A dirty-flag word guarded by
 * synchronized(this) records what changed: invalidateAll, setGroupTaskModel and onFieldChange set
 * bits, and executeBindings takes and clears them, attaching the listeners and then flushing both
 * embedded bindings.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaskGroupBindingImpl extends FragmentTaskGroupBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * Built once in the static block below; mapBindings uses it to bind the embedded layouts into
     * their slots of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 matches the slot count passed to mapBindings, so valid indices in the bindings
        // array run from 0 to 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Both embedded copies sit inside the view at slot 1 and land in slots 5 and 6. Entry i of
        // each parallel array describes the same include, so the arrays must keep the same order.
        sIncludes.setIncludes(1
            , new String[] {"multiselect_executor_window", "multiselect_executor_window"}
            , new int[] {5, 6}
            , new int[] {pm.baoviet.office.R.layout.multiselect_executor_window, pm.baoviet.office.R.layout.multiselect_executor_window});
        // Maps view ids to slots 7 through 30. Slots 0 to 4 are not in this map; they are the
        // views whose tags the constructor resets after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.ll_contain, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_name_task, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_desc_task, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_nguoi_thuc_hien, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.tag_thucHien, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_dau_moi_phoi_hop, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.tag_phoiHop, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.multiCanBoDauMoi, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.llContainCanBoDauMoi, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.llDateChoice, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_type, 19);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_priority, 20);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_address, 21);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_other, 22);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_note_task, 23);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_nguon_goc_cv, 24);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_trang_thai_cv, 25);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_tan_suat, 26);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_noti, 27);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_attachment, 28);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_image_selected, 29);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_document, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback33;
    /**
     * Each callback field is built with this binding as listener and a fixed source id
     * (mCallback33 uses 2, mCallback34 uses 3, mCallback32 uses 1). The id, not the field name,
     * selects the action.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback34;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback32;

    /**
     * Public entry point: it resolves every slot from an already inflated root first, then
     * delegates to the private constructor.
     */
    public FragmentTaskGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange treats as the
     * two embedded bindings. Slot 0 is the root scroll view and slot 1 the container of the
     * embedded layouts.
     */
    private FragmentTaskGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (pm.baoviet.office.widget.DateChooser) bindings[18]
            , (pm.baoviet.office.widget.DateChooser) bindings[17]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[21]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[14]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[12]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (pm.baoviet.office.utils.RelativeLayoutTouch) bindings[1]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[6]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[5]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[24]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[27]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[20]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[26]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[25]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[19]
            , (me.gujun.android.taggroup.TagGroup) bindings[13]
            , (me.gujun.android.taggroup.TagGroup) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 0 to 4 are the views missing from sViewsWithIds, and their tags are reset to null
        // once mapping is done. setRootTag then links the root view back to this binding.
        this.btnSave.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nsvCreateGroupTask.setTag(null);
        this.rlContain.setTag(null);
        this.tvOtherInformation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback34 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback32 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Sets bit 0x8, so the first executeBindings pass attaches the three click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x8 remains. executeBindings tests no other
                // bit, so the listeners are attached again on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The embedded bindings keep their own flags, so each one is invalidated separately.
        searchUser.invalidateAll();
        searchCanBoDauMoi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either embedded binding also counts, so a caller checking this binding
        // also waits for them.
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        if (searchCanBoDauMoi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the same id that setGroupTaskModel notifies. Any other id returns false, which
        // tells the caller this binding has no such variable.
        if (97 == variableId) {
            setGroupTaskModel((pm.baoviet.office.ui.task.gtask.GroupTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupTaskModel(@Nullable pm.baoviet.office.ui.task.gtask.GroupTaskViewModel GroupTaskModel) {
        // The field is stored before flagging, so a click handled after this call already sees the
        // new model.
        this.mGroupTaskModel = GroupTaskModel;
        synchronized(this) {
            // Bit 0x4 marks the model, but executeBindings never reads it. The click handlers
            // fetch mGroupTaskModel when they run, so a new model takes effect without rebinding.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the same id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the two embedded bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
        searchCanBoDauMoi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is searchUser and 1 is searchCanBoDauMoi, the two fields reserved by the
        // constructor's count of 2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchCanBoDauMoi((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding. A change to a single property
        // of the embedded binding returns false and sets no bit here.
        if (fieldId == pm.baoviet.office.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchCanBoDauMoi(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchCanBoDauMoi, int fieldId) {
        // Same rule for the second embedded binding, which sets bit 0x2 instead.
        if (fieldId == pm.baoviet.office.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a bit set while bindings run is
            // kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.gtask.GroupTaskViewModel groupTaskModel = mGroupTaskModel;
        // Only bit 0x8, set by invalidateAll, attaches the listeners. For example, a
        // setGroupTaskModel call alone leaves dirtyFlags at 0x4, so this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            // read com.utils.BindingUtils.clickWithDebounce(this.btnSave, mCallback34)
            com.utils.BindingUtils.clickWithDebounce(this.btnSave, mCallback34);
            // read com.utils.BindingUtils.clickWithDebounce(this.mboundView3, mCallback33)
            com.utils.BindingUtils.clickWithDebounce(this.mboundView3, mCallback33);
            // read com.utils.BindingUtils.clickWithDebounce(this.tvOtherInformation, mCallback32)
            com.utils.BindingUtils.clickWithDebounce(this.tvOtherInformation, mCallback32);
        }
        // Runs on every pass whatever the flags, so the embedded bindings flush their own pending
        // work.
        executeBindingsOn(searchUser);
        executeBindingsOn(searchCanBoDauMoi);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // The source id comes from how each callback was constructed: 2 belongs to the view at
        // slot 3, 3 to the save button and 1 to the other-information text.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // groupTaskModel
                pm.baoviet.office.ui.task.gtask.GroupTaskViewModel groupTaskModel = mGroupTaskModel;
                // groupTaskModel != null
                boolean groupTaskModelJavaLangObjectNull = false;



                // With no model set, or a model cleared to null, the click does nothing instead of
                // throwing.
                groupTaskModelJavaLangObjectNull = (groupTaskModel) != (null);
                if (groupTaskModelJavaLangObjectNull) {




                    groupTaskModel.onChooseAttachFile();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // groupTaskModel
                pm.baoviet.office.ui.task.gtask.GroupTaskViewModel groupTaskModel = mGroupTaskModel;
                // groupTaskModel != null
                boolean groupTaskModelJavaLangObjectNull = false;



                // Same guard: tapping save without a model does nothing.
                groupTaskModelJavaLangObjectNull = (groupTaskModel) != (null);
                if (groupTaskModelJavaLangObjectNull) {




                    groupTaskModel.save();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // groupTaskModel
                pm.baoviet.office.ui.task.gtask.GroupTaskViewModel groupTaskModel = mGroupTaskModel;
                // groupTaskModel != null
                boolean groupTaskModelJavaLangObjectNull = false;



                // Same guard: expand and collapse is skipped while the model is null.
                groupTaskModelJavaLangObjectNull = (groupTaskModel) != (null);
                if (groupTaskModelJavaLangObjectNull) {




                    groupTaskModel.expandCollapse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): searchCanBoDauMoi
        flag 2 (0x4L): groupTaskModel
        flag 3 (0x8L): null
    flag mapping end*/
}
