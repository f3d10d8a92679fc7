/*
 * Connects the fragment_history_opinion_demo views to the abstract binding and runs its one
 * binding step, the swipe colour. A static table maps view ids to slots of the array that
 * mapBindings fills from the root. The private constructor passes those slots to the superclass in
 * field order. mDirtyFlags is guarded by the instance lock: invalidateAll sets a bit and requests
 * a rebind, and executeBindings clears it and calls BindUtils.setSwipeColor.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentHistoryOpinionDemoBindingImpl extends FragmentHistoryOpinionDemoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings gets a null include table.
    sIncludes = null;
    // Slots 0 and 1 are not in this table; those views are found by tag, and the constructor
    // clears their tags. Ids come partly from pm.baoviet.office.uat.R and partly from
    // pm.baoviet.office.R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_item, 2);
    sViewsWithIds.put(R.id.load_more, 3);
    sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 4);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_date, 5);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_start_history, 6);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_end_history, 7);
    sViewsWithIds.put(pm.baoviet.office.R.id.ll_header_body, 8);
    sViewsWithIds.put(pm.baoviet.office.R.id.tv_ma_to_tring_his_pro, 9);
    sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_to_trinh_his_pro, 10);
    sViewsWithIds.put(pm.baoviet.office.R.id.rcv_history_report, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentHistoryOpinionDemoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count, one per index 0 to 11 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryOpinionDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the swipeRefreshLayout, and slot 1 are the two views not keyed by id. Every other
    // argument is the view that sViewsWithIds maps to that slot, for example date_end_history to
    // slot 7.
    super(bindingComponent, root, 0
        , (pm.baoviet.office.widget.DateChooser) bindings[7]
        , (pm.baoviet.office.widget.DateChooser) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // Clears the lookup tags so a later tag-based search does not find these views again.
    this.mboundView1.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    // Links the binding to its root view so a later bind on that root can find it.
    setRootTag(root);
    // Leaves a pending bit set, so the first executeBindings applies the swipe colour.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit executeBindings tests in this class.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every variableId and stores nothing; this binding has no variable field.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a local field count of 0, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and resetting under the lock means an invalidateAll that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
