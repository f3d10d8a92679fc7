/*
 * Binds the report main layout, whose root RelativeLayout is also its containerMain field. Dirty
 * bits are guarded by synchronizing on this object. invalidateAll sets bit 0x2 and requests a
 * rebind, hasPendingBindings reports whether any bit is set, and executeBindings takes and clears
 * the bits. The ReportMainViewModel arrives through setVariable or its setter, and both only store
 * the reference.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.ui.reportmain.ReportMainViewModel;

public class ActivityReportMainBindingImpl extends ActivityReportMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, so mapBindings relies on the root tag alone.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ActivityReportMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 1: the root at slot 0, which is also containerMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityReportMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]);
        // Clears the tag used for lookup before setRootTag stores this binding on the root.
        this.containerMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, so every new binding starts with this bit pending.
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
        // Any other id returns false and leaves mBaoCaoMainModel unchanged.
        if (17 == variableId) {
            setBaoCaoMainModel((ReportMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaoCaoMainModel(@Nullable ReportMainViewModel BaoCaoMainModel) {

        // Only the field changes. No bit is set and no rebind is requested.
        this.mBaoCaoMainModel = BaoCaoMainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this runs, hasPendingBindings returns false until invalidateAll sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
}
