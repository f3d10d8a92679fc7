/*
 * Binds the timekeeping history screen's layout to a TimekeepingHistoryViewModel and handles the
 * back icon's click. The constructor has mapBindings fill a 41-slot view array, hands the typed
 * views to the superclass, creates the click callback and marks the binding fully dirty.
 * setTimekeepinghistoryModel stores the model and sets a dirty bit; executeBindings takes and
 * clears the dirty bits under the lock and attaches the back listener only when the full-refresh
 * bit is set. On a click, _internalCallbackOnClick reads whatever model is current at that moment
 * and calls goBack on it if it is non-null.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTimekeepingHistoryBindingImpl extends ActivityTimekeepingHistoryBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its fixed slot in the bindings array that
        // mapBindings fills. Slots 0 and 1 (the root and the back icon) are not listed here, and
        // the constructor clears the tags on exactly those two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.activityMain, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.appBarLayout, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_search, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_more, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.txtName, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.textView16, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_timekeeping, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.clOutside, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.clContainer, 10);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.btnSearch, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.editTextTextPersonName, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinnerType, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.layoutContainerBusinessDate, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.edtContainerBusinessStartDate, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.edtBusinessStartDate, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.edtContainerBusinessEndDate, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.edtBusinessEndDate, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.linearLayout12, 19);
        sViewsWithIds.put(pm.baoviet.office.R.id.cbRefuse, 20);
        sViewsWithIds.put(pm.baoviet.office.R.id.cbApprove, 21);
        sViewsWithIds.put(pm.baoviet.office.R.id.cbPending, 22);
        sViewsWithIds.put(pm.baoviet.office.R.id.recyclerUser, 23);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinnerDepartment, 24);
        sViewsWithIds.put(pm.baoviet.office.R.id.clReport, 25);
        sViewsWithIds.put(pm.baoviet.office.R.id.clReportPersonal, 26);
        sViewsWithIds.put(pm.baoviet.office.R.id.llBreakWork, 27);
        sViewsWithIds.put(pm.baoviet.office.R.id.imageView7, 28);
        sViewsWithIds.put(pm.baoviet.office.R.id.button5, 29);
        sViewsWithIds.put(pm.baoviet.office.R.id.llExplanation, 30);
        sViewsWithIds.put(pm.baoviet.office.R.id.imageView37, 31);
        sViewsWithIds.put(pm.baoviet.office.R.id.button35, 32);
        sViewsWithIds.put(pm.baoviet.office.R.id.llBusinessTravel, 33);
        sViewsWithIds.put(pm.baoviet.office.R.id.imageView317, 34);
        sViewsWithIds.put(pm.baoviet.office.R.id.button315, 35);
        sViewsWithIds.put(pm.baoviet.office.R.id.llCheckIn, 36);
        sViewsWithIds.put(pm.baoviet.office.R.id.guideline3, 37);
        sViewsWithIds.put(pm.baoviet.office.R.id.clReportDepartment, 38);
        sViewsWithIds.put(pm.baoviet.office.R.id.llApprovalExplanation, 39);
        sViewsWithIds.put(pm.baoviet.office.R.id.llApproveLeave, 40);
    }

    public ActivityTimekeepingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size, covering slots 0 through 40; 40 is the highest slot put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityTimekeepingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false. The casts must stay in the same order as the superclass
        // constructor's parameters, since each slot is matched to a view by position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[24]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings attaches the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending model bit 0x1 is
                // replaced by 0x2. Nothing is lost, because executeBindings does not test 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setter and executeBindings use.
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
        // 31 is the variable id this layout accepts, and the setter passes the same number to
        // notifyPropertyChanged. For any other id the method returns false and stores nothing.
        if (31 == variableId) {
            setTimekeepinghistoryModel((pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimekeepinghistoryModel(@Nullable pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel TimekeepinghistoryModel) {
        this.mTimekeepinghistoryModel = TimekeepinghistoryModel;
        synchronized(this) {
            // Flag 0 in the mapping below. executeBindings never tests this bit, so a new model
            // only changes what the click handler sees on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 31, then schedules a rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed object can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel timekeepinghistoryModel = mTimekeepinghistoryModel;
        // Only the full-refresh bit 0x2 attaches the listener. The callback does not capture the
        // model, so it does not need re-attaching when setTimekeepinghistoryModel runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivGoBack.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timekeepinghistoryModel != null
        boolean timekeepinghistoryModelJavaLangObjectNull = false;
        // timekeepinghistoryModel
        pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel timekeepinghistoryModel = mTimekeepinghistoryModel;



        // The model is read once into a local at click time. For example, a click before any model
        // is set, or after the model is set to null, does nothing.
        timekeepinghistoryModelJavaLangObjectNull = (timekeepinghistoryModel != null);
        if (timekeepinghistoryModelJavaLangObjectNull) {
            timekeepinghistoryModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timekeepinghistoryModel
        flag 1 (0x2L): null
    flag mapping end*/
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
}
