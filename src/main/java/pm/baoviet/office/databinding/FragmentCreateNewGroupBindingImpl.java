/*
 * Completes the create-new-group binding, and wires one click listener on rlNewGroup that forwards
 * to the model's onCreateNewGroup. The constructor maps sixteen slots into views, clears two tags,
 * builds the listener, and calls invalidateAll, which sets flag 0x2. executeBindings attaches the
 * listener only while that flag is set. setNewGroupModel sets flag 0x1 and requests a rebind, but
 * no binding step reads that flag. Instead, the click handler reads the current model at click
 * time. As a result, replacing the model changes which model handles the next click without
 * re-attaching the listener.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCreateNewGroupBindingImpl extends FragmentCreateNewGroupBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 come from this table, slot 0 is the root rlContainer, and slot 1 holds
        // rlNewGroup although it is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 2);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.no_item, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.llSearch, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.llPeople, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.tvPeople, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_people, 8);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.imgArrow, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.tvNewgroup, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.imgGroup, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.llCongviec, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.edCv, 13);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rcvCongViec, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_selected_people, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback169;

    public FragmentCreateNewGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the bindings array to cover slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCreateNewGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared on the two RelativeLayouts, the root and the clickable group row, after
        // the bindings array has been built.
        this.rlContainer.setTag(null);
        this.rlNewGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback169 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set here, so the first executeBindings attaches the click
                // listener without touching the model flag.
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
        // Only this id is accepted, and any other returns false so generic callers know the
        // variable is not part of this layout.
        if (59 == variableId) {
            setNewGroupModel((pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewGroupModel(@Nullable pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel NewGroupModel) {
        this.mNewGroupModel = NewGroupModel;
        synchronized(this) {
            // Setting flag 0x1 under the lock makes hasPendingBindings true until the requested
            // rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // The property-change notice uses the same id that setVariable accepts, so observers of
        // that id learn the model was replaced.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel newGroupModel = mNewGroupModel;
        // For example, after construction the flags are 0x2 and the listener is set; after a later
        // setNewGroupModel they are 0x1, 0x1 & 0x2 is 0, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlNewGroup.setOnClickListener(mCallback169);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newGroupModel != null
        boolean newGroupModelJavaLangObjectNull = false;
        // newGroupModel
        pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel newGroupModel = mNewGroupModel;



        // Copying mNewGroupModel into a local first means a concurrent setNewGroupModel(null)
        // cannot clear it between the null check and the call, and a click with no model does
        // nothing.
        newGroupModelJavaLangObjectNull = (newGroupModel) != (null);
        if (newGroupModelJavaLangObjectNull) {



            newGroupModel.onCreateNewGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newGroupModel
        flag 1 (0x2L): null
    flag mapping end*/
}
