/*
 * Concrete binding for fragment_parallel_serial: it locates the layout's views once, passes them
 * to the parent constructor, and keeps a dirty-flag word that records whether a rebind is pending.
 * Construction maps the views, tags the root, then marks the binding dirty and requests a rebind.
 * executeBindings later clears the flags but writes nothing to any view, and the model setter only
 * stores its argument, so no view is changed through this binding.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentParallelSerialBindingImpl extends FragmentParallelSerialBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, which is
        // why the array holds 11 entries for 10 ids. For example, R.id.rbPass goes to slot 3 and
        // reaches the parent as rbPass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgStatusApprove, 1);
        sViewsWithIds.put(R.id.rbNotPass, 2);
        sViewsWithIds.put(R.id.rbPass, 3);
        sViewsWithIds.put(R.id.rbReject, 4);
        sViewsWithIds.put(R.id.linearLayout15, 5);
        sViewsWithIds.put(R.id.etComment, 6);
        sViewsWithIds.put(R.id.viewer, 7);
        sViewsWithIds.put(R.id.layoutContainerContentApprove, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnAccept, 10);
    }

    public FragmentParallelSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot numbers in the static map. If an id moves to another slot
     * without this cast changing, the wrong view ends up in a field.
     */
    private FragmentParallelSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be found from that view later.
        this.containerApproveStatement.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so the flags end at 0x2 and a
        // bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with the read-and-clear in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 127 is accepted; any other id returns false and stores nothing. A value
        // of the wrong type throws ClassCastException.
        if (127 == variableId) {
            setParallelSerialData((pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only: no dirty bit is set and no rebind is requested.
     */
    public void setParallelSerialData(@Nullable pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel ParallelSerialData) {
        this.mParallelSerialData = ParallelSerialData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. hasPendingBindings then returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
