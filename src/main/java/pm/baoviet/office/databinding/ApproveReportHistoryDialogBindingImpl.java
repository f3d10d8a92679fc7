/*
 * Binds the approve-report-history dialog layout across 10 view slots: a RelativeLayout root in
 * slot 0 and nine views found by id in slots 1 to 9. It accepts a ReportApproveViewModel under
 * variable id 24, but the setter only stores it. It sets no dirty bit, sends no notification and
 * requests no rebind. executeBindings only clears the flags, so no view in this layout reads the
 * model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.report.adapter.ReportApproveViewModel;

public class ApproveReportHistoryDialogBindingImpl extends ApproveReportHistoryDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; slot 0, the root, is left out and held separately in
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.rgr, 2);
        sViewsWithIds.put(R.id.rad_khong_phe_duyet_report_his, 3);
        sViewsWithIds.put(R.id.rad_tra_lai_report_his, 4);
        sViewsWithIds.put(R.id.rad_phe_duyet_report_his, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edt_approve_report_his, 6);
        sViewsWithIds.put(R.id.tv_bo_qua_his, 7);
        sViewsWithIds.put(R.id.tv_chap_nhan_his, 8);
        sViewsWithIds.put(R.id.tv_view_lich_su_his, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ApproveReportHistoryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ApproveReportHistoryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root is kept in this class's own field because the superclass has no field for it;
        // its tag is then cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 24 is the only accepted variable id; any other id returns false and stores nothing.
        if (24 == variableId) {
            setApproveHisModel((ReportApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveHisModel(@Nullable ReportApproveViewModel ApproveHisModel) {
        // Only stores the reference; getApproveHisModel returns it.
        this.mApproveHisModel = ApproveHisModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after a pass; no view is
            // updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ApproveHisModel
        flag 1 (0x2L): null
    flag mapping end*/
}
