/*
 * Binds the add-task layout: a NestedScrollView root holding the save button in slot 1 and a
 * DateChooser in slot 2, which is found by id. The constructor creates one debounced click
 * listener with source id 1 and then calls invalidateAll. The rebind it requests lets
 * executeBindings, on bit 0x2, attach that listener to the button. A click calls save() on
 * whatever AddTaskViewModel is set at that moment and does nothing while none is. Setting the
 * model raises only bit 0x1, which does not reattach the listener.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.jobcalendar.add.AddTaskViewModel;

public class FragmentAddTaskBindingImpl extends FragmentAddTaskBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the DateChooser is located by view id. The button and the root fill slots 1 and 0
        // without an entry here.
        sViewsWithIds.put(R.id.thoi_gian_lich_lv, 2);
    }
    // views
    @Nullable
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mboundView1androidViewViewOnClickAddDebounceListener;

    public FragmentAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the button and 2 the DateChooser.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (pm.baoviet.office.widget.DateChooser) bindings[2]
            );
        this.btnSaveLichLamviec.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1androidViewViewOnClickAddDebounceListener = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Must follow the listener's creation, because the rebind attaches it. It also replaces
        // the all-ones initial flags with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 bit; only 0x2 causes work in executeBindings.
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
        // Only id 93 is accepted, the id setAddTaskModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (93 == variableId) {
            setAddTaskModel((AddTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTaskModel(@Nullable AddTaskViewModel AddTaskModel) {
        this.mAddTaskModel = AddTaskModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so setting a model before the first rebind does not stop
            // the listener from being attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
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
            // Snapshot and clear under the lock. Example: the first pass after construction sees
            // 0x2 and attaches the listener. A later pass after setAddTaskModel sees 0x1, 0x1 &
            // 0x2 is 0, and nothing is done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTaskViewModel addTaskModel = mAddTaskModel;
        if ((dirtyFlags & 0x2L) != 0) {

            com.utils.BindingUtils.clickWithDebounce(this.btnSaveLichLamviec, this.mboundView1androidViewViewOnClickAddDebounceListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
            AddTaskViewModel addTaskModel = mAddTaskModel;
        // addTaskModel != null
        boolean addTaskModelJavaLangObjectNull = false;

        addTaskModelJavaLangObjectNull = (addTaskModel) != (null);
        // A click while no model is set does nothing.
        if (addTaskModelJavaLangObjectNull) {


            addTaskModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addTaskModel
        flag 1 (0x2L): null
    flag mapping end*/
}
