/*
 * Concrete binding for fragment_benefit: it locates every view in the inflated tree, attaches
 * debounced click handlers to eight views, and forwards each click to one BenefitViewModel method.
 * The constructor fills 34 binding slots, clears the tags on slots 0 to 9, and builds eight
 * callbacks with source ids 1 to 8. It then calls invalidateAll, which sets the listener flag so
 * that the first executeBindings pass attaches the handlers. The three included
 * multiselect_executor_window bindings are observed as local fields, and invalidation, pending
 * checks, the lifecycle owner and execution are passed on to them. A click reads the current view
 * model at that moment and does nothing while it is null.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

/**
 * Implements the listener interface so each OnClickWithDebounce callback can call back into
 * _internalCallbackOnClickWithDebounce with its source id.
 */
public class FragmentBenefitBindingImpl extends FragmentBenefitBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 34 slots in all. Indexes 0 to 9 are views whose tags the constructor clears,
        // 10 to 12 hold the three included layouts, and 13 to 33 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // All three includes sit inside slot 4 (lnPheDuyet) and land in slots 10, 11 and 12. The
        // constructor passes these on as searchUser, searchLanhDaoPheDuyet and
        // searchBanPhoiHopLienQuan.
        sIncludes.setIncludes(4, 
            new String[] {"multiselect_executor_window", "multiselect_executor_window", "multiselect_executor_window"},
            new int[] {10, 11, 12},
            new int[] {R.layout.multiselect_executor_window, R.layout.multiselect_executor_window, R.layout.multiselect_executor_window});
        // Maps layout ids to slots 13 to 33, and the constructor casts each slot to its field
        // type. For example, R.id.nest_scroll_view maps to slot 13 and becomes nestScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll_view, 13);
        sViewsWithIds.put(R.id.rcvInfoPeople, 14);
        sViewsWithIds.put(R.id.ln_other, 15);
        sViewsWithIds.put(R.id.spn_lever_khan_cap, 16);
        sViewsWithIds.put(R.id.spn_lever_bao_mat, 17);
        sViewsWithIds.put(R.id.edtCapDoKhanView, 18);
        sViewsWithIds.put(R.id.edtDobaomatView, 19);
        sViewsWithIds.put(R.id.edt_document_attach, 20);
        sViewsWithIds.put(R.id.tv_attachment, 21);
        sViewsWithIds.put(R.id.rcv_image_selected, 22);
        sViewsWithIds.put(R.id.rcv_document, 23);
        sViewsWithIds.put(R.id.spnDanhSachPhongBanLD, 24);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 25);
        sViewsWithIds.put(R.id.tag_thucHien, 26);
        sViewsWithIds.put(R.id.multi_dau_moi_phoi_hop, 27);
        sViewsWithIds.put(R.id.tag_phoiHop, 28);
        sViewsWithIds.put(R.id.multi_lanh_dao_phe_duyet, 29);
        sViewsWithIds.put(R.id.multi_ban_phoi_hop_lien_quan, 30);
        sViewsWithIds.put(R.id.edtLanhDaoView, 31);
        sViewsWithIds.put(R.id.edtBanPhoiHopView, 32);
        sViewsWithIds.put(R.id.ll_bottom_button, 33);
    }
    /**
     * mboundView0 (slot 0, the root RelativeLayout) and mboundView2 (slot 2) have no public field.
     * mboundView2 still receives the attach-file click handler in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * There is one click callback per clickable view. A field's numeric suffix is not its source
     * id; the id is set in the constructor, for example mCallback131 carries id 1 and mCallback138
     * carries id 8.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback138;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback136;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback134;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback132;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback137;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback135;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback133;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback131;

    /**
     * Public entry point: mapBindings walks root once and fills a 34-element array using sIncludes
     * and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public FragmentBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three included bindings watched through
        // onFieldChange. The argument order follows the base constructor's parameters, not the
        // slot numbers; for example, the first argument is slot 7 (btnChiDao).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[32]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[18]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[19]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[20]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect) bindings[30]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[27]
            , (pm.baoviet.office.widget.CustomMultilLanhDaoSelect) bindings[29]
            , (pm.baoviet.office.widget.CustomMultiExecutorUserSelect) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[12]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[11]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[10]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[24]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[17]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[16]
            , (me.gujun.android.taggroup.TagGroup) bindings[28]
            , (me.gujun.android.taggroup.TagGroup) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each view in slots 0 to 9 has its tag cleared once it has been mapped.
        this.btnChiDao.setTag(null);
        this.btnChoYKien.setTag(null);
        this.btnLuuTam.setTag(null);
        this.btnTaoMoiToTrinh.setTag(null);
        this.btnThongQua.setTag(null);
        this.lnPheDuyet.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOtherInformation.setTag(null);
        this.tvThongTinPheDuyet.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback138 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 8);
        mCallback136 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 6);
        mCallback134 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 4);
        mCallback132 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback137 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 7);
        mCallback135 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 5);
        mCallback133 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback131 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Sets the listener flag so the first executeBindings pass attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only flag 0x10 remains; this is the flag that reattaches
        // every click handler in executeBindings. This also replaces the all-ones starting value
        // of mDirtyFlags when the constructor calls this method.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so the next pass rebinds their views too.
        searchUser.invalidateAll();
        searchLanhDaoPheDuyet.invalidateAll();
        searchBanPhoiHopLienQuan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one, because
        // executeBindings runs their bindings as well.
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        if (searchLanhDaoPheDuyet.hasPendingBindings()) {
            return true;
        }
        if (searchBanPhoiHopLienQuan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id of the benefitViewModel variable
        if (58 == variableId) {
            setBenefitViewModel((pm.baoviet.office.ui.statement.benefit.BenefitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefitViewModel(@Nullable pm.baoviet.office.ui.statement.benefit.BenefitViewModel BenefitViewModel) {
        // Sets flag 0x8, announces property 58 to observers and schedules a rebind. No branch of
        // executeBindings tests 0x8; the new model takes effect because each click handler reads
        // mBenefitViewModel when it fires.
        this.mBenefitViewModel = BenefitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
        searchLanhDaoPheDuyet.setLifecycleOwner(lifecycleOwner);
        searchBanPhoiHopLienQuan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLanhDaoPheDuyet((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 1 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
            case 2 :
                return onChangeSearchBanPhoiHopLienQuan((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0x1 only when the whole included binding changed. Any other field id returns
     * false, which reports no change.
     */
    private boolean onChangeSearchLanhDaoPheDuyet(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchLanhDaoPheDuyet, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, applied to searchUser with flag 0x2.
     */
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, applied to searchBanPhoiHopLienQuan with flag 0x4.
     */
    private boolean onChangeSearchBanPhoiHopLienQuan(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchBanPhoiHopLienQuan, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
        // Only the 0x10 flag from invalidateAll rewires the listeners, and flags 0x1 to 0x8 lead
        // to no view change here. For example, after setBenefitViewModel alone the flags are 0x8,
        // so this block is skipped and only the included passes below run.
        if ((dirtyFlags & 0x10L) != 0) {

            // Pairs each view with a source id and a view model method: btnChiDao 6 chiDao,
            // btnChoYKien 8 choYKien, btnLuuTam 4 luuTam, btnTaoMoiToTrinh 5 taoMoiToTrinh,
            // btnThongQua 7 yKien, mboundView2 2 onChooseAttachFile, tvOtherInformation 1
            // expandCollapseInfoOther, and tvThongTinPheDuyet 3 expandCollapseThongTinPheDuyet.
            com.utils.BindingUtils.clickWithDebounce(this.btnChiDao, this.mCallback136);
            com.utils.BindingUtils.clickWithDebounce(this.btnChoYKien, this.mCallback138);
            com.utils.BindingUtils.clickWithDebounce(this.btnLuuTam, this.mCallback134);
            com.utils.BindingUtils.clickWithDebounce(this.btnTaoMoiToTrinh, this.mCallback135);
            com.utils.BindingUtils.clickWithDebounce(this.btnThongQua, this.mCallback137);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView2, this.mCallback132);
            com.utils.BindingUtils.clickWithDebounce(this.tvOtherInformation, this.mCallback131);
            com.utils.BindingUtils.clickWithDebounce(this.tvThongTinPheDuyet, this.mCallback133);
        }
        // Runs any pending bindings of the three included layouts after this binding's own work.
        executeBindingsOn(searchUser);
        executeBindingsOn(searchLanhDaoPheDuyet);
        executeBindingsOn(searchBanPhoiHopLienQuan);
    }

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.expandCollapseInfoOther();
                }
                break;
            }
            case 2: {
                // Id 2 comes from mboundView2 (slot 2), the only handler on a view that has no
                // public field.
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.onChooseAttachFile();
                }
                break;
            }
            case 3: {
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.expandCollapseThongTinPheDuyet();
                }
                break;
            }
            case 4: {
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.luuTam();
                }
                break;
            }
            case 5: {
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.taoMoiToTrinh();
                }
                break;
            }
            case 6: {
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.chiDao();
                }
                break;
            }
            case 7: {
                // Id 7 comes from btnThongQua, so tapping that button ends in yKien().
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.yKien();
                }
                break;
            }
            case 8: {
                // Id 8 comes from btnChoYKien, so tapping that button ends in choYKien().
                pm.baoviet.office.ui.statement.benefit.BenefitViewModel benefitViewModel = mBenefitViewModel;
                boolean benefitViewModelJavaLangObjectNull = (benefitViewModel) != (null);
                if (benefitViewModelJavaLangObjectNull) {


                    benefitViewModel.choYKien();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLanhDaoPheDuyet
        flag 1 (0x2L): searchUser
        flag 2 (0x4L): searchBanPhoiHopLienQuan
        flag 3 (0x8L): benefitViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
