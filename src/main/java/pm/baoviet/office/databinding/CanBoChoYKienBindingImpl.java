/*
 * Concrete binding for can_bo_cho_y_kien. The constructor collects the layout's ten views by slot
 * through mapBindings, hands nine of them to the parent, and keeps the root RelativeLayout itself.
 * One long of dirty flags tracks pending work: the constructor and invalidateAll set it,
 * requestRebind schedules a pass, and executeBindings resets it to zero. No view is written from
 * the model, so setting the model only stores it.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CanBoChoYKienBindingImpl extends CanBoChoYKienBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root,
        // so these ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.imgClose, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.rgr, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_tra_lai_report_his, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_phe_duyet_report_his, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.rad_khong_phe_duyet_report_his, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.edt_approve_report_his, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_bo_qua_his, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_chap_nhan_his, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_view_lich_su_his, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CanBoChoYKienBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the root in slot 0 plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CanBoChoYKienBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match a slot in sViewsWithIds; for example, slot 6 is the edit field and
        // slot 5 is rad_khong_phe_duyet_report_his. A mismatch would make a cast throw or give a
        // field the wrong view.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the binding into a dirty state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Only variable id 24 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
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
        // Stores the model without setting dirty flags or calling notifyPropertyChanged, so
        // changing the model schedules no rebind.
        this.mApproveHisModel = ApproveHisModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered here and no change is
        // ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses; afterwards
        // hasPendingBindings returns false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
