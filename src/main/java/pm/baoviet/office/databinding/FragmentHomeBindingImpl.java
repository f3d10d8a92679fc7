/*
 * Concrete home binding. It resolves 24 views into fixed slots, installs fifteen debounced click
 * callbacks once, and forwards each click to whatever HomeViewModel is current at that moment.
 * Every callback object carries a source id from 1 to 15. _internalCallbackOnClickWithDebounce1
 * switches on that id and calls pieChartListener for ids 1–6 (the status TextViews) or
 * dashboardListener for ids 7–15 (the task and statement tiles). invalidateAll sets the only flag
 * that executeBindings acts on. A new model sets a flag no step reads, because the callbacks fetch
 * mHomeViewModel at click time.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;

/**
 * The binding itself is the Listener; every OnClickWithDebounceWithParams object below is
 * constructed with this.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views have no binding tag and are found by id. Each number is the view's slot in the
    // bindings array, after the tagged slots 0–16.
    sViewsWithIds.put(R.id.nest_scroll_view, 17);
    sViewsWithIds.put(R.id.rl_chart, 18);
    sViewsWithIds.put(R.id.chart, 19);
    sViewsWithIds.put(R.id.ln_desc, 20);
    sViewsWithIds.put(R.id.ln_list_task, 21);
    sViewsWithIds.put(R.id.ln_list_statement, 22);
    sViewsWithIds.put(R.id.btnTimekeeping, 23);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  private final BindingUtils.OnClickWithDebounceWithParams mCallback89;
  /**
   * Field name and source id differ by 80 (mCallback87 carries id 7). The id, not the field name,
   * decides which listener a click reaches.
   */
  private final BindingUtils.OnClickWithDebounceWithParams mCallback87;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback86;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback94;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback84;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback92;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback82;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback90;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback88;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback85;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback83;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback95;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback81;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback93;
  private final BindingUtils.OnClickWithDebounceWithParams mCallback91;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 24 slots: 0–16 hold tagged views and 17–23 hold the views found through sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Fields are matched to slots by index, not in slot order: bindings[23] is btnTimekeeping
      // and bindings[1] is the SwipeRefreshLayout. The root at slot 0 has no parent-class field.
      super(bindingComponent, root, 0
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
      , (com.github.mikephil.charting.charts.PieChart) bindings[19]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[21]
      , (androidx.core.widget.NestedScrollView) bindings[17]
      , (android.widget.RelativeLayout) bindings[18]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      , (pm.baoviet.office.widget.CustomStatement) bindings[16]
      , (pm.baoviet.office.widget.CustomStatement) bindings[15]
      , (pm.baoviet.office.widget.CustomTask) bindings[11]
      , (pm.baoviet.office.widget.CustomTask) bindings[8]
      , (pm.baoviet.office.widget.CustomTask) bindings[10]
      , (pm.baoviet.office.widget.CustomStatement) bindings[12]
      , (pm.baoviet.office.widget.CustomStatement) bindings[13]
      , (pm.baoviet.office.widget.CustomStatement) bindings[14]
      , (pm.baoviet.office.widget.CustomTask) bindings[9]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // The root FrameLayout is kept here because FragmentHomeBinding declares no field for it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the marker tags on all seventeen tagged views (slots 0–16) now that they are
    // resolved; setRootTag then attaches this binding to root.
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.taskAllToTrinh.setTag(null);
    this.taskForward.setTag(null);
    this.taskFour.setTag(null);
    this.taskOne.setTag(null);
    this.taskThree.setTag(null);
    this.taskToTrinhChoDuyet.setTag(null);
    this.taskToTrinhDaDuyet.setTag(null);
    this.taskToTrinhTraVeTuChoi.setTag(null);
    this.taskTwo.setTag(null);
    this.tvBeHold.setTag(null);
    this.tvBehind.setTag(null);
    this.tvDone.setTag(null);
    this.tvHold.setTag(null);
    this.tvProgress.setTag(null);
    this.tvTodo.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 9);
    // invalidateAll is called only after every callback is assigned, because the rebind it
    // requests hands these callbacks to BindingUtils.
    mCallback87 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 7);
    mCallback86 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 6);
    mCallback94 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 14);
    mCallback84 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 4);
    mCallback92 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 12);
    mCallback82 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 2);
    mCallback90 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 10);
    mCallback88 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 8);
    mCallback85 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 5);
    mCallback83 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 3);
    mCallback95 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 15);
    mCallback81 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 1);
    mCallback93 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 13);
    mCallback91 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 11);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the constant bindings. It is the one bit executeBindings tests, so
        // setting it alone is enough to reinstall everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True right after construction, because invalidateAll leaves 0x2 set, and stays true
        // until executeBindings clears the word.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 29 is the single variable id this binding takes, and setHomeViewModel reuses it in
    // notifyPropertyChanged.
    if (29 == variableId) {
      setHomeViewModel((pm.baoviet.office.ui.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHomeViewModel(@Nullable pm.baoviet.office.ui.home.HomeViewModel HomeViewModel) {
    // The assignment is what clicks depend on. Callbacks read mHomeViewModel when a click arrives,
    // so the new model is used even though executeBindings does nothing for flag 0x1.
    this.mHomeViewModel = HomeViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under id 29, then schedules a rebind through the parent's
    // requestRebind.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and there is never a change to
    // report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock, so flags raised while the bindings run are kept for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        pm.baoviet.office.ui.home.HomeViewModel homeViewModel = mHomeViewModel;
        // Only the constant bit triggers work. For example, construction leaves 0x2, so the first
        // pass sets the swipe colour and all fifteen listeners. A later setHomeViewModel sets only
        // 0x1, so its pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
            // taskAllToTrinh gets mCallback95, whose id is 15, so a tap reaches dashboardListener.
            BindingUtils.clickWithDebounceWithParams(this.taskAllToTrinh, mCallback95);
            BindingUtils.clickWithDebounceWithParams(this.taskForward, mCallback94);
            BindingUtils.clickWithDebounceWithParams(this.taskFour, mCallback90);
            BindingUtils.clickWithDebounceWithParams(this.taskOne, mCallback87);
            BindingUtils.clickWithDebounceWithParams(this.taskThree, mCallback89);
            BindingUtils.clickWithDebounceWithParams(this.taskToTrinhChoDuyet, mCallback91);
            BindingUtils.clickWithDebounceWithParams(this.taskToTrinhDaDuyet, mCallback92);
            BindingUtils.clickWithDebounceWithParams(this.taskToTrinhTraVeTuChoi, mCallback93);
            BindingUtils.clickWithDebounceWithParams(this.taskTwo, mCallback88);
            // The status TextViews take ids 1–6, all routed to pieChartListener; tvBeHold carries
            // id 1.
            BindingUtils.clickWithDebounceWithParams(this.tvBeHold, mCallback81);
            BindingUtils.clickWithDebounceWithParams(this.tvBehind, mCallback85);
            BindingUtils.clickWithDebounceWithParams(this.tvDone, mCallback84);
            BindingUtils.clickWithDebounceWithParams(this.tvHold, mCallback86);
            BindingUtils.clickWithDebounceWithParams(this.tvProgress, mCallback83);
            BindingUtils.clickWithDebounceWithParams(this.tvTodo, mCallback82);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClickWithDebounce1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeViewModel.dashboardListener
        pm.baoviet.office.ui.home.HomeViewModel homeViewModelDashboardListener = null;
        // homeViewModel
        pm.baoviet.office.ui.home.HomeViewModel homeViewModel = mHomeViewModel;
        // homeViewModel.pieChartListener
        pm.baoviet.office.ui.home.HomeViewModel homeViewModelPieChartListener = null;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;



        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        // With no model set, a click is dropped without any call.
        if (homeViewModelJavaLangObjectNull) {




            // Each case passes the clicked view through unchanged. An id outside 1–15 matches no
            // case and does nothing.
            switch(sourceId) {
                // Id 9 comes from mCallback89 on taskThree.
                case 9: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 7 comes from mCallback87 on taskOne.
                case 7: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 6 comes from mCallback86 on tvHold.
                case 6: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 14 comes from mCallback94 on taskForward.
                case 14: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 4 comes from mCallback84 on tvDone.
                case 4: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 12 comes from mCallback92 on taskToTrinhDaDuyet.
                case 12: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 2 comes from mCallback82 on tvTodo.
                case 2: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 10 comes from mCallback90 on taskFour.
                case 10: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 8 comes from mCallback88 on taskTwo.
                case 8: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 5 comes from mCallback85 on tvBehind.
                case 5: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 3 comes from mCallback83 on tvProgress.
                case 3: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 15 comes from mCallback95 on taskAllToTrinh.
                case 15: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 1 comes from mCallback81 on tvBeHold.
                case 1: {
                    // homeViewModel.pieChartListener
                    homeViewModelPieChartListener = homeViewModel;
                    homeViewModelPieChartListener.pieChartListener(callbackArg_0);
                    break;
                }
                // Id 13 comes from mCallback93 on taskToTrinhTraVeTuChoi.
                case 13: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
                // Id 11 comes from mCallback91 on taskToTrinhChoDuyet.
                case 11: {
                    // homeViewModel.dashboardListener
                    homeViewModelDashboardListener = homeViewModel;
                    homeViewModelDashboardListener.dashboardListener(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
