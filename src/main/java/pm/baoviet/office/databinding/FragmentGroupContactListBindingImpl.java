/*
 * Concrete binding for the group contact list layout. It places nine views into an index-addressed
 * array, hands them to the parent constructor and applies one BindUtils.setSwipeColor call to the
 * SwipeRefreshLayout. Judging by the casts, slots 0 to 2 are the CoordinatorLayout root, the
 * SwipeRefreshLayout and a LinearLayout with no id entry, and slots 3 to 8 come from the id table.
 * The constructor calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings
 * then reads and clears the flags under a lock and acts only when that bit was set.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.ui.groupcontact.list.GroupContactListViewModel;
import pm.baoviet.office.utils.BindUtils;

public class FragmentGroupContactListBindingImpl extends FragmentGroupContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. For example,
        // load_more at 4 becomes the loadMore argument via bindings[4].
        sViewsWithIds.put(R.id.no_item, 3);
        sViewsWithIds.put(R.id.load_more, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.activityMain, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_group_contact, 8);
    }
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentGroupContactListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, the highest index used in the table and in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGroupContactListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatEditText) bindings[6]
            , (View) bindings[4]
            , (NestedScrollView) bindings[7]
            , (View) bindings[3]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.clRootView.setTag(null);
        // This LinearLayout has no id entry and is kept in a private field, taken from slot 2.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Storing the model sets no dirty bit, so this call does not
        // trigger executeBindings by itself.
        if (111 == variableId) {
            setViewModel((GroupContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GroupContactListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll or from the all-ones initial value. On the first pass
        // after construction the flags are 0x2, and 0x2 & 0x2 = 2, so the call runs. A pass with
        // no new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
