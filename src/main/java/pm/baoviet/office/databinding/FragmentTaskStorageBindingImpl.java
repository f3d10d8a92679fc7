/*
 * Connects the task storage fragment's layout to a TaskStorageViewModel. The public constructor
 * walks the root view into a 35-slot array and casts each slot into the base class's view fields.
 * It then creates fourteen debounced click listeners, each built with a source id from 1 to 14.
 * The first bind pass, started by the 0x2 bit that invalidateAll sets, attaches those listeners to
 * their views and sets the swipe colour. A click comes back through one of the two
 * _internalCallback methods, which switch on the source id and forward to whatever model
 * mTaskStorageModel holds at that moment, doing nothing if it is null. Because the model is read
 * at click time, replacing it needs no re-attachment of listeners.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Implements both listener interfaces so the listener objects created in the constructor can call
 * back into this instance with their source id.
 */
public class FragmentTaskStorageBindingImpl extends FragmentTaskStorageBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams.Listener, pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17–34 of the bindings array; slots 0–16 are not listed here and are
     * exactly the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_item_task_send, 17);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 18);
        sViewsWithIds.put(R.id.nest_scroll_view, 19);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.viewSearch, 20);
        sViewsWithIds.put(R.id.ln_search, 21);
        sViewsWithIds.put(R.id.multi_ban, 22);
        sViewsWithIds.put(R.id.spinner_ban, 23);
        sViewsWithIds.put(R.id.edt_task_name, 24);
        sViewsWithIds.put(R.id.date_start, 25);
        sViewsWithIds.put(R.id.date_end, 26);
        sViewsWithIds.put(R.id.quickSearchView, 27);
        sViewsWithIds.put(R.id.viewLineMap, 28);
        sViewsWithIds.put(R.id.rl_chart, 29);
        sViewsWithIds.put(R.id.chart, 30);
        sViewsWithIds.put(R.id.ln_desc, 31);
        sViewsWithIds.put(R.id.switchTaskDisplay, 32);
        sViewsWithIds.put(R.id.ln_danh_sach, 33);
        sViewsWithIds.put(R.id.rcv_task_send, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 2's LinearLayout, like the root FrameLayout from slot 0 above it, has no field in the
     * base class, so it is held here only to have its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // callback
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback141;
    /**
     * The number in each callback name is 140 plus the source id it is built with, e.g.
     * mCallback148 carries id 8; the WithParams ones land in _internalCallbackOnClickWithDebounce1
     * with the clicked View, the plain ones in _internalCallbackOnClickWithDebounce with the id
     * alone.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback148;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback144;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback152;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback149;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback145;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback153;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback142;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback146;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback150;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback147;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback154;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback143;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback151;

    public FragmentTaskStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 35 because slots run from 0 to 34: 0–16 for the tagged views and
        // 17–34 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTaskStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has nothing
        // to handle; the casts must follow the base constructor's parameter order, or a view lands
        // in the wrong field or fails to cast.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[30]
            , (pm.baoviet.office.widget.DateChooser) bindings[26]
            , (pm.baoviet.office.widget.DateChooser) bindings[25]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[18]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.view.View) bindings[17]
            , (pm.baoviet.office.widget.QuickSearchView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[29]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[32]
            , (pm.baoviet.office.widget.CustomTask) bindings[16]
            , (pm.baoviet.office.widget.CustomTask) bindings[13]
            , (pm.baoviet.office.widget.CustomTask) bindings[15]
            , (pm.baoviet.office.widget.CustomTask) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[20]
            );
        // Clears the tag on every view taken from slots 0–16, so the markers mapBindings used to
        // find them do not stay on the views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.taskFour.setTag(null);
        this.taskOne.setTag(null);
        this.taskThree.setTag(null);
        this.taskTwo.setTag(null);
        this.tvBeHold.setTag(null);
        this.tvBehind.setTag(null);
        this.tvCol.setTag(null);
        this.tvDone.setTag(null);
        this.tvExp.setTag(null);
        this.tvHold.setTag(null);
        this.tvMap.setTag(null);
        this.tvProgress.setTag(null);
        this.tvThuGonMap.setTag(null);
        this.tvTodo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 8);
        mCallback144 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 4);
        mCallback152 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 12);
        mCallback149 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 9);
        mCallback145 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 5);
        mCallback153 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 13);
        mCallback141 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback146 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 6);
        mCallback142 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback154 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 14);
        mCallback150 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 10);
        mCallback147 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 7);
        mCallback143 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback151 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 11);
        // Only marks the first bind pass as pending; the pass itself runs later through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
        // executeBindings acts only on 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 76, cast to TaskStorageViewModel; any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (76 == variableId) {
            setTaskStorageModel((pm.baoviet.office.ui.task.luutru.TaskStorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskStorageModel(@Nullable pm.baoviet.office.ui.task.luutru.TaskStorageViewModel TaskStorageModel) {
        // Stores the model before raising 0x1, notifying property 76 and requesting a rebind;
        // since the click handlers read this field directly, a new model is used from the next
        // click on even though executeBindings does no work for 0x1 alone.
        this.mTaskStorageModel = TaskStorageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running meanwhile sets bits for
        // the next pass instead of having them wiped after being read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.luutru.TaskStorageViewModel taskStorageModel = mTaskStorageModel;
        // Runs when invalidateAll has set 0x2: attaches each listener to its view, e.g. tvTodo
        // gets mCallback145 (id 5), so a tap on it ends in pieChartListener; setSwipeColor
        // receives the literal 1.
        if ((dirtyFlags & 0x2L) != 0) {

            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskFour, this.mCallback154);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskOne, this.mCallback151);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskThree, this.mCallback153);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskTwo, this.mCallback152);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvBeHold, this.mCallback144);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvBehind, this.mCallback148);
            com.utils.BindingUtils.clickWithDebounce(this.tvCol, this.mCallback142);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvDone, this.mCallback147);
            com.utils.BindingUtils.clickWithDebounce(this.tvExp, this.mCallback141);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvHold, this.mCallback149);
            com.utils.BindingUtils.clickWithDebounce(this.tvMap, this.mCallback143);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvProgress, this.mCallback146);
            com.utils.BindingUtils.clickWithDebounce(this.tvThuGonMap, this.mCallback150);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvTodo, this.mCallback145);
        }
    }
    // callback impls
    public final void _internalCallbackOnClickWithDebounce1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean taskStorageModelJavaLangObjectNull = false;
        // Reads the model into a local once, so the null check and the call below use the same
        // reference even if setTaskStorageModel runs meanwhile on another thread.
        pm.baoviet.office.ui.task.luutru.TaskStorageViewModel taskStorageModel = mTaskStorageModel;
        // taskStorageModel != null
        taskStorageModelJavaLangObjectNull = (taskStorageModel) != (null);


        // Ids 4–9 (tvBeHold, tvTodo, tvProgress, tvDone, tvBehind, tvHold) all go to
        // pieChartListener and ids 11–14 (taskOne to taskFour) to dashboardListener, passing the
        // clicked View along; a null model, or an id with no case, makes the click do nothing.
        switch(sourceId) {
            case 4: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.dashboardListener(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Receives clicks from the four listeners built with OnClickWithDebounce, which pass no view.
     */
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        boolean taskStorageModelJavaLangObjectNull = false;
        pm.baoviet.office.ui.task.luutru.TaskStorageViewModel taskStorageModel = mTaskStorageModel;
        // taskStorageModel != null
        taskStorageModelJavaLangObjectNull = (taskStorageModel) != (null);


        // Id 1 comes from tvExp, 2 from tvCol, 3 from tvMap and 10 from tvThuGonMap; each calls a
        // no-argument model method and, as in the other handler, the call is skipped when no model
        // is set.
        switch(sourceId) {
            case 1: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.expand();
                }
                break;
            }
            case 2: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.collapse();
                }
                break;
            }
            case 3: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.expandMap();
                }
                break;
            }
            case 10: {
                if (taskStorageModelJavaLangObjectNull) {
                    taskStorageModel.collapseMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskStorageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
