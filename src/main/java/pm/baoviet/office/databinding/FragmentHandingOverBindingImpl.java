/*
 * Concrete binding for fragment_handing_over. A static table gives six view ids the slots 1 to 6,
 * mapBindings fills a seven-slot array whose slot 0 is the root ConstraintLayout, and the private
 * constructor hands each slot to a base class field. Rebinding state lives in mDirtyFlags under
 * the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view. The single bindable variable is only
 * stored, so setting it neither marks the binding dirty nor triggers a rebind.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.handingover.HandOverViewModel;

public class FragmentHandingOverBindingImpl extends FragmentHandingOverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide which bindings[] index each field is read from; for example
        // btnCancel goes to slot 5, so bindings[5] becomes the base class's btnCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editContainerContent, 1);
        sViewsWithIds.put(R.id.editContent, 2);
        // id taken from the uat package's R class
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.pdfViewer, 3);
        sViewsWithIds.put(R.id.linearLayout14, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHandingOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus the six ids above; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHandingOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
        // Only variable id 142 is handled; any other id returns false and changes nothing, while a
        // value of the wrong type fails with ClassCastException at the cast.
        if (142 == variableId) {
            setHandingoverData((HandOverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandingoverData(@Nullable HandOverViewModel HandingoverData) {
        // Only the field changes: no dirty bit is set and requestRebind is not called, so
        // hasPendingBindings reports the same as before.
        this.mHandingoverData = HandingoverData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock as invalidateAll means no flag set by
            // another thread is cleared without first being read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every call reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
