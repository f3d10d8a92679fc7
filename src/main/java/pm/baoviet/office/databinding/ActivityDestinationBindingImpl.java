/*
 * Finds the views of activity_destination and tracks whether a binding pass is pending, without
 * binding any expression into a view. The constructor builds a four-slot array of views: the root
 * LinearLayout at 0, kept privately, and three id-mapped views at 1 to 3. It passes them to the
 * base, tags the root and marks everything dirty. The setters and executeBindings share
 * mDirtyFlags under the object's lock. A model set after construction gives 0x2 | 0x1 = 0x3, and
 * the next executeBindings brings it back to 0.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_destination. Nothing is bound beyond the view model variable.
 */
public class ActivityDestinationBindingImpl extends ActivityDestinationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imv_home, container_destination and container_to_trinh take slots 1, 2 and 3; the
        // private constructor passes slots 2, 3 and 1 to the base in the order its parameters
        // expect.
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_home, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_destination, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_to_trinh, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The root has no id-mapped public field, so it is held privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass is due even when no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock; any nonzero value, including the all-ones starting value,
            // means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 108 is handled; any other id leaves the binding as it was and returns false.
        if (108 == variableId) {
            setDestinationViewModel((pm.baoviet.office.ui.statement.destination.DestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDestinationViewModel(@Nullable pm.baoviet.office.ui.statement.destination.DestinationViewModel DestinationViewModel) {
        // Stored before the flag is raised so a rebind started below reads the new model.
        this.mDestinationViewModel = DestinationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under 108, the id setVariable routes to this setter.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since the base was told there are zero local fields to
        // observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock keeps a concurrent setter's
            // bit from being lost; it lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): destinationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
