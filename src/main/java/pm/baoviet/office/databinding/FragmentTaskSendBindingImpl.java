/*
 * Connects the task-send fragment layout to a TaskSendViewModel and sends clicks on its text
 * labels and CustomTask tiles to that model. The constructor maps the root's views into a 35-slot
 * array and hands the named views to the parent binding. It then builds fourteen debounced click
 * callbacks, each tagged with a source id, and calls invalidateAll. Whenever the invalidate flag
 * is set, executeBindings attaches those callbacks to their views. On a click, the callback passes
 * its source id back to one of the two _internalCallback methods, which read the current model and
 * call the matching method on it, or do nothing if no model is set.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

/**
 * Implements both debounced click listener interfaces, so each callback object built in the
 * constructor can call back into this instance with its own source id.
 */
public class FragmentTaskSendBindingImpl extends FragmentTaskSendBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams.Listener, pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which covers slots 17 to 34. For
        // example, R.id.chart lands in slot 30 and reaches the parent as the PieChart. Slots 0 to
        // 16 are not in this table.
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
     * This slot 2 LinearLayout, like the slot 0 root above it, is kept here rather than in the
     * parent, and the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The number in each callback's name does not match its source id. For example, mCallback59 is
     * created with source id 6 and attached to tvProgress, so trace a click through the
     * constructor and executeBindings rather than by name.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback59;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback67;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback55;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback62;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback56;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback63;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback57;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback65;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback64;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback60;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback58;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback54;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback66;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounceWithParams mCallback61;

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // taskSendModel
        pm.baoviet.office.ui.task.send.TaskSendViewModel taskSendModel = mTaskSendModel;
        // taskSendModel != null
        boolean taskSendModelJavaLangObjectNull = false;



        // Source ids 1, 2, 3 and 10 come from the parameterless callbacks on tvExp, tvCol, tvMap
        // and tvThuGonMap. The model is read into a local once, so the same reference is both
        // null-checked and called, and a click with no model set is ignored.
        switch(sourceId) {
            // Id 1 is tvExp through mCallback54.
            case 1: {
                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {


                    taskSendModel.expand();
                }
                break;
            }
            // Id 2 is tvCol through mCallback55.
            case 2: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {


                    taskSendModel.collapse();
                }
                break;
            }
            // Id 3 is tvMap through mCallback56.
            case 3: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {


                    taskSendModel.expandMap();
                }
                break;
            }
            // Id 10 is tvThuGonMap through mCallback63; it is the only parameterless callback
            // whose id falls outside 1 to 3.
            case 10: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {


                    taskSendModel.collapseMap();
                }
                break;
            }
        }
    }
    /**
     * Handles the callbacks that pass on the clicked View. Ids 4 to 9 come from six status labels
     * and all go to pieChartListener, while ids 11 to 14 come from the four CustomTask tiles and
     * all go to dashboardListener. The model can therefore tell the views apart only by the View
     * it receives.
     */
    @Override
    public final void _internalCallbackOnClickWithDebounce1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // taskSendModel
        pm.baoviet.office.ui.task.send.TaskSendViewModel taskSendModel = mTaskSendModel;
        // taskSendModel != null
        boolean taskSendModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 4 is tvBeHold through mCallback57. The cases below follow as 5 tvTodo, 6
            // tvProgress, 7 tvDone, 8 tvBehind and 9 tvHold.
            case 4: {
                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 5: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 6: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 7: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 8: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            case 9: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.pieChartListener(callbackArg_0);
                }
                break;
            }
            // Ids 11 to 14 are taskOne, taskTwo, taskThree and taskFour, in that order.
            case 11: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 12: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 13: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 14: {

                taskSendModelJavaLangObjectNull = (taskSendModel) != (null);
                if (taskSendModelJavaLangObjectNull) {




                    taskSendModel.dashboardListener(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks root and fills an array of 35 entries, slots 0 to 34, using sViewsWithIds
     * for the slots it lists. The private constructor then reads the views out of that array by
     * index.
     */
    public FragmentTaskSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTaskSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which is why onFieldChange has nothing to handle.
        // Each index here must match the view's slot, or the cast throws or the wrong view is
        // stored in the parent's field.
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
        // Clears the tag on each view in slots 0 through 16 now that each is held in a field.
        // setRootTag then ties this binding to root.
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
        setRootTag(root);
        // listeners
        mCallback59 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 6);
        // Each callback holds this binding and a source id. These ids are what the two
        // _internalCallback switches dispatch on, so any new id needs a matching case there.
        mCallback67 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 14);
        mCallback55 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback62 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 9);
        mCallback56 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback63 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 10);
        mCallback57 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 4);
        mCallback65 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 12);
        mCallback64 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 11);
        mCallback60 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 7);
        mCallback58 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 5);
        mCallback54 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback66 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 13);
        mCallback61 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 8);
        // Sets only flag 0x2 and requests a rebind, so the first executeBindings attaches every
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 is dropped. This has no effect on
                // executeBindings, which tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag is set, including the all-ones start value before the
        // constructor's invalidateAll replaces it.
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
        // Accepts only variable id 55, the same id that setTaskSendModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a non-null
        // value of another type makes the cast throw ClassCastException.
        if (55 == variableId) {
            setTaskSendModel((pm.baoviet.office.ui.task.send.TaskSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskSendModel(@Nullable pm.baoviet.office.ui.task.send.TaskSendViewModel TaskSendModel) {
        // executeBindings never reads the model, and the click callbacks read mTaskSendModel when
        // a click arrives. A new model, or null, therefore takes effect on the next click even
        // though flag 0x1 triggers no work.
        this.mTaskSendModel = TaskSendModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0, so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during binding then
        // sets fresh flags and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // taskSendModel
        pm.baoviet.office.ui.task.send.TaskSendViewModel taskSendModel = mTaskSendModel;

        // Only flag 0x2, which invalidateAll sets, attaches the listeners; a model change setting
        // 0x1 alone does nothing here. Running this again reattaches the same callback objects, so
        // no duplicates are created.
        if ((dirtyFlags & 0x2L) != 0) {
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskFour, mCallback67);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskOne, mCallback64);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskThree, mCallback66);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskTwo, mCallback65);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvBeHold, mCallback57);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvBehind, mCallback61);
            com.utils.BindingUtils.clickWithDebounce(this.tvCol, mCallback55);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvDone, mCallback60);
            com.utils.BindingUtils.clickWithDebounce(this.tvExp, mCallback54);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvHold, mCallback62);
            com.utils.BindingUtils.clickWithDebounce(this.tvMap, mCallback56);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvProgress, mCallback59);
            com.utils.BindingUtils.clickWithDebounce(this.tvThuGonMap, mCallback63);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.tvTodo, mCallback58);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskSendModel
        flag 1 (0x2L): null
    flag mapping end*/
}
