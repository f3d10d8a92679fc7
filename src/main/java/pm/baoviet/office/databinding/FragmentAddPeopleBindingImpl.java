/*
 * Connects the add-people layout to its binding fields. The root RelativeLayout takes slot 0 of
 * the mapBindings array, and the five views listed in sViewsWithIds take slots 1 to 5. No view
 * property is bound, so executeBindings only consumes the dirty flags. setViewModel just stores
 * the model for getViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.uat.R;

public class FragmentAddPeopleBindingImpl extends FragmentAddPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. The super call below
        // casts by these slot numbers, so the two must stay in step.
        sViewsWithIds.put(R.id.load_more, 1);
        sViewsWithIds.put(R.id.no_item, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_selected_people, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_people, 5);
    }

    public FragmentAddPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields. Arguments follow the base constructor's parameter
        // order, not slot order: the edit text is slot 3 and rcvPeople is slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the catch-all bit 0x2. executeBindings tests no bit here, so the requested
            // rebind just clears the flags.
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
        // Only id 111 is accepted and any other id returns false. A non-null value that is not an
        // AddPeopleViewModel fails the cast.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel ViewModel) {
        // Stores the model only: it sets no dirty bit, calls no notifyPropertyChanged and requests
        // no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so hasPendingBindings reports false from this point.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
