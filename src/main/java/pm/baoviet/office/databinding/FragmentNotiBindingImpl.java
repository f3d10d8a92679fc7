/*
 * Concrete fragment_noti binding. The static table gives slots 1 to 6 to the six id'd views,
 * mapBindings fills a seven-slot array with the root at slot 0, and the constructor hands the
 * views to the base in its parameter order. Setting notiModel marks bit 0x1, notifies observers
 * with the variable's id and schedules a rebind. executeBindings only clears the flags, because no
 * view expression reads the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_noti. Nothing is bound beyond the view model variable.
 */
public class FragmentNotiBindingImpl extends FragmentNotiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.noItem, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_noti, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.nestScrollView, 5);
        // Slot numbers follow this table, not the base constructor's parameter order. For example,
        // load_more sits in slot 6 but becomes the second argument below.
        sViewsWithIds.put(pm.baoviet.office.R.id.load_more, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments map as follows: bindings[1] is the search field, bindings[6] the load-more
        // view, bindings[5] the scroll view, bindings[2] the no-item view, bindings[3] the list
        // and bindings[4] the swipe-refresh layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-invalidate flag 0x2, so a pending model
                // change at 0x1 is folded into it.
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
        // Accepts only this id; other ids return false and leave the model untouched. A non-null
        // value of another type fails the cast.
        if (22 == variableId) {
            setNotiModel((pm.baoviet.office.ui.noti.list.NotiListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotiModel(@Nullable pm.baoviet.office.ui.noti.list.NotiListViewModel NotiModel) {
        this.mNotiModel = NotiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified and the rebind is requested outside the lock, after the dirty bit
        // is set.
        notifyPropertyChanged(22);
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
            // Taking and zeroing the flags under one lock ensures a concurrent setter's bit lands
            // either in this snapshot or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
