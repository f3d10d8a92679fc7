/*
 * Concrete binding for fragment_preview_all that resolves two views and applies nothing to them
 * when it rebinds: the ConstraintLayout root in slot 0 and the WebView in slot 1. mapBindings
 * fills a 2-slot array from the root using sViewsWithIds. The constructor passes slot 1 to the
 * parent and keeps slot 0 itself. Pending work is a dirty-flag word guarded by synchronized(this):
 * invalidateAll sets it to 0x2 and executeBindings clears it, while setPreviewAllViewModel only
 * stores the reference.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentPreviewAllBindingImpl extends FragmentPreviewAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewer is the only id-keyed entry. Slot 0 is the root, which is why mapBindings below is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.viewer, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPreviewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        // The parent has no field for the root ConstraintLayout, so this class keeps its own
        // reference. It clears the root's plain tag before setRootTag records the binding there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x2, so hasPendingBindings stays true until the next
                // executeBindings.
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
        // Only variable id 99 is accepted. Any other id returns false.
        if (99 == variableId) {
            setPreviewAllViewModel((pm.baoviet.office.ui.preview.all.PreviewAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewAllViewModel(@Nullable pm.baoviet.office.ui.preview.all.PreviewAllViewModel PreviewAllViewModel) {
        this.mPreviewAllViewModel = PreviewAllViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock keeps an invalidateAll that arrives
            // afterwards from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
