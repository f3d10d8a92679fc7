/*
 * Connects the notification detail layout to a NotiDetailViewModel. The public constructor asks
 * mapBindings to fill four view slots: slot 0 is the root and slots 1 to 3 are the ids listed in
 * sViewsWithIds. It then hands these views to the parent constructor. mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.ui.noti.detail.NotiDetailViewModel;

public class FragmentDetailNotiBindingImpl extends FragmentDetailNotiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; for example
        // tv_title_noti lands in bindings[1], which the private constructor passes as the last
        // view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_noti, 1);
        sViewsWithIds.put(R.id.tv_content_noti, 2);
        sViewsWithIds.put(R.id.tv_time_noti, 3);
    }

    public FragmentDetailNotiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailNotiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root view, then setRootTag links the
        // root back to this binding.
        this.itemNoti.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        if (111 == variableId) {
            setViewModel((NotiDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotiDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
