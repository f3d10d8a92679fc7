/*
 * Binds the chat screen. It maps eight views into the fields of ActivityChatBinding, attaches
 * click listeners to the chat and friend icons, and forwards those clicks to
 * ChatActivityViewModel. A dirty-flag word guarded by synchronized(this) records what changed:
 * invalidateAll and setChatModel set bits and request a rebind, and executeBindings consumes them.
 * No view reads model data, so the only bound effect is the listener wiring, and the model is
 * looked up again on every click.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChatBindingImpl extends ActivityChatBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 3 to 7 are found by resource id; slots 0 to 2 are the root
        // and the two clickable icons.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.rlFrame, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.bgToolbar, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.toolbar, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_main, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.footer, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (pm.baoviet.office.widget.CommonToolbar) bindings[5]
            );
        // Clears the tags that marked these views for mapping.
        this.clRootView.setTag(null);
        this.imgChat.setTag(null);
        this.imgFriend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback77 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 gates the listener wiring. Assigning here drops bit 0x1, which
                // executeBindings never reads.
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
        // Only variable id 18, the id setChatModel reports, is accepted; any other id returns
        // false.
        if (18 == variableId) {
            setChatModel((pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatModel(@Nullable pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel ChatModel) {
        this.mChatModel = ChatModel;
        synchronized(this) {
            // Marks bit 0x1 and notifies observers of id 18. The rebind this requests leaves the
            // listeners as they are, because the click path reads mChatModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel chatModel = mChatModel;
        // This is true after construction or any invalidateAll, so the icons get their listeners
        // on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgChat.setOnClickListener(mCallback77);
            this.imgFriend.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // chatModel
        pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel chatModel = mChatModel;
        // chatModel != null
        boolean chatModelJavaLangObjectNull = false;



        // Id 1 calls onViewListChat and id 2 calls onViewMemberList. With a null model the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // chatModel != null
                chatModelJavaLangObjectNull = (chatModel) != (null);
                if (chatModelJavaLangObjectNull) {




                    chatModel.onViewListChat();
                }
                break;
            }
            case 2: {
                // chatModel != null
                chatModelJavaLangObjectNull = (chatModel) != (null);
                if (chatModelJavaLangObjectNull) {




                    chatModel.onViewMemberList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatModel
        flag 1 (0x2L): null
    flag mapping end*/
}
