/*
 * Binds fragment_forward to a ForwardViewModel, with two-way binding on the note field and two
 * click routes. executeBindings reads txtNote, registers it as observed field 0 and writes its
 * value into edtNote; a text watcher writes user edits back into txtNote, keeping the two in step.
 * Dirty bits are guarded by synchronized(this): 0x1 means the txtNote value changed, 0x2 a new
 * model, and 0x4 a full invalidate. Clicks on button2 and on the root LinearLayout both call
 * cancel on the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentForwardBindingImpl extends FragmentForwardBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 2 (the root layout, edtNote, button2) are found by binding tags instead and
        // so are absent here; the constructor clears their tags.
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.chipGroup, 5);
        sViewsWithIds.put(R.id.edtName, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.recyclerView_Attachments, 10);
        sViewsWithIds.put(R.id.btnSend, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher when edtNote's text changes. It copies the current text into
        // viewModel.txtNote, and does nothing when either the model or txtNote is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.txtNote.getValue()
            //         is viewModel.txtNote.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNote);
            // viewModel
            pm.baoviet.office.ui.dialog.forward.ForwardViewModel viewModel = mForwardViewModel;
            // viewModel.txtNote
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxtNote = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.txtNote != null
            boolean viewModelTxtNoteJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTxtNote = viewModel.getTxtNote();

                viewModelTxtNoteJavaLangObjectNull = (viewModelTxtNote) != (null);
                if (viewModelTxtNoteJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. It notifies the observer
                    // registered in executeBindings, which sets 0x1 and writes the text back.
                    // TextViewBindingAdapter.setText skips text that is unchanged, so the loop
                    // stops there.
                    viewModelTxtNote.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first bind clears it.
     */
    private long mDirtyFlags = -1L;
    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * mCallback79 (source 1) goes on the root layout and mCallback80 (source 2) on button2; the
     * source id selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback80;

    public FragmentForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, where btnSend at slot 11 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the txtNote LiveData that executeBindings registers.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[2]
                , (com.google.android.material.chip.ChipGroup) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (android.widget.EditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the binding tags on the tag-mapped views once they are captured.
        this.button2.setTag(null);
        this.edtNote.setTag(null);
        // The root LinearLayout has no field in the parent type, so it is kept here to receive
        // mCallback79.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback80 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, since the first bind installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but 0x4 alone passes the 0x7 mask, so a full invalidate also
            // rereads txtNote.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 matches the id that setForwardViewModel passes to notifyPropertyChanged. Other ids
        // return false.
        if (45 == variableId) {
            setForwardViewModel((pm.baoviet.office.ui.dialog.forward.ForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForwardViewModel(@Nullable pm.baoviet.office.ui.dialog.forward.ForwardViewModel ForwardViewModel) {
        this.mForwardViewModel = ForwardViewModel;
        synchronized (this) {
            // ORed so that other pending bits survive; 0x2 makes executeBindings reread txtNote
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the txtNote LiveData. No other local ids are tracked, so they return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeForwardViewModelTxtNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForwardViewModelTxtNote(androidx.lifecycle.MutableLiveData<java.lang.String> ForwardViewModelTxtNote, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxtNoteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxtNote = null;
        pm.baoviet.office.ui.dialog.forward.ForwardViewModel viewModel = mForwardViewModel;

        // Any of the three bits rereads txtNote. Example: a new model sets 0x2; 0x2 & 0x7 is
        // nonzero, so the observer moves from the old model's txtNote to the new one's.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.txtNote
                    viewModelTxtNote = viewModel.getTxtNote();
                }
                // Registers even when viewModelTxtNote is null, which drops the observer left on a
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelTxtNote);


                if (viewModelTxtNote != null) {
                    // read viewModel.txtNote.getValue()
                    viewModelTxtNoteGetValue = viewModelTxtNote.getValue();
                }
        }
        // The listeners and the text watcher are installed only on a full invalidate, so typing
        // does not reinstall them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button2.setOnClickListener(mCallback80);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNoteandroidTextAttrChanged);
            this.mboundView0.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, including 0x1 after the user types. A null value leaves the field
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNote, viewModelTxtNoteGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model when the click happens; with no model, both clicks do nothing.
        pm.baoviet.office.ui.dialog.forward.ForwardViewModel filterSplitModel = mForwardViewModel;
        boolean filterSplitModelJavaLangObjectNull = false;
        // Source 1 is the root layout click and source 2 is button2. Both branches call cancel on
        // the model.
        if (sourceId == 1) {
            // filterSplitModel.cancel()


            filterSplitModelJavaLangObjectNull = (filterSplitModel) != (null);
            if (filterSplitModelJavaLangObjectNull) {




                filterSplitModel.cancel();
            }
        }
        else if (sourceId == 2) {
            // filterSplitModel.cancel()


            filterSplitModelJavaLangObjectNull = (filterSplitModel) != (null);
            if (filterSplitModelJavaLangObjectNull) {




                filterSplitModel.cancel();
            }
        }
    }
}
