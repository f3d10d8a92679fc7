/*
 * Connects the fragment_history_progress views to the abstract binding, stores the view model, and
 * applies the swipe colour. mapBindings fills a 7-slot array using the id table below, and the
 * private constructor hands those slots to the superclass. The lock-guarded dirty bit controls the
 * only binding step: invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears
 * the bits and colours swipeRefreshLayout. The view model setter does not touch the dirty bits.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentHistoryProgressBindingImpl extends FragmentHistoryProgressBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 and 1 are absent because those views are found by tag. no_item, load_more and
    // tv_name ids come from pm.baoviet.office.uat.R, the rest from pm.baoviet.office.R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_item, 2);
    sViewsWithIds.put(R.id.load_more, 3);
    sViewsWithIds.put(pm.baoviet.office.R.id.toolBar, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(pm.baoviet.office.R.id.rcv_history_report, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHistoryProgressBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the opinion demo layout, the LinearLayout is slot 0 here and the swipeRefreshLayout
    // is slot 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (pm.baoviet.office.widget.CommonToolbar) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Both tagged views have their lookup tags cleared once they are captured.
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings applies the swipe colour.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests only 0x2; this class never sets or tests 0x1.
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
      // 25 is the only id routed to the view model setter. Any other id returns false, telling the
      // caller the value was not taken.
      if (25 == variableId) {
          setProgressHistoryViewModel((pm.baoviet.office.ui.tgroup.history.ProgressHistoryViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setProgressHistoryViewModel(@Nullable pm.baoviet.office.ui.tgroup.history.ProgressHistoryViewModel ProgressHistoryViewModel) {
      // Only stores the reference. It sets no dirty bit and requests no rebind, and
      // executeBindings never reads the view model.
      this.mProgressHistoryViewModel = ProgressHistoryViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are snapshotted and zeroed under the lock so a concurrent invalidateAll is
        // kept for the next pass.
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
