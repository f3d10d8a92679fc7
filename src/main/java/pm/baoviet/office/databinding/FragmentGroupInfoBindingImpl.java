/*
 * Connects a group-info screen's views to a GroupInfoViewModel through click handling only,
 * without writing any view model value into a view. mapBindings fills a 33-slot array from the
 * root. The private constructor hands most slots to the parent and keeps six containers, then
 * invalidateAll sets dirty bit 0x2 and asks for a rebind. When executeBindings sees 0x2, it
 * attaches one plain listener and six debounced ones, each carrying a numeric source id. A click
 * comes back through _internalCallbackOnClickWithDebounce or _internalCallbackOnClick, which reads
 * mViewModel at that moment and calls the matching view model method only when a model is set.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.uat.R;

/**
 * One instance acts as the listener for both callback kinds, so every click on this screen is
 * routed back here and told apart by the source id given to each callback.
 */
public class FragmentGroupInfoBindingImpl extends FragmentGroupInfoBinding implements OnClickWithDebounce.Listener, OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets no include data and every slot holds a
     * plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots 8 to 32; slots 0 to 7 are not listed here and are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 is cast to LinearLayout when passed to the parent, so the view carrying this id
        // must be a LinearLayout or construction throws ClassCastException.
        sViewsWithIds.put(R.id.rlContainer, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.img_avatar_3, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.img_avatar_2, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.img_avatar_1, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.img_add_people, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.edt_mo_ta_cv, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.ll_no_image, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.ll_have_image, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_one, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_two, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_three, 19);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_four, 20);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_five, 21);
        sViewsWithIds.put(pm.baoviet.office.R.id.layoutImg5, 22);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_five_xem_them, 23);
        sViewsWithIds.put(pm.baoviet.office.R.id.ll_no_document, 24);
        sViewsWithIds.put(pm.baoviet.office.R.id.ll_have_document, 25);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_one, 26);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_two, 27);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_three, 28);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_four, 29);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_five, 30);
        sViewsWithIds.put(pm.baoviet.office.R.id.layoutDocumentImg5, 31);
        sViewsWithIds.put(pm.baoviet.office.R.id.imv_document_five_xem_them, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The containers in slots 2, 3, 4, 6 and 7 are held only here and exist to receive debounced
     * click listeners; the root scroll view in slot 0 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // click callbacks
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback39;
    /**
     * Each callback gets a fixed source id in the constructor equal to the number in its name
     * minus 37, e.g. mCallback43 gets 6, and that id selects the case in
     * _internalCallbackOnClickWithDebounce.
     */
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback43;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback42;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback44;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback41;

    /**
     * Scans root into a 33-element array, placing each view listed in sViewsWithIds at its mapped
     * slot, then delegates to the private constructor.
     */
    public FragmentGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange has
        // nothing to handle; the casts are positional and must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[12]
            );
        // Slots 1 and 5 are now parent fields (imgEditName, llSeeGroupMember); they and the six
        // views below get a null tag before setRootTag marks the root with this binding.
        this.imgEditName.setTag(null);
        this.llSeeGroupMember.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickWithDebounce(this, 2);
        mCallback43 = new OnClickWithDebounce(this, 6);
        mCallback42 = new OnClickWithDebounce(this, 5);
        mCallback40 = new OnClickWithDebounce(this, 3);
        // Source id 1 is the only plain OnClickListener, so its clicks arrive through
        // _internalCallbackOnClick rather than the debounced path.
        mCallback38 = new OnClickListener(this, 1);
        mCallback44 = new OnClickWithDebounce(this, 7);
        mCallback41 = new OnClickWithDebounce(this, 4);
        // Called last so every callback field exists before executeBindings can run and attach
        // them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier pending bits are replaced by 0x2, the one bit
     * executeBindings acts on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags; it takes the
     * same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 111; any other id returns false and leaves state untouched, while a
     * value for 111 that is not a GroupInfoViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111: id of the viewModel variable
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x1, which executeBindings does not test, so no listener is re-attached; the
     * new model takes effect because each click handler reads mViewModel when it runs.
     */
    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * With zero watched fields no change notification is routed here, so it reports that nothing
     * was handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter running during binding leaves
        // its bit for the next pass. After the constructor the copy is 0x2, so listeners are
        // attached; after a later setViewModel alone it is 0x1 and nothing is re-attached.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback objects were built once in the constructor, so every pass with bit 0x2
            // reuses the same instances.
            this.imgEditName.setOnClickListener(mCallback38);
            com.utils.BindingUtils.clickWithDebounce(this.llSeeGroupMember, mCallback42);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView2, mCallback39);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView3, mCallback40);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView4, mCallback41);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView6, mCallback43);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView7, mCallback44);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Source ids 2 to 7 come from the debounced callbacks; any other id falls through with no
        // action. Each case copies mViewModel into a local once so the null test and the call use
        // the same reference, and a click made before a view model is set is dropped.
        switch(sourceId) {
            // Id 2: the container in slot 2.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddPeople();
                }
                break;
            }
            // Id 6: the container in slot 6.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNicknamesClick();
                }
                break;
            }
            // Id 5: llSeeGroupMember.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewGroupMember();
                }
                break;
            }
            // Id 3: the container in slot 3.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMute();
                }
                break;
            }
            // Id 7: the container in slot 7.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPinChat();
                }
                break;
            }
            // Id 4: the container in slot 4, which reaches the same view model method as id 5.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewGroupMember();
                }
                break;
            }
        }
    }
    /**
     * Only mCallback38 (id 1, on imgEditName) uses this path, so neither sourceId nor the clicked
     * view is examined.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEditGroupName();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
