/*
 * Implements the chat room binding. It finds 34 views once, passes most of them to the base class,
 * and wires eleven clickable views to numbered click callbacks. Each callback carries an id from 1
 * to 11 and routes back into _internalCallbackOnClickWithDebounce, which reads the current room
 * chat model and calls one action on it. Listeners are attached in executeBindings only when the
 * 0x2 flag from invalidateAll is set, so they are installed after construction or after a later
 * invalidateAll. Setting the model only raises 0x1 and requests a rebind, because the callbacks
 * look the model up at click time instead of capturing it.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.ChatRoomViewModel;

/**
 * Binds the chat room layout. The send, option, attachment and message-option views forward
 * debounced clicks to the model present at click time.
 */
public class FragmentRoomChatBindingImpl extends FragmentRoomChatBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 11 the clickable views; the id-only views take 12 to 33.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: rcvData sits in slot 13, and the constructor hands bindings[13] to the base
        // class as a RecyclerView.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
        sViewsWithIds.put(R.id.rcvData, 13);
        sViewsWithIds.put(R.id.tvNoItem, 14);
        sViewsWithIds.put(R.id.llMessageOption, 15);
        sViewsWithIds.put(R.id.footer, 16);
        sViewsWithIds.put(R.id.imgU1, 17);
        sViewsWithIds.put(R.id.imgU2, 18);
        sViewsWithIds.put(R.id.imgU3, 19);
        sViewsWithIds.put(R.id.tvNumberUser, 20);
        sViewsWithIds.put(R.id.llReply, 21);
        sViewsWithIds.put(R.id.viewReply, 22);
        sViewsWithIds.put(R.id.imgQuoto, 23);
        sViewsWithIds.put(R.id.tvParentNameReply, 24);
        sViewsWithIds.put(R.id.tvParentDetail, 25);
        sViewsWithIds.put(R.id.tvContentReply, 26);
        sViewsWithIds.put(R.id.rcvImage, 27);
        sViewsWithIds.put(R.id.tvFileAttach, 28);
        sViewsWithIds.put(R.id.rlFooter, 29);
        sViewsWithIds.put(R.id.rlBottom, 30);
        sViewsWithIds.put(R.id.imgEmoji, 31);
        sViewsWithIds.put(R.id.llOther, 32);
        sViewsWithIds.put(R.id.imgVoice, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This clickable image has no field in the base class. It is wired to callback id 11, which
     * sends a file through the model.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback170;
    /**
     * Each listener is built with a source id one higher than the previous one: mCallback170 gets
     * 1, mCallback171 gets 2, and so on up to mCallback180, which gets 11.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback171;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback172;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback173;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback174;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback175;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback176;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback177;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback178;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback179;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback180;
    /**
     * -1L sets every bit, but the constructor's invalidateAll replaces it with 0x2 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentRoomChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 34 slots: the root in slot 0 plus indexes up to 33, the highest one used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentRoomChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed for changes. Each cast must match the view
        // type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[22]
            );
        // Each captured view that carries a listener or sits at the root has its tag reset to null
        // here, after mapBindings has filled the slots.
        this.llRead.setTag(null);
        // mboundView1 has no base-class field and receives callback id 1, which copies a message.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.imgAttachFile.setTag(null);
        this.imgCamera.setTag(null);
        this.imgGalary.setTag(null);
        this.imgOther.setTag(null);
        this.rlContainer.setTag(null);
        this.tvContent.setTag(null);
        this.tvRemoveMessage.setTag(null);
        this.tvReply.setTag(null);
        this.tvSend.setTag(null);
        // Registers this binding on the root view so the runtime can return it for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback170 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        mCallback171 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback172 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback173 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 4);
        mCallback174 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 5);
        mCallback175 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 6);
        mCallback176 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 7);
        mCallback177 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 8);
        mCallback178 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 9);
        mCallback179 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 10);
        mCallback180 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 11);
        // Called last so that every listener field is assigned before any rebind tries to attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so afterwards only 0x2 is pending. That is the bit
                // executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag remains, including right after construction when 0x2 is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 117 is the only variable id accepted. Any other id returns false so the caller knows the
        // variable was not taken. An object of the wrong type fails at the cast.
        if (117 == variableId) {
            setRoomChatModel((ChatRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomChatModel(@Nullable ChatRoomViewModel RoomChatModel) {
        this.mRoomChatModel = RoomChatModel;
        synchronized(this) {
            // Raises 0x1 only. Because executeBindings acts on 0x2, a model change does not
            // re-attach listeners; clicks simply start reaching the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the same id, 117, that setVariable uses.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (there are zero local fields), so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a flag raised during this
            // pass waits for the next one.
            mDirtyFlags = 0;
        }
        ChatRoomViewModel roomChatModel = mRoomChatModel;
        // Only the 0x2 bit from invalidateAll attaches listeners. Example: flags 0x3 (invalidated
        // and a model set) attach them, while flags 0x1 (a model set alone) skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
                // Callback numbers do not follow view order. For example, the attach-file icon
                // gets mCallback177 (id 8) and the camera icon gets mCallback179 (id 10). Keep
                // each pairing in step with the case that handles its id.
                BindingUtils.clickWithDebounce(this.imgAttachFile, mCallback177);
                BindingUtils.clickWithDebounce(this.imgCamera, mCallback179);
                BindingUtils.clickWithDebounce(this.imgGalary, mCallback178);
                BindingUtils.clickWithDebounce(this.imgOther, mCallback175);
                BindingUtils.clickWithDebounce(this.llRead, mCallback173);
                BindingUtils.clickWithDebounce(this.mboundView1, mCallback170);
                BindingUtils.clickWithDebounce(this.mboundView11, mCallback180);
                BindingUtils.clickWithDebounce(this.tvContent, mCallback174);
                BindingUtils.clickWithDebounce(this.tvRemoveMessage, mCallback172);
                BindingUtils.clickWithDebounce(this.tvReply, mCallback171);
                BindingUtils.clickWithDebounce(this.tvSend, mCallback176);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // sourceId is the id fixed when the listener was built. An id outside 1 to 11 matches no
        // case and does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback170 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                // The model is read once into a local, so the null test and the call use the same
                // object even if setRoomChatModel runs in between. A click while no model is set
                // does nothing.
                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onCopyMessage();
                }
                break;
            }
            // Id 2 comes from mCallback171 on tvReply.
            case 2: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onReplyMessage();
                }
                break;
            }
            // Id 3 comes from mCallback172 on tvRemoveMessage.
            case 3: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onRemoveMessage();
                }
                break;
            }
            // Id 4 comes from mCallback173 on llRead.
            case 4: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onShowUserRead();
                }
                break;
            }
            // Id 5 comes from mCallback174 on tvContent, so a tap on the text field is handled by
            // the model.
            case 5: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onClickEditText();
                }
                break;
            }
            // Id 6 comes from mCallback175 on imgOther.
            case 6: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onExpandOption();
                }
                break;
            }
            // Id 7 comes from mCallback176 on tvSend.
            case 7: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onSendMessage();
                }
                break;
            }
            // Id 8 comes from mCallback177 on imgAttachFile.
            case 8: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onChooseAttachFile();
                }
                break;
            }
            // Id 9 comes from mCallback178 on imgGalary.
            case 9: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onChooseImageFromGalary();
                }
                break;
            }
            // Id 10 comes from mCallback179 on imgCamera.
            case 10: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onChooseImageFromCamera();
                }
                break;
            }
            // Id 11 comes from mCallback180 on mboundView11.
            case 11: {
                // localize variables for thread safety
                // roomChatModel != null
                boolean roomChatModelJavaLangObjectNull = false;
                // roomChatModel
                ChatRoomViewModel roomChatModel = mRoomChatModel;


                roomChatModelJavaLangObjectNull = (roomChatModel) != (null);
                if (roomChatModelJavaLangObjectNull) {




                    roomChatModel.onSendFileFromDriver();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): roomChatModel
        flag 1 (0x2L): null
    flag mapping end*/
}
