/*
 * Binds the task screen's views to a TaskViewModel and routes three debounced clicks to it. The
 * public constructor collects the views into a ten-slot array and passes them to the base class.
 * It then creates callbacks with source ids 1 to 3 and calls invalidateAll, whose dirty bit 0x2
 * makes the first executeBindings pass attach those callbacks to rlName, ivGoBack and tvDone.
 * setTaskModel stores the model and sets bit 0x1, which executeBindings does not act on. A click
 * reaches _internalCallbackOnClickWithDebounce, which reads the model current at that moment and
 * calls accountInfo, goBack or save, or does nothing while the model is null.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;

public class ActivityTaskBindingImpl extends ActivityTaskBinding implements OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and put in slots 4 to 9; slots 0 to 3
        // (root, rlName, ivGoBack, tvDone) are the tagged views the constructor later untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityMain, 4);
        sViewsWithIds.put(R.id.iv_banner, 5);
        sViewsWithIds.put(R.id.tv_hi, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_title_task, 8);
        sViewsWithIds.put(R.id.container_task, 9);
    }
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback16;
    /**
     * Each callback has a fixed source id that the dispatcher switches on: mCallback16 is id 1 on
     * rlName, mCallback17 is id 2 on ivGoBack, mCallback18 is id 3 on tvDone.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback17;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback18;

    public ActivityTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is tracked, which is why onFieldChange always
        // returns false; each cast must match the slot mapBindings filled.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to find these views are cleared, and setRootTag then stores this binding
        // on the root view.
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback17 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback18 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        // Called last so all three callbacks exist before the scheduled executeBindings reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 bit is dropped, and nothing is lost
                // because executeBindings only tests 0x2.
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
        // Only id 70 is accepted; any other id changes nothing and returns false, so the caller
        // knows the variable was not taken.
        if (70 == variableId) {
            setTaskModel((pm.baoviet.office.ui.task.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskModel(@Nullable pm.baoviet.office.ui.task.TaskViewModel TaskModel) {
        // Clicks read this field when they happen, so the next click uses a new model even before
        // the rebind runs.
        this.mTaskModel = TaskModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            // Snapshot and clear under the lock, so a change that arrives while bindings run sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.TaskViewModel taskModel = mTaskModel;

        // Listeners are attached only after a full invalidation. Setting a model (bit 0x1) skips
        // this, because the callbacks look the model up at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.ivGoBack, mCallback17);
            com.utils.BindingUtils.clickWithDebounce(this.rlName, mCallback16);
            com.utils.BindingUtils.clickWithDebounce(this.tvDone, mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // taskModel
        pm.baoviet.office.ui.task.TaskViewModel taskModel = mTaskModel;
        // taskModel != null
        boolean taskModelJavaLangObjectNull = false;



        // Example: a tap on tvDone fires mCallback18 with source id 3, so save() runs on the
        // current model; with no model set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // taskModel != null
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {




                    taskModel.accountInfo();
                }
                break;
            }
            case 2: {
                // taskModel != null
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {




                    taskModel.goBack();
                }
                break;
            }
            case 3: {
                // taskModel != null
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {


                    taskModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskModel
        flag 1 (0x2L): taskModel.null
    flag mapping end*/
}
