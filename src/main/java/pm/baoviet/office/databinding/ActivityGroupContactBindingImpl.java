/*
 * Maps the layout's five views into slots, creates two click listeners and queues a first binding
 * pass. executeBindings attaches the listeners only on a pass that follows a full invalidate.
 * Setting the model later just marks a bit and requests a rebind. Each click reads mNotiModel at
 * that moment, so a new model takes effect without reattaching anything. There are no observed
 * fields, so field changes never trigger a rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_group_contact: rlName forwards clicks to notiModel.accountInfo(), ivGoBack
 * forwards clicks to notiModel.goBack().
 */
public class ActivityGroupContactBindingImpl extends ActivityGroupContactBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen.
        sIncludes = null;
        // Slots 3 and 4 are filled by id. Slots 1 and 2 (rlName and ivGoBack) have no id entry
        // here, and slot 0 is the root, which gives five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tvName, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_group_contact, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source id 1, set on rlName.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    /**
     * Source id 2, set on ivGoBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback311;

    public ActivityGroupContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGroupContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback310 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback311 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Called last so that both listeners exist before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it replaces any pending 0x1.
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
        // Any other id returns false and changes nothing.
        if (22 == variableId) {
            setNotiModel((pm.baoviet.office.ui.groupcontact.GroupContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotiModel(@Nullable pm.baoviet.office.ui.groupcontact.GroupContactViewModel NotiModel) {
        this.mNotiModel = NotiModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1. Clicks pick up the new model because it is read
            // at click time.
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
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the first pass after construction sees dirtyFlags 0x2, so both listeners
            // are set. A pass after setNotiModel alone sees 0x1 and sets nothing.
            this.ivGoBack.setOnClickListener(mCallback311);
            this.rlName.setOnClickListener(mCallback310);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // notiModel
        pm.baoviet.office.ui.groupcontact.GroupContactViewModel notiModel = mNotiModel;
        // notiModel != null
        boolean notiModelJavaLangObjectNull = false;
        // A null model at click time makes either click a no-op.
        switch(sourceId) {
            case 1: {
                notiModelJavaLangObjectNull = (notiModel) != (null);
                if (notiModelJavaLangObjectNull) {
                    notiModel.accountInfo();
                }
                break;
            }
            case 2: {
                notiModelJavaLangObjectNull = (notiModel) != (null);
                if (notiModelJavaLangObjectNull) {
                    notiModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
