/*
 * Implements the fragment_report binding by locating its six views once and keeping a dirty-flag
 * word that records what needs rebinding. Setting the view model marks bit 0x1, notifies observers
 * and requests a rebind, while invalidateAll marks bit 0x2. executeBindings then takes and clears
 * the flags under the object lock. No view property depends on the model here, so a rebind changes
 * nothing on screen and only empties the pending state.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_report. Nothing is bound beyond the view model variable.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the array returned by mapBindings. Slot 0
        // is the root, so the ids take slots 1 to 5. For example, frame_tab lands in slot 2 and is
        // passed on as frameTab.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_tab, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.frame_tab, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_one, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_three, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.view_pager_bao_cao, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root layout sits in slot 0 and has its tag cleared once it is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the runtime can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs in the constructor after the all-ones field initializer, so a new
                // binding starts with exactly 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, which tells the
        // caller the variable was not accepted.
        if (139 == variableId) {
            setBaoCaoFragModel((pm.baoviet.office.ui.report.report.ReportHomeFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaoCaoFragModel(@Nullable pm.baoviet.office.ui.report.report.ReportHomeFragViewModel BaoCaoFragModel) {
        this.mBaoCaoFragModel = BaoCaoFragModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting a model makes them 0x3
            // until executeBindings clears them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 139, that setVariable checks, so observers of this binding learn of
        // the new model.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A flag set by a setter on
        // another thread is therefore either in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baoCaoFragModel
        flag 1 (0x2L): null
    flag mapping end*/
}
