/*
 * Binds the parcel screen and routes three clicks to the ParcelViewModel through plain
 * View.OnClickListener wrappers. The constructor maps ten slots, passes them to
 * ActivityParcelBinding, builds wrappers tagged 1, 2 and 3, and schedules a first pass. That pass
 * attaches the wrappers to rlName, ivGoBack and tvDone. Each click then comes back through
 * _internalCallbackOnClick, which reads the current model and calls accountInfo, goBack or save.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class ActivityParcelBindingImpl extends ActivityParcelBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root sits in slot 0, and rlName, ivGoBack and tvDone in slots 1 to 3, which this
        // table leaves out; the listed ids fill slots 4 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityMain, 4);
        sViewsWithIds.put(R.id.iv_banner, 5);
        sViewsWithIds.put(R.id.tv_hi, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_title_buu_pham, 8);
        sViewsWithIds.put(R.id.container_buu_pham, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback110;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityParcelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers slots 0 through 9, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityParcelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on the root and the three clickable views, the ones not found through
        // sViewsWithIds, before setRootTag records this binding on the root.
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback112 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        mCallback110 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 100 is the only variable accepted, and the same id is passed to notifyPropertyChanged
        // in setParcelModel.
        if (100 == variableId) {
            setParcelModel((pm.baoviet.office.ui.parcel.ParcelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParcelModel(@Nullable pm.baoviet.office.ui.parcel.ParcelViewModel ParcelModel) {
        this.mParcelModel = ParcelModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock, so hasPendingBindings becomes true before the rebind
            // request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.parcel.ParcelViewModel parcelModel = mParcelModel;
        // Runs only when bit 0x2 is set, which happens after invalidateAll. A model change alone
        // yields flags 0x1 and skips this block, which is fine because each click reads
        // mParcelModel at that moment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivGoBack.setOnClickListener(mCallback111);
            this.rlName.setOnClickListener(mCallback110);
            this.tvDone.setOnClickListener(mCallback112);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping tvDone fires the wrapper tagged 3, which lands in case 3 and calls
        // save on the current model; an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                pm.baoviet.office.ui.parcel.ParcelViewModel parcelModel = mParcelModel;
                // parcelModel != null
                boolean parcelModelJavaLangObjectNull = false;



                // A click while no model is set is ignored instead of throwing.
                parcelModelJavaLangObjectNull = (parcelModel) != (null);
                if (parcelModelJavaLangObjectNull) {


                    parcelModel.goBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                pm.baoviet.office.ui.parcel.ParcelViewModel parcelModel = mParcelModel;
                // parcelModel != null
                boolean parcelModelJavaLangObjectNull = false;



                parcelModelJavaLangObjectNull = (parcelModel) != (null);
                if (parcelModelJavaLangObjectNull) {


                    parcelModel.save();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.parcel.ParcelViewModel parcelModel = mParcelModel;
                // parcelModel != null
                boolean parcelModelJavaLangObjectNull = false;



                parcelModelJavaLangObjectNull = (parcelModel) != (null);
                if (parcelModelJavaLangObjectNull) {

                    parcelModel.accountInfo();
                }
                break;
            }
        }
    }
}
