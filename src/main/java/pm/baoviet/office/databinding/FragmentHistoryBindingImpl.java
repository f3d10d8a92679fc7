/*
 * Concrete binding for fragment_history. The static table gives six view ids the slots 1 to 6,
 * mapBindings fills a seven-slot array whose slot 0 is the root, and the private constructor
 * passes the slots to the base class in its parameter order, which differs from slot order.
 * mDirtyFlags, guarded by the instance lock, tracks pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it without writing to
 * any view.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.historyPager.HistoryViewModel;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the bindings[] indexes the constructor reads; for example
        // view_pager_task takes slot 4 and becomes viewPagerTask.
        sViewsWithIds.put(R.id.ln_tab, 1);
        sViewsWithIds.put(R.id.tabHistoryReport, 2);
        sViewsWithIds.put(R.id.tabHistoryExchangeIdeas, 3);
        sViewsWithIds.put(R.id.view_pager_task, 4);
        sViewsWithIds.put(R.id.rfalCreateTask, 5);
        // id taken from the uat package's R class
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rfabCreateTask, 6);
    }

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root and 1 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: lnTab is bindings[1],
        // rfabCreateTask bindings[6], rfalCreateTask bindings[5], rlTab bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[6]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root is rlTab here, so its plain tag is cleared through that field before setRootTag
        // records this binding on the root.
        this.rlTab.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind request sees all fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings answers true until executeBindings runs.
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
        // Only variable id 128 is handled; other ids return false and a mismatched type fails at
        // the cast.
        if (128 == variableId) {
            setHistoryViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryViewModel(@Nullable HistoryViewModel HistoryViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mHistoryViewModel = HistoryViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being dropped unread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local count 0), so nothing matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
