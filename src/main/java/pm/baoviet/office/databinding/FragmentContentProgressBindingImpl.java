/*
 * Completes the content progress binding by mapping the root LinearLayout and two id-listed views
 * into a bindings array, then handing those views to the superclass. Pending work is tracked in a
 * single dirty-flag word that is guarded by the binding's own lock. Setting the model only stores
 * it, and executeBindings only takes and clears the flags, so no view is written from the model.
 * The constructor ends by calling invalidateAll, which marks work as pending and requests a
 * rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentContentProgressBindingImpl extends FragmentContentProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the bindings array, and slot 0 is left free for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_evaluate, 1);
        sViewsWithIds.put(R.id.content_progress_task, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 holds the root and slots 1 and 2 hold the
        // two views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why the switch
        // in onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before this body, so the all-ones starting value is
                // replaced by 0x2 here, and hasPendingBindings stays true until executeBindings
                // clears it.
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
        // Only this one id is accepted, and any other id returns false so the caller can tell the
        // variable is not part of this layout.
        if (41 == variableId) {
            setContentTaskModel((pm.baoviet.office.ui.task.view.progress.ContentProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentTaskModel(@Nullable pm.baoviet.office.ui.task.view.progress.ContentProgressViewModel ContentTaskModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mContentTaskModel = ContentTaskModel;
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
            // The flags are read and zeroed under one lock, so a flag set afterwards by another
            // thread starts a new pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
