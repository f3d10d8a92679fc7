/*
 * Binds fragment_set_plan to a SetPlanViewModel by wiring three buttons to view model calls. The
 * constructor maps fifteen views, clears the tags on the three buttons and the NestedScrollView
 * root, and creates three click listeners with source ids 1 to 3. It then marks the binding dirty.
 * The first executeBindings attaches the listeners, and each click comes back through
 * _internalCallbackOnClick, which reads the current model and calls save, saveAndClose or
 * historyPlanApprove. Setting the model raises a dirty bit and requests a rebind. The listeners
 * read the model at click time, so they are not attached again.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.setplan.SetPlanViewModel;

public class FragmentSetPlanBindingImpl extends FragmentSetPlanBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups start at index 4. Index 0 is the NestedScrollView root and indices 1 to 3 are
        // the three buttons, which this table does not list.
        sViewsWithIds.put(R.id.ln_set_plan, 4);
        sViewsWithIds.put(R.id.edt_cong_viec, 5);
        sViewsWithIds.put(R.id.edt_note, 6);
        sViewsWithIds.put(R.id.date_start, 7);
        sViewsWithIds.put(R.id.date_end, 8);
        sViewsWithIds.put(R.id.spinner_don_vi, 9);
        sViewsWithIds.put(R.id.multi_dau_chon_don_vi, 10);
        sViewsWithIds.put(R.id.spinner_nguoi_thuc_hien, 11);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 12);
        sViewsWithIds.put(R.id.switch_plan, 13);
        sViewsWithIds.put(R.id.ln_bottom_set_plan, 14);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * mCallback45 carries source id 1 and goes on btnSave. mCallback46 carries id 2 and goes on
     * btnSaveAndContinue. mCallback47 carries id 3 and goes on btnHistory.
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentSetPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 15 slots, one per view passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSetPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from the index order. For example,
        // btnHistory is index 3 but comes first, and nestScrollView, index 0, is the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (pm.baoviet.office.widget.DateChooser) bindings[8]
            , (pm.baoviet.office.widget.DateChooser) bindings[7]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[5]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[10]
            , (pm.baoviet.office.widget.CustomMultiSelect) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[9]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            );
        // Clears the tags of the views that mapping found without an id entry. Their click
        // listeners are set later, in executeBindings.
        this.btnHistory.setTag(null);
        this.btnSave.setTag(null);
        this.btnSaveAndContinue.setTag(null);
        this.nestScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        // Each listener is built with this binding and a source id. _internalCallbackOnClick
        // switches on that id, so the ids here must match its cases.
        mCallback45 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback46 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets flag 1, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) gates the listener wiring in executeBindings. Flag 0 (0x1) marks a
                // model change.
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
        // Variable id 27 is the only one accepted. The same id is passed to notifyPropertyChanged
        // in the setter.
        if (27 == variableId) {
            setSetPlanModel((SetPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetPlanModel(@Nullable SetPlanViewModel SetPlanModel) {
        this.mSetPlanModel = SetPlanModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2. If the model is set before the first
            // rebind, 0x2 | 0x1 = 0x3, and executeBindings sees 0x3 & 0x2 != 0 and attaches the
            // listeners. A later set alone gives 0x1, so the listeners are left in place.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the model changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(27);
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
            // Taking and clearing the flags in one locked step means a setter that runs afterwards
            // raises a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local, but no step below depends on it. The buttons only need
        // it when clicked.
        pm.baoviet.office.ui.task.setplan.SetPlanViewModel setPlanModel = mSetPlanModel;
        // Listeners depend only on flag 1, which only invalidateAll sets. A model change alone
        // never re-wires them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnHistory.setOnClickListener(mCallback47);
            this.btnSave.setOnClickListener(mCallback45);
            this.btnSaveAndContinue.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mSetPlanModel once into a local, so a setSetPlanModel on another thread
        // between the null check and the call cannot make it dereference null. With no model set,
        // the click is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // setPlanModel != null
                boolean setPlanModelJavaLangObjectNull = false;
                // setPlanModel
                pm.baoviet.office.ui.task.setplan.SetPlanViewModel setPlanModel = mSetPlanModel;


                setPlanModelJavaLangObjectNull = (setPlanModel) != (null);
                if (setPlanModelJavaLangObjectNull) {




                    // Source id 3 comes from btnHistory.
                    setPlanModel.historyPlanApprove();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // setPlanModel != null
                boolean setPlanModelJavaLangObjectNull = false;
                // setPlanModel
                pm.baoviet.office.ui.task.setplan.SetPlanViewModel setPlanModel = mSetPlanModel;


                setPlanModelJavaLangObjectNull = (setPlanModel) != (null);
                if (setPlanModelJavaLangObjectNull) {




                    // Source id 1 comes from btnSave.
                    setPlanModel.save();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // setPlanModel != null
                boolean setPlanModelJavaLangObjectNull = false;
                // setPlanModel
                pm.baoviet.office.ui.task.setplan.SetPlanViewModel setPlanModel = mSetPlanModel;


                setPlanModelJavaLangObjectNull = (setPlanModel) != (null);
                if (setPlanModelJavaLangObjectNull) {




                    // Source id 2 comes from btnSaveAndContinue.
                    setPlanModel.saveAndClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setPlanModel
        flag 1 (0x2L): null
    flag mapping end*/
}
