/*
 * Binds the scan-code layout. mapBindings fills six slots: the root ConstraintLayout, found by its
 * tag, and five views found by id. The five views are handed to the ActivityScanCodeBinding base.
 * Dirty bits are guarded by synchronizing on this object: invalidateAll sets 0x2 and requests a
 * rebind, and executeBindings takes and clears the bits. The ScanCodeViewModel is only stored when
 * it is set.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.scancode.ScanCodeViewModel;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are array slots. Slot 0 is reserved for the root, which is found by its tag.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.scannerView, 2);
        sViewsWithIds.put(R.id.containerDeCodeInfo, 3);
        sViewsWithIds.put(R.id.listViewInfoDevice, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityScanCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 6: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScanCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the base constructor in its parameter order: 5 button, 3
        // containerDeCodeInfo, 1 guideline, 4 listViewInfoDevice and 2 scannerView.
        super(bindingComponent, root, 0, (Button) bindings[5], (ConstraintLayout) bindings[3], (Guideline) bindings[1], (RecyclerView) bindings[4], (CodeScannerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reached from the constructor, so a new binding starts with this bit pending.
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
        // Any other id returns false and leaves mScanModel unchanged.
        if (98 == variableId) {
            setScanModel((ScanCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanModel(@Nullable ScanCodeViewModel ScanModel) {

        // Only the reference is stored. No dirty bit is set and no rebind is requested.
        this.mScanModel = ScanModel;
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
            // Clearing the bits makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
