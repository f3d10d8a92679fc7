/*
 * Concrete binding for the task layout: mapBindings fills seven slots, slot 0 with the root
 * LinearLayout and the rest from the id table, and the constructor passes them to the parent class
 * in its parameter order. mDirtyFlags, guarded by the instance lock, records pending passes, with
 * invalidateAll scheduling the first one. setVariable accepts a single id for the view model, and
 * executeBindings only consumes the flags.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.view.ViewTaskViewModel;

public class FragmentViewTaskBindingImpl extends FragmentViewTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow this table: rl_tab 1, ln_tab 2, tab_one 3, tab_two 4, tab_three 5 and the pager
    // 6, which with the root at 0 gives the count of 7 used below.
    sViewsWithIds.put(R.id.rl_tab, 1);
    sViewsWithIds.put(R.id.ln_tab, 2);
    sViewsWithIds.put(R.id.tab_one, 3);
    sViewsWithIds.put(R.id.tab_two, 4);
    sViewsWithIds.put(R.id.tab_three, 5);
    sViewsWithIds.put(R.id.view_pager_view_task, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Begins at -1, every bit set, so a pass is pending from the start.
   */
  private long mDirtyFlags = -1L;
  public FragmentViewTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentViewTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Maps the slots onto the name-ordered parameters: lnTab gets slot 2 ahead of rlTab's slot 1,
    // and tabThree gets slot 5 ahead of tabTwo's slot 4. Changing the id table requires changing
    // these indexes too.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (ViewPager) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag puts this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with the full-rebind bit rather than adding to them.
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
    // Accepts id 102 only; every other id returns false.
    if (102 == variableId) {
      setViewTaskModel((ViewTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewTaskModel(@Nullable ViewTaskViewModel ViewTaskModel) {
    // Stores the model without marking anything dirty.
    this.mViewTaskModel = ViewTaskModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and reset atomically under the lock, so hasPendingBindings turns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
