/*
 * Concrete binding for fragment_task_list that only resolves views. The root RelativeLayout sits
 * at slot 0 and the seven id-bearing views at slots 1 to 7. It observes no fields and binds no
 * expressions, so executeBindings only clears the dirty flags, and setting the TaskListViewModel
 * just stores it.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaskListBindingImpl extends FragmentTaskListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no embedded layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_tab, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_one, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_two, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_three, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.view_pager_task, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.rfalCreateTask, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rfabCreateTask, 7);
    }

    /**
     * The 8 is the root slot plus the seven ids mapped above.
     */
    public FragmentTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[7]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root at slot 0 is the only slot missing from sViewsWithIds, and its tag is reset
        // after mapping.
        this.rlTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; executeBindings discards it without
                // touching any view.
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
        // 116 is the model's variable id; any other id returns false.
        if (116 == variableId) {
            setTaskListModel((pm.baoviet.office.ui.task.tasklist.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskListModel(@Nullable pm.baoviet.office.ui.task.tasklist.TaskListViewModel TaskListModel) {
        // Only stores the model: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, so observers of this binding are not told of the change.
        this.mTaskListModel = TaskListModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, but no view depends on them. A pass
            // therefore only empties the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
