/*
 * Binds the personal-task fragment layout to a TaskPersonalViewModel stored as the task receive
 * model. It finds the layout's views once and wires debounced click listeners on two text views
 * and four task tiles. Each click goes to the model as it is at click time. Pending work is kept
 * in a 64-bit dirty mask guarded by the instance lock: setters and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the mask. Only bit 0x2 does any
 * view work, so the listeners are attached on the first full pass and are not rebuilt when the
 * model changes.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

import pm.baoviet.office.R;

public class FragmentTaskPersonalBindingImpl extends FragmentTaskPersonalBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener, pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 9 to 19 of the bindings array.
        // Slots 0 to 8 hold the tagged views: 0 is the root FrameLayout, 1 the swipeRefreshLayout,
        // 2 a LinearLayout, 3 tvExp, 4 tvCol, and 5 to 8 taskOne, taskTwo, taskThree and taskFour.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_item_task_person, 9);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 10);
        sViewsWithIds.put(R.id.nest_scroll_view, 11);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.viewSearch, 12);
        sViewsWithIds.put(R.id.ln_search, 13);
        sViewsWithIds.put(R.id.edt_task_name, 14);
        sViewsWithIds.put(R.id.date_start, 15);
        sViewsWithIds.put(R.id.date_end, 16);
        sViewsWithIds.put(R.id.quickSearchView, 17);
        sViewsWithIds.put(R.id.ln_danh_sach, 18);
        sViewsWithIds.put(R.id.rcv_task, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final BindingUtils.OnClickWithDebounce mCallback69;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback72;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback70;
    private final BindingUtils.OnClickWithDebounce mCallback68;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback73;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback71;

    public FragmentTaskPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 20-slot array, one more than the
        // highest slot used (19). It fills slots 0 to 8 by tag and the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTaskPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false. Each cast reads a fixed slot that must agree with sViewsWithIds; for
        // example, slot 16 is date_end and slot 15 is date_start.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.DateChooser) bindings[16]
            , (pm.baoviet.office.widget.DateChooser) bindings[15]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[9]
            , (pm.baoviet.office.widget.QuickSearchView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (pm.baoviet.office.widget.CustomTask) bindings[8]
            , (pm.baoviet.office.widget.CustomTask) bindings[5]
            , (pm.baoviet.office.widget.CustomTask) bindings[7]
            , (pm.baoviet.office.widget.CustomTask) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to flag bound views, so only the
        // tagged views in slots 0 to 8 need it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.taskFour.setTag(null);
        this.taskOne.setTag(null);
        this.taskThree.setTag(null);
        this.taskTwo.setTag(null);
        this.tvCol.setTag(null);
        this.tvExp.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback69 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback72 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 5);
        mCallback70 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 3);
        mCallback68 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback73 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 6);
        mCallback71 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 4);
        // This only requests the first pass; it runs when the framework executes pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It narrows the all-ones initial mask to the one
                // bit executeBindings acts on, and also drops any pending 0x1 bit, which causes no
                // view work anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the 0x1 model bit, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false and changes nothing. A value
        // of another type fails at the cast with ClassCastException.
        if (43 == variableId) {
            setTaskReceiveModel((pm.baoviet.office.ui.task.personal.TaskPersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskReceiveModel(@Nullable pm.baoviet.office.ui.task.personal.TaskPersonalViewModel TaskReceiveModel) {
        // The field is written before the bit is set, and the click callbacks read this field
        // directly. A new model, or null, therefore takes effect on the next click even though
        // executeBindings ignores bit 0x1.
        this.mTaskReceiveModel = TaskReceiveModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that property 43 changed.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, and the pass works on the copy. A
            // setter that runs during the pass sets bits in the fresh mask and schedules another
            // pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.personal.TaskPersonalViewModel taskReceiveModel = mTaskReceiveModel;

        // This block runs only on a full invalidation (bit 0x2): the swipe colour and the six
        // debounced listeners are set once. A model-only change (0x1) skips it, because the
        // listeners look up the model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, (int)1);
            BindingUtils.clickWithDebounceWithParams(this.taskFour, this.mCallback73);
            BindingUtils.clickWithDebounceWithParams(this.taskOne, this.mCallback70);
            BindingUtils.clickWithDebounceWithParams(this.taskThree, this.mCallback72);
            BindingUtils.clickWithDebounceWithParams(this.taskTwo, this.mCallback71);
            BindingUtils.clickWithDebounce(this.tvCol, this.mCallback69);
            BindingUtils.clickWithDebounce(this.tvExp, this.mCallback68);
        }
    }
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        // taskReceiveModel
        pm.baoviet.office.ui.task.personal.TaskPersonalViewModel taskReceiveModel = mTaskReceiveModel;
        // taskReceiveModel != null
        boolean taskReceiveModelJavaLangObjectNull1 = false;



        // With a null model the click is dropped without error; for example, tapping tvExp before
        // setTaskReceiveModel does nothing. Id 1 expands and id 2 collapses.
        switch(sourceId) {
            case 1: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {



                    taskReceiveModel.expand();
                }
                break;
            }
            case 2: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {



                    taskReceiveModel.collapse();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClickWithDebounce1(int sourceId, android.view.View callbackArg_0 ) {
        // localize variables for thread safety
        // taskReceiveModel
        pm.baoviet.office.ui.task.personal.TaskPersonalViewModel taskReceiveModel = mTaskReceiveModel;
        // taskReceiveModel != null
        boolean taskReceiveModelJavaLangObjectNull1 = false;



        // All four tiles (ids 3 to 6) call the same dashboardListener with the clicked View, so
        // the model can tell them apart only by that View.
        switch(sourceId) {
            case 3: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {




                    taskReceiveModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 4: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {




                    taskReceiveModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 5: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {




                    taskReceiveModel.dashboardListener(callbackArg_0);
                }
                break;
            }
            case 6: {
                // taskReceiveModel != null
                taskReceiveModelJavaLangObjectNull1 = (taskReceiveModel) != (null);
                if (taskReceiveModelJavaLangObjectNull1) {




                    taskReceiveModel.dashboardListener(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskReceiveModel
        flag 1 (0x2L): null
    flag mapping end*/
}
