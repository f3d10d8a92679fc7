/*
 * Binds the task group layout to a TaskGroupViewModel and to an included toolbar binding. The
 * constructor maps the views, including the toolbar binding in slot 4, and creates two debounced
 * callbacks with source ids 1 and 2. It then calls invalidateAll. Dirty bit 0x1 marks a toolbar
 * change, 0x2 a model set and 0x4 a full invalidation; executeBindings attaches listeners only
 * under 0x4 but always flushes the toolbar. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the toolbar binding, so parent and child stay in step. Clicks
 * go by source id to the model current at click time and are ignored while it is null.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

public class ActivityTaskGroupBindingImpl extends ActivityTaskGroupBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the mapBindings call. Slot 1, the activityMain LinearLayout,
        // includes item_toolbar, and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_toolbar"},
            new int[] {4},
            new int[] {R.layout.item_toolbar});
        // The remaining views without expressions are found by id and put in slots 5 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 5);
        sViewsWithIds.put(R.id.tv_hi, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_title_task, 8);
        sViewsWithIds.put(R.id.container_task, 9);
    }
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback122;
    /**
     * mCallback122 carries source id 1 and goes on rlName; mCallback123 carries id 2 and goes on
     * ivGoBack.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback123;

    public ActivityTaskGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTaskGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.activityMain.setTag(null);
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback123 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only 0x4 pending; the toolbar is then invalidated too,
                // so its own bindings rerun.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller checking this binding sees
        // the child's state as well.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted; other ids return false and change nothing.
        if (44 == variableId) {
            setTaskGroupViewModel((pm.baoviet.office.ui.tgroup.TaskGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskGroupViewModel(@Nullable pm.baoviet.office.ui.tgroup.TaskGroupViewModel TaskGroupViewModel) {
        this.mTaskGroupViewModel = TaskGroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar uses the same lifecycle owner as this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty (bit 0x1) and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.tgroup.TaskGroupViewModel taskGroupViewModel = mTaskGroupViewModel;
        // Bits 0x1 and 0x2 alone do not reattach listeners; only a full invalidation (0x4) does.
        if ((dirtyFlags & 0x4L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.ivGoBack, mCallback123);
            com.utils.BindingUtils.clickWithDebounce(this.rlName, mCallback122);
        }
        // Runs on every pass, so pending toolbar bindings are flushed together with this binding's
        // own.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // taskGroupViewModel != null
        boolean taskGroupViewModelJavaLangObjectNull = false;
        // taskGroupViewModel
        pm.baoviet.office.ui.tgroup.TaskGroupViewModel taskGroupViewModel = mTaskGroupViewModel;


        // Example: a tap on ivGoBack fires mCallback123 with id 2 and calls goBack() on the model
        // current at tap time; with no model, nothing happens.
        switch(sourceId) {
            case 1: {
                // taskGroupViewModel != null
                taskGroupViewModelJavaLangObjectNull = (taskGroupViewModel) != (null);
                if (taskGroupViewModelJavaLangObjectNull) {




                    taskGroupViewModel.accountInfo();
                }
                break;
            }
            case 2: {
                // taskGroupViewModel != null
                taskGroupViewModelJavaLangObjectNull = (taskGroupViewModel) != (null);
                if (taskGroupViewModelJavaLangObjectNull) {




                    taskGroupViewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): taskGroupViewModel
        flag 2 (0x4L): taskGroupViewModel.null
    flag mapping end*/
}
