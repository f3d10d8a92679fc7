/*
 * Maps the check-in layout's three views into ActivityCheckInBinding and keeps a dirty-flag word,
 * but performs no view updates. executeBindings only clears the flags, and no listeners are
 * attached. The model setter just stores the reference, so in practice this binding serves as a
 * typed view holder.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCheckInBindingImpl extends ActivityCheckInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The toolbar and the container are found by id in slots 1 and 2, and slot 0
        // is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.toolbar, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_main, 2);
    }

    public ActivityCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (pm.baoviet.office.widget.CommonToolbar) bindings[1]
            );
        this.activityMain.setTag(null);
        setRootTag(root);
        // Bit 0x2 marks everything dirty; the rebind that follows only clears it.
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
        // Only variable id 23 is accepted and handed to setCheckInModel; any other id returns
        // false.
        if (23 == variableId) {
            setCheckInModel((pm.baoviet.office.ui.checkin.checkinActivity.CheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInModel(@Nullable pm.baoviet.office.ui.checkin.checkinActivity.CheckInViewModel CheckInModel) {
        // Stores the model without setting a dirty bit, notifying observers or requesting a
        // rebind, so nothing on screen reacts to the assignment.
        this.mCheckInModel = CheckInModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means hasPendingBindings returns false
        // afterwards, until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInModel
        flag 1 (0x2L): null
    flag mapping end*/
}
