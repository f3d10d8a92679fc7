/*
 * Binds the task-receive fragment layout to a TaskReceiveViewModel and routes clicks on its six
 * clickable views to that model. The constructor maps the layout's views into an array, hands them
 * to the parent binding's fields, creates one debounced callback per clickable view and marks the
 * binding dirty. The first executeBindings pass then sets the swipe colour and attaches those
 * callbacks. Each click is later dispatched by source id to dashboardListener, expand or collapse
 * on whatever model is set at that moment. Setting a new model needs no rebind to take effect.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.uat.R;

/**
 * Implements both debounce listener interfaces, so each callback object calls back into this
 * binding with its own source id, from 1 to 6.
 */
public class FragmentTaskReceiveBindingImpl extends FragmentTaskReceiveBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams.Listener, pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 9 to 19 hold views found by id,
     * while slots 0 to 8 hold the tagged views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id must map to a distinct index below the 20 slots given to mapBindings, or the
        // constructor's casts would pick up the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_item, 9);
        sViewsWithIds.put(R.id.load_more, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 11);
        sViewsWithIds.put(R.id.viewSearch, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_search, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.spinner_ban, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.multi_nguoi_phoi_hop, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_danh_sach, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_task, 19);
    }
    /**
     * Root FrameLayout at slot 0; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // click callbacks
    private final BindingUtils.OnClickWithDebounceWithParams mCallback6;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback4;
    private final BindingUtils.OnClickWithDebounce mCallback2;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback7;
    private final BindingUtils.OnClickWithDebounceWithParams mCallback5;
    private final BindingUtils.OnClickWithDebounce mCallback3;

    public FragmentTaskReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 20-slot array, by tag for the bound views and by
        // the id table above for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTaskReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields of the model are watched, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (pm.baoviet.office.widget.DateChooser) bindings[17]
            , (pm.baoviet.office.widget.DateChooser) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[14]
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
        // Clears the binding tags set during mapping so they do not stay on the views after the
        // walk.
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
        setRootTag(root);
        // listeners
        mCallback6 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 5);
        mCallback4 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 3);
        mCallback2 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback7 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 6);
        mCallback5 = new pm.baoviet.office.generated.callback.OnClickWithDebounceWithParams(this, 4);
        mCallback3 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // Sets flag 1, so the first executeBindings pass attaches the listeners below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by flag 1 alone. Flag
                // 1 is the only bit executeBindings acts on.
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
        // 43 is the id of the model variable, the same id this binding notifies in
        // setTaskReceiveModel. Any other id is refused and reported back as false.
        if (43 == variableId) {
            setTaskReceiveModel((pm.baoviet.office.ui.task.receive.TaskReceiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskReceiveModel(@Nullable pm.baoviet.office.ui.task.receive.TaskReceiveViewModel TaskReceiveModel) {
        // Written outside the lock. The click handlers read this field at click time, so a model
        // set after binding is used by the next click.
        this.mTaskReceiveModel = TaskReceiveModel;
        synchronized(this) {
            // Flag 0 marks the model as changed. executeBindings binds no expression to the model,
            // so this bit alone leads to no view updates.
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the flags under the lock, so a set that arrives during this pass marks
        // the binding dirty again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
        // Runs only for flag 1. For example, after construction the flags are 0x2 and the
        // listeners are attached, but after setTaskReceiveModel alone they are 0x1 and this block
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // The 1 is passed straight to BindUtils.setSwipeColor; what it selects is decided
            // there.
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskFour, mCallback7);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskOne, mCallback4);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskThree, mCallback6);
            com.utils.BindingUtils.clickWithDebounceWithParams(this.taskTwo, mCallback5);
            com.utils.BindingUtils.clickWithDebounce(this.tvCol, mCallback3);
            com.utils.BindingUtils.clickWithDebounce(this.tvExp, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce1(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            // With no model set, the click is ignored.
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.dashboardListener(callbackArg_0);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.dashboardListener(callbackArg_0);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.dashboardListener(callbackArg_0);
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.dashboardListener(callbackArg_0);
            }
            break;
        }
        }
    }
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            // As for the tiles, the click does nothing until a model is set.
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.expand();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            pm.baoviet.office.ui.task.receive.TaskReceiveViewModel taskReceiveModel = mTaskReceiveModel;
            // taskReceiveModel != null
            boolean taskReceiveModelJavaLangObjectNull = false;

            taskReceiveModelJavaLangObjectNull = (taskReceiveModel) != (null);
            if (taskReceiveModelJavaLangObjectNull) {

                taskReceiveModel.collapse();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): taskReceiveModel
    flag 1 (0x2L): null
flag mapping end*/
