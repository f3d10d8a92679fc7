/*
 * Links the permission dialog's views to a PermissionUserViewModel: btnXacNhan calls yes(),
 * mboundView3 calls no(), and mboundView1, registered through BindingUtils.clickWithDebounce,
 * calls close(). The constructor builds three callbacks with source ids 1 to 3; ids 2 and 3 share
 * _internalCallbackOnClick, and id 1 goes to _internalCallbackOnClickWithDebounce. The constructor
 * ends in invalidateAll, which sets bit 1 so the first executeBindings attaches all handlers. The
 * handlers read mPermissionUserViewModel at click time, so setting a new model only marks bit 0
 * and requests a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

public class PermissionUserDialogBindingImpl extends PermissionUserDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener, pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 6. Slots 0 to 3 are located by binding tags.
        sViewsWithIds.put(pm.baoviet.office.R.id.spnDanhSachPhongBanLD, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_yes, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_huy_bo, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // bit 0: view model set, bit 1: click listeners still to be bound
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Field names do not follow source id order: mCallback124 is id 1, mCallback125 is id 2 and
     * mCallback126 is id 3.
     */
    private final android.view.View.OnClickListener mCallback126;
    private final BindingUtils.OnClickWithDebounce mCallback124;
    private final android.view.View.OnClickListener mCallback125;

    public PermissionUserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the tagged views in slots 0 to 3 and the three id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PermissionUserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnXacNhan comes from tagged slot 2, so its tag is cleared next like the other tagged
        // views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (pm.baoviet.office.widget.CustomSpinner) bindings[4]
            );
        this.btnXacNhan.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil.getBinding on root returns
        // it.
        setRootTag(root);
        mCallback126 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        mCallback124 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback125 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Bit 1 makes the first binding pass attach the three handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Other ids return false without touching the binding.
        if (5 == variableId) {
            setPermissionUserViewModel((pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionUserViewModel(@Nullable pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel PermissionUserViewModel) {
        this.mPermissionUserViewModel = PermissionUserViewModel;
        synchronized(this) {
            // Handlers are not reattached for bit 0, because they read the model field at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 5 hear of the change before the rebind is queued.
        notifyPropertyChanged(5);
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
            // Taking and clearing the flags under one lock keeps any bits set in the meantime for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel PermissionUserViewModel = mPermissionUserViewModel;
        // mboundView1 gets source id 1 through BindingUtils, btnXacNhan gets id 2 and mboundView3
        // gets id 3.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnXacNhan.setOnClickListener(mCallback125);
            BindingUtils.clickWithDebounce(this.mboundView1, mCallback124);
            this.mboundView3.setOnClickListener(mCallback126);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // PermissionUserViewModel != null
        boolean PermissionUserViewModelJavaLangObjectNull = false;
        // PermissionUserViewModel
        pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel PermissionUserViewModel = mPermissionUserViewModel;



        // Id 2 (btnXacNhan) calls yes() and id 3 (mboundView3) calls no(). A null model or any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                PermissionUserViewModelJavaLangObjectNull = (PermissionUserViewModel) != (null);
                if (PermissionUserViewModelJavaLangObjectNull) {




                    PermissionUserViewModel.yes();
                }
                break;
            }
            case 3: {
                PermissionUserViewModelJavaLangObjectNull = (PermissionUserViewModel) != (null);
                if (PermissionUserViewModelJavaLangObjectNull) {




                    PermissionUserViewModel.no();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        // PermissionUserViewModel != null
        boolean PermissionUserViewModelJavaLangObjectNull = false;
        // PermissionUserViewModel
        pm.baoviet.office.ui.dialog.userhaiquyen.PermissionUserViewModel PermissionUserViewModel = mPermissionUserViewModel;
        // Only mboundView1, with source id 1, uses this path, so the id is not checked before
        // calling close().
        PermissionUserViewModelJavaLangObjectNull = (PermissionUserViewModel) != (null);
        if (PermissionUserViewModelJavaLangObjectNull) {




            PermissionUserViewModel.close();
        }
    }
}
