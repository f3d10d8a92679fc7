/*
 * Binds the split-task form by mapping a twenty-slot view array. The root, lnSplit and btnSave are
 * found by their tags in slots 0 to 2, and the other seventeen views come through the id table in
 * slots 3 to 19. The binding pass acts only on the full-invalidation bit 0x2L, which attaches a
 * debounced click handler to btnSave and sets the refresh colour. The save callback reads
 * mSplitModel at click time and calls save(), so a model swapped in through setSplitModel takes
 * effect without rewiring, even though the swap raises 0x1L and requests a rebind.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentSplitBindingImpl extends FragmentSplitBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the mapped array; slots 0 to 2 are absent
        // because those views are found by tag. Some keys come from the imported R class and
        // others from pm.baoviet.office.R, and each key must equal the id the inflated layout
        // gives that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_item, 3);
        sViewsWithIds.put(R.id.load_more, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_content_split, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_chon_don_vi, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_ten_cong_viec, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_noi_dung_cong_viec, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.spn_trong_so_cong_viec, 10);
        sViewsWithIds.put(R.id.tv_start_date, 11);
        sViewsWithIds.put(R.id.tv_end_date, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.spn_tan_suat_cap_nhat, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.spn_giao_boi, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_chon_nguoi_thuc_hien, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_trang_thai, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.switch_plan, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.switch_approve, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_split, 19);
    }
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback29;

    public FragmentSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slots 0 to 2 from tags plus slots 3 to 19 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot number from the id table or the tag order. For example, btnSave
        // comes from slot 2, and tvStartDate comes from slot 11 through tv_start_date.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[7]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[14]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[13]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[17]
            , (pm.baoviet.office.widget.DateChooser) bindings[12]
            , (pm.baoviet.office.widget.DateChooser) bindings[11]
            );
        // Only the three tag-found views have their tags reset; the id-mapped views keep their
        // tags.
        this.btnSave.setTag(null);
        this.lnSplit.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit, the only bit the binding pass responds to.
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
        // Id 91 is the only one routed to setSplitModel; any other id returns false.
        if (91 == variableId) {
            setSplitModel((pm.baoviet.office.ui.task.split.SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplitModel(@Nullable pm.baoviet.office.ui.task.split.SplitViewModel SplitModel) {
        this.mSplitModel = SplitModel;
        synchronized(this) {
            // Raises 0x1L, but executeBindings acts only on 0x2L, so this rebind changes no view.
            // The new model is used because the click callback reads the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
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
        pm.baoviet.office.ui.task.split.SplitViewModel splitModel = mSplitModel;
        // Only the full-invalidation bit enters this block, so the click hookup and swipe colour
        // are applied after construction or invalidateAll, not on every model change. For example,
        // setSplitModel alone leaves flags at 0x1L, and 0x1L & 0x2L = 0, so the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.utils.BindingUtils.clickWithDebounce(this.btnSave, this.mCallback29);
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        pm.baoviet.office.ui.task.split.SplitViewModel splitModel = mSplitModel;
        boolean splitModelJavaLangObjectNull = false;
        // A click before any model is set, or after it has been set to null, does nothing.
        splitModelJavaLangObjectNull = (splitModel) != (null);
        if (splitModelJavaLangObjectNull) {


            splitModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splitModel
    flag mapping end*/
}
