/*
 * Connects the payment activity's layout to its binding fields. The constructor collects three
 * views through mapBindings: the root LinearLayout, the toolbar and the container FrameLayout. It
 * passes them to the ActivityPaymentBinding base and then marks the whole layout dirty. A
 * PaymentViewModel can arrive through setVariable or its setter. executeBindings only takes and
 * clears the dirty bits, so no view is updated from the model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel;
import pm.baoviet.office.widget.CommonToolbar;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // the root, which is found by its tag rather than by an id, so the numbering starts at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size is 3: the root plus the two id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (LinearLayout) bindings[0], (CommonToolbar) bindings[1]);
        // Clears the tag that mapBindings used to find this view. setRootTag then stores this
        // binding on the root.
        this.llRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout. Assigning it, instead of OR-ing, drops any
                // other pending bit.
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
        // Only this one id is accepted. Any other id leaves the model unchanged and returns false.
        if (150 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {

        // Only the reference is stored. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mPaymentViewModel = PaymentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock that invalidateAll uses, so a
            // flag set while binding runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
