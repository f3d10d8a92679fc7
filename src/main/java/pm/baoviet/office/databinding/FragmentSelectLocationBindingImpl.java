/*
 * Binds the select-location fragment layout, which has a ConstraintLayout root, a search EditText
 * and a RecyclerView, and holds a SelectLocationViewModel variable. The constructor maps the view
 * tree into a three-slot array. It hands slots 1 and 2 to the base class, keeps slot 0 as the
 * root, and then marks the binding dirty. executeBindings only clears the dirty flags, and no view
 * is written from the view model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationViewModel;

public class FragmentSelectLocationBindingImpl extends FragmentSelectLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id go to these array indices. Index 0 is kept for the root,
        // which is why mapBindings below asks for 3 slots.
        sViewsWithIds.put(R.id.edtSearAddress, 1);
        sViewsWithIds.put(R.id.recyclerAddress, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is passed straight to the private constructor, which casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has located it, so the tag is free for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 1 alone, the flag the mapping at
                // the bottom pairs with no variable.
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
        // Only variable id 28 is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (28 == variableId) {
            setSelectLocationViewModel((SelectLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectLocationViewModel(@Nullable SelectLocationViewModel SelectLocationViewModel) {
        // Only stores the reference. No dirty bit is raised and no rebind is requested.
        this.mSelectLocationViewModel = SelectLocationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. The local copy is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectLocationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
