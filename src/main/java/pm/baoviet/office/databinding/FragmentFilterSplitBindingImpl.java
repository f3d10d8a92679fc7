/*
 * Binds the fragment_filter_split views to a FilterSplitViewModel. It maps the inflated views into
 * the parent's fields, sets the swipe colour and a debounced click on tvCol, and forwards that
 * click to the model's collapse. All binding state is one dirty-flag word guarded by
 * synchronized(this): 0x1 marks a new model and 0x2 marks a full invalidate. The constructor calls
 * invalidateAll, so the first executeBindings sees 0x2 and does the setup. Later
 * setFilterSplitModel calls set only 0x1, which executeBindings reads but does not act on. The
 * click callback reads the model when the click happens, so a model set after binding still
 * receives clicks.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentFilterSplitBindingImpl extends FragmentFilterSplitBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 (swipeRefreshLayout, lnSplit,
     * tvCol) are absent because those views are found by their binding tags instead, which is why
     * the constructor clears those three tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_item, 3);
        sViewsWithIds.put(R.id.load_more, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_filter, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_exp, 7);
        sViewsWithIds.put(R.id.viewSearch, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_search, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_ban, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.rl_chart, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.chart, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_desc, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_be_hold, 16);
        sViewsWithIds.put(R.id.tv_progress, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_todo, 18);
        sViewsWithIds.put(R.id.tv_done, 19);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_behind, 20);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_hold, 21);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_split, 22);
    }
    // OnClick Listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback1;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the word.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: slots 0 to 22, where slot 22 (rcvSplit) is the
        // highest id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentFilterSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable value is tracked. Each cast takes the slot
        // given in sViewsWithIds; for example, chart comes from slot 14 and rcvSplit from slot 22.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.PieChart) bindings[14]
                , (pm.baoviet.office.widget.DateChooser) bindings[12]
                , (pm.baoviet.office.widget.DateChooser) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (pm.baoviet.office.widget.CustomMultiSelect) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[8]
        );
        // Clears the binding tags on the three tag-mapped views now that they have been captured
        // into fields.
        this.lnSplit.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvCol.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Must come after mCallback1 is created, because the first executeBindings installs that
        // callback on tvCol.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x2. executeBindings acts only on 0x2, so this
            // reapplies the setup.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the same id that setFilterSplitModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (47 == variableId) {
            setFilterSplitModel((pm.baoviet.office.ui.task.split.list.FilterSplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterSplitModel(@Nullable pm.baoviet.office.ui.task.split.list.FilterSplitViewModel FilterSplitModel) {
        this.mFilterSplitModel = FilterSplitModel;
        synchronized (this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to property observers; requestRebind then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.split.list.FilterSplitViewModel filterSplitModel = mFilterSplitModel;
        // Runs only on the invalidate bit, so setting a model later does not reapply the swipe
        // colour or the click handler.
        if ((dirtyFlags & 0x2L) != 0) {
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
            com.utils.BindingUtils.clickWithDebounce(this.tvCol, this.mCallback1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Reads the model when the click happens; if no model is set, the click does nothing.
        pm.baoviet.office.ui.task.split.list.FilterSplitViewModel filterSplitModel = mFilterSplitModel;
        // filterSplitModel != null
        boolean filterSplitModelJavaLangObjectNull = false;

        filterSplitModelJavaLangObjectNull = (filterSplitModel) != (null);
        if (filterSplitModelJavaLangObjectNull) {


            filterSplitModel.collapse();
        }
    }
}
