/*
 * Concrete binding for fragment_camera_checkin that finds the layout's views, records changes to
 * its one view-model variable in mDirtyFlags and asks the ViewDataBinding base to schedule
 * rebinds. Construction maps views by slot, tags the root and forces a full invalidate.
 * setVariable and setCameraCheckinViewModel both reach the same flag update. executeBindings
 * writes nothing to the views; it only takes and clears the pending flags.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_camera_checkin. Nothing is bound beyond the view model variable.
 */
public class FragmentCameraCheckinBindingImpl extends FragmentCameraCheckinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array built by mapBindings. Slot 0 is the root, so ids
        // start at 1, and the array size of 7 must exceed the highest slot, 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.constraint_layout_camera, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_take_photo, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.btnTimekeeping, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_take_again, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.layout_confirm, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.img_take, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCameraCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Slots are passed in the base constructor's parameter
        // order, not slot order, so btnTakeAgain comes from slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to swap the flags out, so
                // the two cannot interleave.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, e.g. 0x1 after a view model is set but before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 141 is accepted. Any other id leaves the binding unchanged and returns false,
        // and a value of the wrong type throws ClassCastException.
        if (141 == variableId) {
            setCameraCheckinViewModel((pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraCheckinViewModel(@Nullable pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinViewModel CameraCheckinViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind requested below always
        // sees the new value.
        this.mCameraCheckinViewModel = CameraCheckinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter running meanwhile leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraCheckinViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
