/*
 * Concrete binding for fragment_parcel. It collects the six id-bearing views plus the root into a
 * seven-slot array, passes them to the parent, and keeps the root privately. A single dirty-flag
 * word, guarded by the object's lock, records pending rebinds. invalidateAll sets it and
 * executeBindings clears it, and neither writes to any view. Setting the model only stores the
 * reference.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentParcelBindingImpl extends FragmentParcelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root; six ids plus the root give the
        // count of 7 passed to mapBindings. For example, R.id.view_pager_buu_pham fills slot 6 and
        // becomes viewPagerBuuPham.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.frame_tab, 2);
        sViewsWithIds.put(R.id.ln_tab, 3);
        sViewsWithIds.put(R.id.tab_one, 4);
        sViewsWithIds.put(R.id.tab_three, 5);
        sViewsWithIds.put(R.id.view_pager_buu_pham, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentParcelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentParcelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map: slot 2 is the FrameLayout, slot 1 the RelativeLayout, and so
        // on. Changing either side alone hands a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.widget.NonSwipeViewPager) bindings[6]
            );
        // The root LinearLayout sits in slot 0 and is stored here rather than in a public field;
        // its plain tag is then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, then marks it dirty so a first bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs into, the flags. This also overrides the all-ones value from
        // the field initializer.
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
        // Accepts only variable id 146, casting the value to ParcelFragViewModel; other ids return
        // false and leave the model unchanged.
        if (146 == variableId) {
            setParcelFragModel((pm.baoviet.office.ui.parcel.parcel.ParcelFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assignment only, so the binding does not become dirty when the model changes.
     */
    public void setParcelFragModel(@Nullable pm.baoviet.office.ui.parcel.parcel.ParcelFragViewModel ParcelFragModel) {
        this.mParcelFragModel = ParcelFragModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together; the copy is not used afterwards, so no view is
        // updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
