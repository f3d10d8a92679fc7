/*
 * Connects a layout whose root is a NestedScrollView and which contains an ImageGridView to the
 * FragmentGridViewBinding fields, and keeps a GridViewFragViewModel reference. The constructor
 * fills a two-slot view array, stores the views, tags the root and calls invalidateAll. That sets
 * bit 0x2 and requests a rebind, and executeBindings later takes and clears every flag under the
 * same lock that hasPendingBindings reads.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.customview.ImageGridView;
import pm.baoviet.office.ui.viewgrid.GridViewFragViewModel;

public class FragmentGridViewBindingImpl extends FragmentGridViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 always holds the root, and this entry reserves slot 1 for the view with this id,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.vImageGridView, 1);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentGridViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGridViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageGridView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings returns true until the first executeBindings
        // pass clears it.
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
        // Only this id is accepted; any other id returns false. A value of another type passed
        // under this id fails the cast with ClassCastException, while null passes through.
        if (14 == variableId) {
            setGridViewFragModel((GridViewFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridViewFragModel(@Nullable GridViewFragViewModel GridViewFragModel) {
        // Only stores the model; it raises no dirty flag and requests no rebind.
        this.mGridViewFragModel = GridViewFragModel;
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
            // The flags are copied and zeroed inside one lock, so a flag set by another thread
            // after this point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
