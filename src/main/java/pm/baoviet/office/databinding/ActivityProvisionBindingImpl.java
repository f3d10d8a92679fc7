/*
 * Binds the provision layout, whose only bound view is its root ConstraintLayout. A long of dirty
 * bits is guarded by synchronizing on this object. The constructor calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. hasPendingBindings reports any bit that is set, and
 * executeBindings takes the bits and clears them. The ProvisionViewModel arrives through
 * setVariable or setProvisionModel, and both only store the reference.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.ui.provision.ProvisionViewModel;

public class ActivityProvisionBindingImpl extends ActivityProvisionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, so mapBindings finds only the tagged root.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityProvisionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // An array of size 1 holds just the root, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityProvisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings relied on comes before setRootTag, which stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor reaches this line, so a new binding always starts with bit 0x2
                // pending.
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
        // Any id other than this one returns false and leaves mProvisionModel as it was.
        if (50 == variableId) {
            setProvisionModel((ProvisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvisionModel(@Nullable ProvisionViewModel ProvisionModel) {

        // Only the field is assigned. No bit is set and no rebind is requested.
        this.mProvisionModel = ProvisionModel;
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
            // Clearing the bits here makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
