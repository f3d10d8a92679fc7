/*
 * Binds a layout made of a root scroll view, a container holding an included multiselect layout,
 * three widgets found by id and a button to a TransferTaskInGroupTaskViewModel. Changes are
 * recorded as bits in mDirtyFlags under a lock and consumed by executeBindings. That method
 * attaches the button's click callback only when the full-invalidate bit is set, then forwards to
 * the included binding. A tap calls save() on whichever model is set at that moment, if any.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;

public class FragmentTransferTaskInGroupBindingImpl extends FragmentTransferTaskInGroupBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the seven binding slots; the view in slot 1 holds the
        // included layout, and that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"multiselect_executor_window"},
            new int[] {3},
            new int[] {R.layout.multiselect_executor_window});
        // Views found by id rather than by tag take slots 4 to 6, which are passed to the base
        // class as the two edit texts and the executor picker.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_nguoi_ban_giao, 4);
        sViewsWithIds.put(R.id.multi_nguoi_thuc_hien, 5);
        sViewsWithIds.put(R.id.cet_email_lanh_dao, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback48;

    public FragmentTransferTaskInGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTransferTaskInGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, and onFieldChange treats its id 0 as the included
        // multiselect binding.
        super(bindingComponent, root, 1
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[6]
            , (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[4]
            , (pm.baoviet.office.widget.CustomMultiExecutorSelect) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) bindings[3]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.nestScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, and hasPendingBindings also asks it, so a
        // rebind of this screen covers both.
        searchUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setTransferModel((pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferModel(@Nullable pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel TransferModel) {
        this.mTransferModel = TransferModel;
        synchronized(this) {
            // Bit 0x2 forces a rebind, but executeBindings changes no view for it; the click
            // callback reads the field itself when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchUser((pm.baoviet.office.databinding.MultiselectExecutorWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchUser(pm.baoviet.office.databinding.MultiselectExecutorWindowBinding SearchUser, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty; returning true lets
        // the base class schedule a rebind, and other ids are ignored.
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
            // Flags are read and reset together under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel transferModel = mTransferModel;

        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is set, which only invalidateAll does, so the listener
            // is attached on the first pass and after each full invalidate.
            BindingUtils.clickWithDebounce(this.mboundView2, mCallback48);
        }
        executeBindingsOn(searchUser);
    }
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // transferModel != null
        boolean transferModelJavaLangObjectNull = false;
        // transferModel
        pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupTaskViewModel transferModel = mTransferModel;



        // The model is read once into a local, so the null check and the save() call use the same
        // object even if setTransferModel runs meanwhile. sourceId is not consulted because 1 is
        // the only callback id.
        transferModelJavaLangObjectNull = (transferModel) != (null);
        if (transferModelJavaLangObjectNull) {




            transferModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUser
        flag 1 (0x2L): transferModel
        flag 2 (0x4L): null
    flag mapping end*/
}
