/*
 * Concrete binding for lanh_dao_approve_dialog that maps the layout's views and three included
 * multiselect windows into the parent's fields, and wires two buttons to the
 * LanhDaoApproveViewModel. Each click goes through an OnClickWithDebounce listener that reports a
 * source id to _internalCallbackOnClickWithDebounce. That method calls huyBo for id 1 or
 * luuThemMoiLanhDao for id 2 on whichever model is set at click time. A synchronized dirty-flag
 * word tracks the three included bindings, the model and a setup bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also forward to the included bindings.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveViewModel;

public class LanhDaoApproveDialogBindingImpl extends LanhDaoApproveDialogBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has fourteen slots. The include entry says the view in slot 1 (lnPheDuyet)
        // hosts three multiselect_executor_window layouts, whose bindings land in slots 4, 5 and
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window", "multiselect_executor_window", "multiselect_executor_window"},
            new int[] {4, 5, 6},
            new int[] {R.layout.multiselect_executor_window,
                R.layout.multiselect_executor_window, R.layout.multiselect_executor_window});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id go to slots 7 to 13. Slots 0 to 3 are not listed because they
        // carry bindings or includes and are found by their tags.
        sViewsWithIds.put(R.id.multi_lanh_dao_phe_duyet, 7);
        sViewsWithIds.put(R.id.multi_ban_phoi_hop_lien_quan, 8);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 9);
        sViewsWithIds.put(R.id.tag_thucHien, 10);
        sViewsWithIds.put(R.id.multi_dau_moi_phoi_hop, 11);
        sViewsWithIds.put(R.id.tag_phoiHop, 12);
        sViewsWithIds.put(R.id.ll_bottom_button, 13);
    }
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallbackHuyBo;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallbackLuuThemMoi;

    public LanhDaoApproveDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LanhDaoApproveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields to observe, one per included binding, matching cases 0
        // to 2 in onFieldChange. Slot 5 becomes searchBanPhoiHopLienQuan and slot 4 becomes
        // searchLanhDaoPheDuyet, following the parent's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect) bindings[8]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[11]
            , (pm.baoviet.office.widget.CustomMultilLanhDaoSelect) bindings[7]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[5]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[4]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[6]
            , (me.gujun.android.taggroup.TagGroup) bindings[12]
            , (me.gujun.android.taggroup.TagGroup) bindings[10]
            );
        this.btnLuuTam.setTag(null);
        this.btnTaoMoiToTrinh.setTag(null);
        this.lnPheDuyet.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackHuyBo = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallbackLuuThemMoi = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the setup bit that attaches the click listeners. The nested bindings are
                // invalidated too, so a full rebind covers them.
                mDirtyFlags = 0x10L;
        }
        searchLanhDaoPheDuyet.invalidateAll();
        searchBanPhoiHopLienQuan.invalidateAll();
        searchUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole dialog.
        if (searchLanhDaoPheDuyet.hasPendingBindings()) {
            return true;
        }
        if (searchBanPhoiHopLienQuan.hasPendingBindings()) {
            return true;
        }
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only accepted variable; any other id returns false and leaves the model
        // unchanged.
        if (15 == variableId) {
            setLanhDaoModel((LanhDaoApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanhDaoModel(@Nullable LanhDaoApproveViewModel LanhDaoModel) {
        this.mLanhDaoModel = LanhDaoModel;
        synchronized(this) {
            // Bit 0x8 is set, but executeBindings never reads it; the model matters only when a
            // click arrives, and it is read fresh at that point.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so any lifecycle-aware data they
        // observe follows the dialog's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchLanhDaoPheDuyet.setLifecycleOwner(lifecycleOwner);
        searchBanPhoiHopLienQuan.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are searchLanhDaoPheDuyet, searchBanPhoiHopLienQuan and
        // searchUser; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLanhDaoPheDuyet((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchBanPhoiHopLienQuan((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 2 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLanhDaoPheDuyet(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchLanhDaoPheDuyet, int fieldId) {
        // fieldId 0 means a change to the whole nested binding. The method sets bit 0x1 and
        // returns true, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBanPhoiHopLienQuan(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchBanPhoiHopLienQuan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the setup bit from invalidateAll is present, for
        // example on the first pass after construction, and not on a model change.
        if ((dirtyFlags & 0x10L) != 0) {
            // btnLuuTam gets the id-2 listener, which leads to luuThemMoiLanhDao, and
            // btnTaoMoiToTrinh gets the id-1 listener, which leads to huyBo.
            com.utils.BindingUtils.clickWithDebounce(this.btnLuuTam, mCallbackLuuThemMoi);
            com.utils.BindingUtils.clickWithDebounce(this.btnTaoMoiToTrinh, mCallbackHuyBo);
        }
        // The included bindings run their own pending bindings on every pass, whatever bits this
        // binding had.
        executeBindingsOn(searchLanhDaoPheDuyet);
        executeBindingsOn(searchBanPhoiHopLienQuan);
        executeBindingsOn(searchUser);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        // lanhDaoModel != null
        boolean lanhDaoModelJavaLangObjectNull = false;
        // lanhDaoModel
        pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveViewModel lanhDaoModel = mLanhDaoModel;



        // The model was read once into a local, so a concurrent setLanhDaoModel cannot swap it
        // between the null check and the call. With a null model, either click is ignored.
        switch(sourceId) {
            case 1: {
                // lanhDaoModel != null
                lanhDaoModelJavaLangObjectNull = (lanhDaoModel) != (null);
                if (lanhDaoModelJavaLangObjectNull) {




                    lanhDaoModel.huyBo();
                }
                break;
            }
            case 2: {
                // lanhDaoModel != null
                lanhDaoModelJavaLangObjectNull = (lanhDaoModel) != (null);
                if (lanhDaoModelJavaLangObjectNull) {




                    lanhDaoModel.luuThemMoiLanhDao();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLanhDaoPheDuyet
        flag 1 (0x2L): searchBanPhoiHopLienQuan
        flag 2 (0x4L): searchUser
        flag 3 (0x8L): LanhDaoModel
        flag 4 (0x10L): null
    flag mapping end*/
}
