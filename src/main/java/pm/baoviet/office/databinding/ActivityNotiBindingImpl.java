/*
 * Binds the notification screen and routes two clicks to the NotiViewModel. The constructor maps
 * nine slots, hands them to ActivityNotiBinding, builds two debounced click wrappers tagged 1 and
 * 2, and schedules a first pass. On that pass executeBindings sees bit 0x2 and attaches the
 * wrappers to rlName and ivGoBack through BindingUtils.clickWithDebounce. A later click returns
 * through _internalCallbackOnClickWithDebounce, which reads the current model and calls
 * accountInfo or goBack.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;

public class ActivityNotiBindingImpl extends ActivityNotiBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root sits in slot 0, and rlName and ivGoBack in slots 1 and 2, which this table does
        // not list; the listed ids fill slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityMain, 3);
        sViewsWithIds.put(R.id.iv_banner, 4);
        sViewsWithIds.put(R.id.tv_hi, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_title_task, 7);
        sViewsWithIds.put(R.id.container_noti, 8);
    }
    // listeners
    private final BindingUtils.OnClickWithDebounce mCallback97;
    private final BindingUtils.OnClickWithDebounce mCallback96;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 spans slots 0 through 8, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the root and the two clickable views, the slots not found through
        // sViewsWithIds, before setRootTag stores this binding on the root.
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback96 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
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
        if (22 == variableId) {
            setNotiModel((pm.baoviet.office.ui.noti.NotiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotiModel(@Nullable pm.baoviet.office.ui.noti.NotiViewModel NotiModel) {
        this.mNotiModel = NotiModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock so a pass is pending before requestRebind.
            // notifyPropertyChanged(22) uses the same id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        pm.baoviet.office.ui.noti.NotiViewModel notiModel = mNotiModel;
        // Listeners are attached only when bit 0x2 is set, which happens after invalidateAll. A
        // model change alone yields flags 0x1, which skip this block; the wrappers already in
        // place still work because they read mNotiModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.clickWithDebounce(this.ivGoBack, mCallback97);
            BindingUtils.clickWithDebounce(this.rlName, mCallback96);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Id 2 comes from the ivGoBack wrapper and id 1 from rlName; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                pm.baoviet.office.ui.noti.NotiViewModel notiModel = mNotiModel;
                // notiModel != null
                boolean notiModelJavaLangObjectNull = false;



                // A click before any model is set, or after it is set to null, is dropped without
                // effect.
                notiModelJavaLangObjectNull = (notiModel) != (null);
                if (notiModelJavaLangObjectNull) {


                    notiModel.goBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.noti.NotiViewModel notiModel = mNotiModel;
                // notiModel != null
                boolean notiModelJavaLangObjectNull = false;



                notiModelJavaLangObjectNull = (notiModel) != (null);
                if (notiModelJavaLangObjectNull) {

                    notiModel.accountInfo();
                }
                break;
            }
        }
    }
}
