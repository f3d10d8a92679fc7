/*
 * Concrete binding for the proposal bill layout. It finds every view with an id in one pass over
 * the inflated hierarchy, hands those views to FragmentProposalBillBinding and tracks pending work
 * in a bit mask. Construction maps the views into a 25-slot array, tags the root and calls
 * invalidateAll, which sets a dirty bit and asks for a rebind. executeBindings later clears that
 * mask. The view model is stored when set, but no view reads from it here and no observable field
 * is watched, so each rebind pass only resets the flags.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentProposalBillBindingImpl extends FragmentProposalBillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // and ids fill slots 1 to 24, which is why the count passed below is 25. A slot here must
        // match the index the private constructor reads for the same field; for example,
        // R.id.bill_date maps to 18 and billDate reads bindings[18].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_proposal, 1);
        sViewsWithIds.put(R.id.rl_contain, 2);
        sViewsWithIds.put(R.id.ln_bill, 3);
        sViewsWithIds.put(R.id.switch_bill, 4);
        sViewsWithIds.put(R.id.tv_other_information, 5);
        sViewsWithIds.put(R.id.ln_add_image, 6);
        sViewsWithIds.put(R.id.tv_attachment, 7);
        sViewsWithIds.put(R.id.img_add_image, 8);
        sViewsWithIds.put(R.id.rcv_image_selected, 9);
        sViewsWithIds.put(R.id.edt_bill_name, 10);
        sViewsWithIds.put(R.id.edt_money_before_tax, 11);
        sViewsWithIds.put(R.id.spn_tax_percent, 12);
        sViewsWithIds.put(R.id.edt_money_tax, 13);
        sViewsWithIds.put(R.id.edt_bill_summary, 14);
        sViewsWithIds.put(R.id.edt_bill_number, 15);
        sViewsWithIds.put(R.id.edt_bill_sign, 16);
        sViewsWithIds.put(R.id.edt_mst, 17);
        sViewsWithIds.put(R.id.bill_date, 18);
        sViewsWithIds.put(R.id.edt_department, 19);
        sViewsWithIds.put(R.id.edt_address, 20);
        sViewsWithIds.put(R.id.img_cancel, 21);
        sViewsWithIds.put(R.id.img_save, 22);
        sViewsWithIds.put(R.id.btn_back, 23);
        sViewsWithIds.put(R.id.btn_next, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is pending from creation; the constructor's
     * invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProposalBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be passed to super, and super must come first, so the array is computed
        // in this delegating call and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentProposalBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match the view type
        // at that slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.DateChooser) bindings[18]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[23]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[24]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[20]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[10]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[15]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[16]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[14]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[19]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[11]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[13]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, and setRootTag then stores this
        // binding on root so ViewDataBinding can find it from the view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from racing with the read-and-clear in executeBindings and the
        // check in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later rather than running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted, and it is routed to setProposalBillViewModel through an
        // unchecked cast, so a variable of any other type throws ClassCastException. Any other id
        // returns false and leaves state unchanged.
        if (34 == variableId) {
            setProposalBillViewModel((pm.baoviet.office.ui.proposal.bill.ProposalBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProposalBillViewModel(@Nullable pm.baoviet.office.ui.proposal.bill.ProposalBillViewModel ProposalBillViewModel) {
        // Stores the reference only: no dirty bit is raised and no rebind is requested.
        this.mProposalBillViewModel = ProposalBillViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed. Returning false tells ViewDataBinding that
        // no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask under the lock, so hasPendingBindings reports false
        // afterwards. No view is written from the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
