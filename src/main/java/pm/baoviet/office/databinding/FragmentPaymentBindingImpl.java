/*
 * Concrete binding for fragment_payment. The static sViewsWithIds table gives each id-bearing
 * child a slot in the array that mapBindings fills from the root, and the private constructor
 * casts those slots into the parent's view fields, with the root RelativeLayout in slot 0. A long
 * dirty-flag word, guarded by synchronized(this), records pending work. invalidateAll sets it to
 * 0x2 and requests a rebind, while executeBindings only reads and clears it, applying nothing to
 * the views. The view-model setter stores the reference without touching the flags.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array. The root takes 0, so the five children use 1
        // through 5 and mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.tab_one, 2);
        sViewsWithIds.put(R.id.tab_two, 3);
        sViewsWithIds.put(R.id.tab_three, 4);
        sViewsWithIds.put(R.id.view_pager_payment, 5);
    }

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: tabThree comes from
        // slot 4 and tabTwo from slot 3. The 0 local-field count matches onFieldChange having no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.widget.NonSwipeViewPager) bindings[5]
            );
        // Clears the root view's plain tag. setRootTag then records this binding on the root so a
        // later bind call on that view can find it.
        this.rlTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x2, so hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only variable id 86 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (86 == variableId) {
            setPaymentFragViewModel((pm.baoviet.office.ui.statement.payment.fragment.PaymentFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentFragViewModel(@Nullable pm.baoviet.office.ui.statement.payment.fragment.PaymentFragViewModel PaymentFragViewModel) {
        this.mPaymentFragViewModel = PaymentFragViewModel;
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock keeps any flag set after this point for
            // the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
