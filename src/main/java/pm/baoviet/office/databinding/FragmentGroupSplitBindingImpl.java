/*
 * Binds the fragment_group_split layout to a SplitGroupViewModel, including a nested
 * multiselect_executor_window binding kept in searchUser. The constructor maps 16 slots, reserves
 * one watched field for that nested binding, and invalidates. invalidateAll sets bit 0x4 and also
 * invalidates searchUser. executeBindings attaches the debounced save click and the swipe colour
 * only on 0x4, and runs searchUser's bindings on every pass. A save click comes back through
 * _internalCallbackOnClickWithDebounce, which calls save on the model if one is set.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

public class FragmentGroupSplitBindingImpl extends FragmentGroupSplitBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 slots; setIncludes records that the view in slot 1 contains one include
        // of multiselect_executor_window whose binding goes in slot 5, which the constructor
        // passes as searchUser.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"multiselect_executor_window"}
            , new int[] {5}
            , new int[] {pm.baoviet.office.R.layout.multiselect_executor_window});
        // Views found by id get slots 3, 4 and 6 to 15; slots 0 to 2 are the swipe layout, the
        // slot-1 container and the save button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.no_item, 3);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 4);
        sViewsWithIds.put(R.id.nest_scroll_view, 6);
        sViewsWithIds.put(R.id.ln_content_split, 7);
        sViewsWithIds.put(R.id.edt_ten_cong_viec, 8);
        sViewsWithIds.put(R.id.edt_noi_dung_cong_viec, 9);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_start_date, 10);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.spn_trong_so_cong_viec, 12);
        sViewsWithIds.put(R.id.multi_chon_nguoi_thuc_hien, 13);
        sViewsWithIds.put(R.id.spn_tan_suat_cap_nhat, 14);
        sViewsWithIds.put(R.id.rcv_split, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // click callbacks
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback188;

    /**
     * mapBindings fills a 16-element array using the include and id tables above, then delegates
     * to the private constructor.
     */
    public FragmentGroupSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGroupSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched field, local field 0, which onFieldChange handles as
        // searchUser.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[5]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[14]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (pm.baoviet.office.widget.DateChooser) bindings[11]
            , (pm.baoviet.office.widget.DateChooser) bindings[10]
            );
        this.btnSave.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickWithDebounce(this, 1);
        // Runs last so mCallback188 exists before the first executeBindings attaches it.
        invalidateAll();
    }

    /**
     * Sets 0x4, replacing any pending bits, and invalidates the included binding so both sides
     * rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        searchUser.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or the included one still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: id of the splitGroupModel variable
        if (1 == variableId) {
            setSplitGroupModel((pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings does not test; the save handler picks up the new model
     * because it reads mSplitGroupModel when clicked.
     */
    @Override
    public void setSplitGroupModel(@Nullable pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel SplitGroupModel) {
        this.mSplitGroupModel = SplitGroupModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is searchUser; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for any property change of the included binding; it sets bit 0x1 and
     * returns true, while other ids are ignored.
     */
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. Right after construction the copy is 0x4,
        // so the save listener and swipe colour are applied; a later setSplitGroupModel alone
        // yields 0x2 and skips that block.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel splitGroupModel = mSplitGroupModel;
        if ((dirtyFlags & 0x4L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.btnSave, mCallback188);
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
        // Runs outside the flag check, so the included binding is refreshed on every pass,
        // including passes set off by its own 0x1 bit.
        executeBindingsOn(searchUser);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // splitGroupModel != null
        boolean splitGroupModelJavaLangObjectNull = false;
        // splitGroupModel
        pm.baoviet.office.ui.task.split.splitgroup.SplitGroupViewModel splitGroupModel = mSplitGroupModel;
        // splitGroupModel != null
        splitGroupModelJavaLangObjectNull = (splitGroupModel) != (null);
        // There is one debounced source, so sourceId is not examined; the model is copied to a
        // local once, and a click with no model set does nothing.
        if (splitGroupModelJavaLangObjectNull) {


            splitGroupModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): splitGroupModel
        flag 2 (0x4L): null
    flag mapping end*/
}
