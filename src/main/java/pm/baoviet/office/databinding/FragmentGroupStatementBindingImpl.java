/*
 * Looks up the group statement layout's views once, hands them to the abstract parent, and runs a
 * single binding step that sets the swipe refresh colour. Construction maps the view tree into an
 * index array, clears the lookup tags and calls invalidateAll. That call marks bit 0x2 dirty and
 * requests a rebind. executeBindings later consumes the flags and calls BindUtils.setSwipeColor.
 * Setting the model only stores it and leaves the flags untouched.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;
import pm.baoviet.office.utils.BindUtils;

public class FragmentGroupStatementBindingImpl extends FragmentGroupStatementBinding {

  /**
   * There are no included layouts, so mapBindings has nothing to merge in from include tags.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because the root,
    // swipeRefreshLayout and lnStatement are found through their binding tags instead, which is
    // why those three tags are cleared later.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.noItem, 3);
    sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 4);
    sViewsWithIds.put(R.id.nest_scroll_view, 5);
    sViewsWithIds.put(R.id.quickSearchView, 6);
    sViewsWithIds.put(R.id.tv_title_chart, 7);
    sViewsWithIds.put(R.id.view_title_chart, 8);
    sViewsWithIds.put(R.id.rl_view_pager, 9);
    sViewsWithIds.put(R.id.view_pager_chart, 10);
    sViewsWithIds.put(R.id.ln_so_tt, 11);
    sViewsWithIds.put(R.id.tv_so_tt, 12);
    sViewsWithIds.put(R.id.img_so_tt, 13);
    sViewsWithIds.put(R.id.ln_ten_tt, 14);
    sViewsWithIds.put(R.id.tv_ten_tt, 15);
    sViewsWithIds.put(R.id.img_ten_tt, 16);
    sViewsWithIds.put(R.id.ln_ngay_trinh, 17);
    sViewsWithIds.put(R.id.tv_ngay_trinh, 18);
    sViewsWithIds.put(R.id.img_ngay_trinh, 19);
    sViewsWithIds.put(R.id.ln_do_khan, 20);
    sViewsWithIds.put(R.id.tv_do_khan, 21);
    sViewsWithIds.put(R.id.img_do_khan, 22);
    sViewsWithIds.put(R.id.switchTaskDisplay, 23);
    sViewsWithIds.put(R.id.rcvToTrinh, 24);
    sViewsWithIds.put(R.id.rfabCreateStatement, 25);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentGroupStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 26 must cover the highest slot used, which is 25 for rfabCreateStatement.
    // A smaller size would put that view out of bounds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentGroupStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing observable is tracked, then casts each slot into the
    // parent's parameter order. For example, the first argument, imgDoKhan, comes from slot 22,
    // which the id table assigns to R.id.img_do_khan.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[14]
        , (android.view.View) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.view.View) bindings[3]
        , (pm.baoviet.office.widget.QuickSearchView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[25]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        , (android.view.View) bindings[8]
        );
    // The tags used to locate these views are no longer needed once they are mapped, so they are
    // cleared.
    this.lnStatement.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from the same view later.
    setRootTag(root);
    // Schedules the first binding pass. Until that pass runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them. This drops the all-ones start value and
        // leaves only 0x2, the one bit executeBindings checks.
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
    // Only variable id 2 is accepted, and its value is cast to the view model, so a value of
    // another type throws ClassCastException. Any other id returns false and leaves the model
    // unchanged.
    if (2 == variableId) {
      setGroupStatementModel((pm.baoviet.office.ui.statement.groupstatement.GroupStatementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroupStatementModel(@Nullable pm.baoviet.office.ui.statement.groupstatement.GroupStatementViewModel GroupStatementModel) {
    // Only stores the model. No flag is set and no rebind is requested, so views are not refreshed
    // by this call.
    this.mGroupStatementModel = GroupStatementModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding observes no local fields, so no field change can mark it
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the same lock used by invalidateAll, so a flag set on
    // another thread during this pass is kept for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs only when bit 0x2 is set, which happens after invalidateAll. A pass without that bit
    // does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        BindUtils.setSwipeColor(this.swipeRefreshLayout, (int)1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
