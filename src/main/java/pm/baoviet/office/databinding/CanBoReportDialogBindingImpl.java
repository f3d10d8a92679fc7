/*
 * Concrete binding for can_bo_report_dialog. mapBindings fills an 11-slot array: slot 0 holds the
 * root RelativeLayout, and slots 1 to 10 hold the ten views given ids below. The constructor
 * passes those ten views up positionally and then marks the binding dirty. The model setter only
 * stores its argument, and executeBindings only resets the dirty flags, so no view content ever
 * comes from the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CanBoReportDialogBindingImpl extends CanBoReportDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers chosen here are the array indices read in the private constructor; slot 0
        // is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.imgClose, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.rgr, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_tra_lai_report_his, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_phe_duyet_report_his, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_khong_phe_duyet_report_his, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_cho_y_kien, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edt_approve_report_his, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_bo_qua_his, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_chap_nhan_his, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_view_lich_su_his, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CanBoReportDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CanBoReportDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: slot 7 is the edit field, slot 6 is tvChoYKien, and slot
        // 10 is tvViewLichSuHis. Changing one side without the other would hand a field the wrong
        // view or fail a cast.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and asks for a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set here; executeBindings resets the whole value to zero.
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
        // Variable id 24 goes to setApproveHisModel; every other id returns false.
        if (24 == variableId) {
            setApproveHisModel((pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveHisModel(@Nullable pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel ApproveHisModel) {
        // Assigns the field only; no dirty bit is set and no rebind is requested, so the views do
        // not react to a new model.
        this.mApproveHisModel = ApproveHisModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock shared with invalidateAll, so a pending
        // invalidation is either seen by this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
