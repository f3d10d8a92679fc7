/*
 * Concrete binding for fragment_task_progress. It maps the inflated views into slots, attaches
 * three debounced button listeners once, and forwards each click to the TaskProgressViewModel
 * current at click time. State lives in a dirty mask guarded by the instance lock:
 * setTaskProgressModel and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears them. Only bit 0x2, set by invalidateAll, touches views, so replacing the model never
 * re-runs the listener setup.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

import pm.baoviet.office.uat.R;

public class FragmentTaskProgressBindingImpl extends FragmentTaskProgressBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are tagged views, and slot 0 is the root SwipeRefreshLayout. Slots 5 to 16
        // hold the views reached only by id.
        sViewsWithIds.put(R.id.no_item, 5);
        sViewsWithIds.put(R.id.load_more, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_date, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_cap_nhat, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_task_progress, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.c_layout, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_btn, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_all, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_all_ns, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final BindingUtils.OnClickWithDebounce mCallback184;
    /**
     * Source ids: mCallback182 carries 1, mCallback183 carries 2 and mCallback184 carries 3. The
     * id, not the name suffix, picks the switch branch.
     */
    private final BindingUtils.OnClickWithDebounce mCallback182;
    private final BindingUtils.OnClickWithDebounce mCallback183;

    public FragmentTaskProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 17 must stay one more than the highest slot used, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTaskProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot. The buttons come from slot 2 (btnCapNhat), slot 4
        // (btnCapNhatOutSide) and slot 3 (btnDanhGia), and the root in slot 0 also serves as
        // swipeRefreshLayout. A local field count of 0 means nothing is observed, hence
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (pm.baoviet.office.widget.DateChooser) bindings[10]
            , (pm.baoviet.office.widget.DateChooser) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the markers used to find bound views; only the tagged slots 0 to 4 carry them.
        this.btnCapNhat.setTag(null);
        this.btnCapNhatOutSide.setTag(null);
        this.btnDanhGia.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback182 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback183 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        // This only schedules the first pass; it runs when pending bindings are executed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones initial mask with the
                // single bit executeBindings uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the 0x1 model bit that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 119 is accepted; other ids return false with no change. A value of the
        // wrong type fails at the cast.
        if (119 == variableId) {
            setTaskProgressModel((pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskProgressModel(@Nullable pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel TaskProgressModel) {
        // The field is set before the bit, and the click dispatch reads it directly. A new or null
        // model therefore applies to the next click without any view rebinding.
        this.mTaskProgressModel = TaskProgressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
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
            // The mask is copied and cleared under the lock, so a setter running during this pass
            // marks the fresh mask and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel taskProgressModel = mTaskProgressModel;

        // This block runs on a full invalidation only. btnCapNhat maps to id 1
        // (updateProgressing), btnDanhGia to id 2 (evaluate) and btnCapNhatOutSide to id 3
        // (taskProgressOption).
        if ((dirtyFlags & 0x2L) != 0) {

            BindingUtils.clickWithDebounce(this.btnCapNhat, this.mCallback182);
            BindingUtils.clickWithDebounce(this.btnCapNhatOutSide, this.mCallback184);
            BindingUtils.clickWithDebounce(this.btnDanhGia, this.mCallback183);
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, (int)1);
        }
    }
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        // taskProgressModel
        pm.baoviet.office.ui.task.view.progress.progress.TaskProgressViewModel taskProgressModel = mTaskProgressModel;
        // taskProgressModel != null
        boolean taskProgressModelJavaLangObjectNull2 = false;



        // With a null model the click is dropped silently; for example, tapping btnDanhGia before
        // a model is set calls nothing.
        switch(sourceId) {
            case 1: {
                // taskProgressModel != null
                taskProgressModelJavaLangObjectNull2 = (taskProgressModel) != (null);
                if (taskProgressModelJavaLangObjectNull2) {



                    taskProgressModel.updateProgressing();
                }
                break;
            }
            case 2: {
                // taskProgressModel != null
                taskProgressModelJavaLangObjectNull2 = (taskProgressModel) != (null);
                if (taskProgressModelJavaLangObjectNull2) {



                    taskProgressModel.evaluate();
                }
                break;
            }
            case 3: {
                // taskProgressModel != null
                taskProgressModelJavaLangObjectNull2 = (taskProgressModel) != (null);
                if (taskProgressModelJavaLangObjectNull2) {



                    taskProgressModel.taskProgressOption();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskProgressModel
        flag 1 (0x2L): null
    flag mapping end*/
}
