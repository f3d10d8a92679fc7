/*
 * Connects the OTP dialog's views to an OTPViewModel. mboundView1 and mboundView3 are registered
 * through BindingUtils.clickWithDebounce and call close() and confirmOTP(), while tvTimer gets a
 * plain click listener that calls resendOTP(). The constructor creates source ids 1 to 3, and each
 * id routes a click to the matching branch of one of the two _internalCallback methods. The
 * constructor ends in invalidateAll, which sets bit 1 so the first executeBindings registers all
 * three handlers. Later view-model changes only set bit 0, since the handlers read mOTPViewModel
 * when they fire.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

public class OtpDialogBindingImpl extends OtpDialogBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener, pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only edt_otp and btn_resend_password are found by id, in slots 4 and 5. Slots 0 to 3
        // come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_otp, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_resend_password, 5);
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
     * There are two callback kinds: OnClickWithDebounce instances take no view argument and are
     * handed to BindingUtils, while the OnClickListener goes straight to setOnClickListener.
     */
    private final BindingUtils.OnClickWithDebounce mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final BindingUtils.OnClickWithDebounce mCallback119;

    public OtpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 for the tagged views and 4 and 5 for the id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OtpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvTimer is a tagged view in slot 2, which is why its tag is cleared below along with the
        // unnamed bound views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTimer.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding on root
        // returns it.
        setRootTag(root);
        mCallback117 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback118 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback119 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        // Because bit 1 is set, the first rebind attaches the handlers.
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
            // Nonzero flags, including the initial all-ones value, mean a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id accepted. Other ids return false and change nothing.
        if (26 == variableId) {
            setOTPViewModel((pm.baoviet.office.ui.dialog.otp.OTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOTPViewModel(@Nullable pm.baoviet.office.ui.dialog.otp.OTPViewModel OTPViewModel) {
        this.mOTPViewModel = OTPViewModel;
        synchronized(this) {
            // Bit 0 alone does not reattach handlers, since each handler reads the current model
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 26 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(26);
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
            // Reading and clearing together under the lock keeps flags set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.dialog.otp.OTPViewModel OTPViewModel = mOTPViewModel;
        // Handlers are registered only when bit 1 is set, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.clickWithDebounce(this.mboundView1, mCallback117);
            BindingUtils.clickWithDebounce(this.mboundView3, mCallback119);
            this.tvTimer.setOnClickListener(mCallback118);
        }
    }
    public final void _internalCallbackOnClickWithDebounce(int sourceId ) {
        // localize variables for thread safety
        // OTPViewModel != null
        boolean OTPViewModelJavaLangObjectNull = false;
        // OTPViewModel
        pm.baoviet.office.ui.dialog.otp.OTPViewModel OTPViewModel = mOTPViewModel;



        // Source id 1 (mboundView1) closes and id 3 (mboundView3) confirms the OTP. Any other id,
        // or a null model, does nothing.
        switch(sourceId) {
            case 1: {
                OTPViewModelJavaLangObjectNull = (OTPViewModel) != (null);
                if (OTPViewModelJavaLangObjectNull) {




                    OTPViewModel.close();
                }
                break;
            }
            case 3: {
                OTPViewModelJavaLangObjectNull = (OTPViewModel) != (null);
                if (OTPViewModelJavaLangObjectNull) {




                    OTPViewModel.confirmOTP();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // OTPViewModel != null
        boolean OTPViewModelJavaLangObjectNull = false;
        // OTPViewModel
        pm.baoviet.office.ui.dialog.otp.OTPViewModel OTPViewModel = mOTPViewModel;
        // There is no switch on sourceId: tvTimer, with source id 2, is the only view given a
        // plain click listener, so every call here means resend.
        OTPViewModelJavaLangObjectNull = (OTPViewModel) != (null);
        if (OTPViewModelJavaLangObjectNull) {




            OTPViewModel.resendOTP();
        }
    }
}
