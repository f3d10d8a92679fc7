/*
 * Connects the fragment_history_report views to the abstract binding, stores the view model, and
 * applies the swipe colour. mapBindings fills a 16-slot array from the root using the id table
 * below. The private constructor passes those slots to the superclass in field order. Work pending
 * is tracked in the lock-guarded mDirtyFlags: invalidateAll sets bit 0x2 and requests a rebind,
 * and executeBindings clears it and colours swipeRefreshLayout through BindUtils. Setting the view
 * model marks nothing dirty.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentHistoryReportBindingImpl extends FragmentHistoryReportBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts.
    sIncludes = null;
    // Slots 0 and 1 are not listed; they are found by tag. no_item and load_more ids come from
    // pm.baoviet.office.uat.R, the rest from pm.baoviet.office.R. Slots follow the layout order:
    // start date views 6 to 8, end date views 9 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_item, 2);
    sViewsWithIds.put(R.id.load_more, 3);
    sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 4);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_date, 5);
    sViewsWithIds.put(pm.baoviet.office.R.id.edtContainerDateStartHistory, 6);
    sViewsWithIds.put(pm.baoviet.office.R.id.edtDateStartHistory, 7);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_start_history, 8);
    sViewsWithIds.put(pm.baoviet.office.R.id.edtContainerDateEndHistory, 9);
    sViewsWithIds.put(pm.baoviet.office.R.id.edtDateEndHistory, 10);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_end_history, 11);
    sViewsWithIds.put(pm.baoviet.office.R.id.ll_header_body, 12);
    sViewsWithIds.put(pm.baoviet.office.R.id.tv_ma_to_tring_his_pro, 13);
    sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_to_trinh_his_pro, 14);
    sViewsWithIds.put(pm.baoviet.office.R.id.rcv_history_report, 15);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentHistoryReportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots, indexes 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass fields, not the slots. For example, dateEndHistory is slot
    // 11 and comes first, dateStartHistory is slot 8, and swipeRefreshLayout is slot 0 near the
    // end.
    super(bindingComponent, root, 0
        , (pm.baoviet.office.widget.DateChooser) bindings[11]
        , (pm.baoviet.office.widget.DateChooser) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    // Slot 1 has no id in the table and is kept only here, privately.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Clears the lookup tags of the two tag-found views once they are captured.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings applies the swipe colour.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests; 0x1 is never used here.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
      // 33 is the only id accepted. Any other id returns false and leaves the model unchanged.
      if (33 == variableId) {
          setHistoryReportModel((pm.baoviet.office.ui.task.history.HistoryReportViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setHistoryReportModel(@Nullable pm.baoviet.office.ui.task.history.HistoryReportViewModel HistoryReportModel) {
      // Stores the reference only: no dirty bit is set, no rebind is requested, and
      // executeBindings never reads the model.
      this.mHistoryReportModel = HistoryReportModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0 means no observables are watched, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and reset together under the lock so that an invalidateAll racing
        // with this pass is not dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // When the bit is set, for example after the constructor's invalidateAll, the swipe colour is
    // applied once and the bit stays cleared until the next invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
