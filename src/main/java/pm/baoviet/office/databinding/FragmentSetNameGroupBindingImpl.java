/*
 * Concrete binding for fragment_set_name_group, with a RelativeLayout root and eight views mapped
 * by id. mapBindings fills a nine-slot array. The private constructor passes slots 1 to 8 to the
 * base class in its parameter order, keeps slot 0 as the root, and invalidateAll marks the binding
 * dirty. setSetNameNewGroupModel only stores the model and executeBindings only clears the flags,
 * so no view is written from the model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupModel;

public class FragmentSetNameGroupBindingImpl extends FragmentSetNameGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvGroupName, 2);
        sViewsWithIds.put(R.id.edtGroupName, 3);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvContent, 4);
        sViewsWithIds.put(R.id.edtContent, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rcvData, 7);
        // Indices 1 to 8 must stay in step with the bindings[] casts in the private constructor.
        // mapBindings is sized 9 so that index 0 can hold the root.
        sViewsWithIds.put(R.id.tvNoItem, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSetNameGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 is one root plus the eight ids above. Shrinking it without updating
        // the table would leave indices out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetNameGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes edtContent, edtGroupName, line, llContent, rcvData,
        // tvContent, tvGroupName and tvNoItem in that order. The indices therefore read 5, 3, 6,
        // 1, 7, 4, 2, 8 rather than in sequence.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Frees the root view's tag once mapping has found it. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 1 set. hasPendingBindings then reports true until
                // executeBindings resets the flags to 0.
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
        // Variable id 12 is the only one this layout accepts. Other ids return false.
        if (12 == variableId) {
            setSetNameNewGroupModel((SetNameNewGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetNameNewGroupModel(@Nullable SetNameNewGroupModel SetNameNewGroupModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind.
        this.mSetNameNewGroupModel = SetNameNewGroupModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps out the flags under the lock. The local copy is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setNameNewGroupModel
        flag 1 (0x2L): null
    flag mapping end*/
}
