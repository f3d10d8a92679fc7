/*
 * Binds the report main screen layout: the public constructor finds the views with mapBindings and
 * hands them to the base class, and a dirty-flag word decides what executeBindings applies. Slots
 * 0 to 2 are found by their binding tags and slots 3 to 8 by the ids in sViewsWithIds. The only
 * work executeBindings does is set the swipe-refresh colour, once after each invalidateAll; the
 * view model is stored but never read here.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.ui.reportmain.ReportMainFragViewModel;
import pm.baoviet.office.utils.BindUtils;
import pm.baoviet.office.widget.CommonToolbar;
import pm.baoviet.office.widget.QuickSearchView;

public class FragmentReportMainBindingImpl extends FragmentReportMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, so every slot must stay
        // below the count of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.no_item_report_main, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.toolBar, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.nestScrollView, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.quickSearchView, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcvReport, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentReportMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in that slot, or building the binding throws
        // ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (View) bindings[3]
            , (NestedScrollView) bindings[6]
            , (View) bindings[4]
            , (QuickSearchView) bindings[7]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            , (CommonToolbar) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.llContent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just the initial-binding bit and schedules the
        // first binding pass.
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
        // Only variable id 57 is accepted; any other id stores nothing and returns false.
        if (57 == variableId) {
            setBaoCaoMainFragModel((ReportMainFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaoCaoMainFragModel(@Nullable ReportMainFragViewModel BaoCaoMainFragModel) {
        // Only the field changes: no dirty bit is raised and no rebind is requested, so nothing on
        // screen reacts to this call.
        this.mBaoCaoMainFragModel = BaoCaoMainFragModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any flag raised during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baoCaoMainFragModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
