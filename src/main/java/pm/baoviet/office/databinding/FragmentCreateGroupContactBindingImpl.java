/*
 * Completes the create-group-contact binding by mapping a RelativeLayout root, the camera image
 * and the name field into a bindings array. The two views are passed to the superclass, and the
 * root is kept privately. One dirty-flag word, guarded by the binding's lock, records pending
 * work. The constructor finishes with invalidateAll, which sets that word and requests a rebind.
 * The view model is only stored, and executeBindings only clears the flags, so no view is written
 * from the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentCreateGroupContactBindingImpl extends FragmentCreateGroupContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image takes slot 1 and the edit text takes slot 2, which matches the casts in the
        // private constructor, while slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_camera, 1);
        sViewsWithIds.put(R.id.edt_user_name, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateGroupContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root plus the two listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves nothing observable to track, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with 0x2, which keeps
                // hasPendingBindings true until the next executeBindings runs.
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
        // Any id other than this one is rejected with false, so generic setVariable callers can
        // see the variable does not apply to this layout.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.groupcontact.create.CreateGroupContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pm.baoviet.office.ui.groupcontact.create.CreateGroupContactViewModel ViewModel) {
        // Storing the model here marks nothing dirty and schedules no rebind, because no binding
        // expression reads it.
        this.mViewModel = ViewModel;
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
            // Taking and zeroing the flags under the same lock used by invalidateAll keeps a flag
            // raised between the two steps from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
