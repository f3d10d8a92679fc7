/*
 * Maps the task list layout's views into an index array, passes them to the parent, and tracks
 * pending work with a dirty flag. No binding expression is applied: executeBindings only clears
 * the flags. After the first pass, hasPendingBindings returns false until invalidateAll runs
 * again. Setting the model stores it without scheduling work.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentGroupTaskListBindingImpl extends FragmentGroupTaskListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 7. Slot 0 is the root, rlTab, which is located without an id, so its
    // tag is cleared after mapping.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ln_tab, 1);
    sViewsWithIds.put(R.id.tab_one, 2);
    sViewsWithIds.put(R.id.tab_two, 3);
    sViewsWithIds.put(R.id.tab_three, 4);
    sViewsWithIds.put(R.id.view_pager_task, 5);
    sViewsWithIds.put(R.id.rfalCreateTask, 6);
    sViewsWithIds.put(pm.baoviet.office.uat.R.id.rfabCreateTask, 7);
  }

  public FragmentGroupTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 8 covers slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentGroupTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts slots in the parent's parameter order. For example, rfabCreateTask takes slot 7 and
    // rlTab takes the root slot 0.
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
    this.rlTab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding sets, and it replaces the all-ones start value.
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
    // Only id 147 is accepted. Any other id returns false and leaves the model untouched, and a
    // value of the wrong type throws ClassCastException.
    if (147 == variableId) {
      setGroupTaskListModel((pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroupTaskListModel(@Nullable pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListViewModel GroupTaskListModel) {
    // Stores the model without setting a flag, so no rebind is requested.
    this.mGroupTaskListModel = GroupTaskListModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock is the whole pass. No view is changed.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
