/*
 * Connects a layout whose root view is itself a GridView to FragmentGridViewDocumentBinding, and
 * keeps a GridViewDocumentViewModel reference. No ids are mapped, so mapBindings fills a single
 * slot with the root, and that view becomes the gridView field. Construction ends with
 * invalidateAll. executeBindings only takes and clears the dirty flags, under the same lock that
 * hasPendingBindings uses.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.ui.viewgriddocument.GridViewDocumentViewModel;

public class FragmentGridViewDocumentBindingImpl extends FragmentGridViewDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentGridViewDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the GridView root is the only view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentGridViewDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridView) bindings[0]
            );
        // Here gridView and root are the same view, so its plain tag is cleared before setRootTag
        // attaches this binding to it.
        this.gridView.setTag(null);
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
        // Returns true only for this id. The model is stored without raising a dirty flag, so this
        // call on its own leads to no rebind.
        if (107 == variableId) {
            setGridViewDocumentModel((GridViewDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridViewDocumentModel(@Nullable GridViewDocumentViewModel GridViewDocumentModel) {
        this.mGridViewDocumentModel = GridViewDocumentModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
