/*
 * Binds the setting screen layout to a SettingFragViewModel by wiring eight clickable views to
 * navigation methods on the model. The constructor maps the view tree into a 20-slot array, hands
 * the typed children to the parent binding, and creates eight callback objects, each tagged with a
 * source id from 1 to 8. It then schedules a full rebind. executeBindings attaches those callbacks
 * to their views, but only on a full invalidate. A later click comes back through one of the two
 * _internalCallback methods, which switch on the source id and call the model read at click time.
 * Setting the model only sets a dirty bit, because no view shows model data.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.uat.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickWithDebounce.Listener, OnClickListener.Listener {

    /**
     * No included sub-layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views found by id are placed in slots 9 to 19 of the bindings array. The lower slots, 0
        // to 8, hold the root, the rows and the avatar that the constructor sets up itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_user_info, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_noti, 11);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_remind, 12);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_writing_sms_email, 13);
        sViewsWithIds.put(pm.baoviet.office.R.id.switch_writing, 14);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_dong_bo, 15);
        sViewsWithIds.put(pm.baoviet.office.R.id.switch_sync, 16);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_home_screen, 17);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_create_group, 18);
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_setting_task_type, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the row wired to source id 1 (account). Slots 3 to 8 are the other clickable rows,
     * and each one gets the debounced callback with the same number as its slot.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback216;
    /**
     * Field numbers do not match source ids. mCallback212 carries id 1, mCallback213 id 2, and so
     * on up to mCallback219 with id 8.
     */
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback217;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback214;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback215;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback212;
    /**
     * This is the only plain OnClickListener, used for the avatar. Its clicks go to
     * _internalCallbackOnClick rather than through the debounce wrapper.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback218;
    @Nullable
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback219;

    /**
     * mapBindings walks the root and fills a 20-element array indexed by the slot numbers used
     * below, from 0 to 19.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives the avatar (slot 2), the icons, both switches and both text views in its
     * own parameter order. The 0 is the number of observable fields watched, which is why
     * onFieldChange never has anything to react to.
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag each bound view carried in the layout once it has been mapped into the
        // array.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback216 = new OnClickWithDebounce(this, 5);
        mCallback217 = new OnClickWithDebounce(this, 6);
        mCallback214 = new OnClickWithDebounce(this, 3);
        mCallback215 = new OnClickWithDebounce(this, 4);
        mCallback212 = new OnClickWithDebounce(this, 1);
        mCallback213 = new OnClickListener(this, 2);
        mCallback218 = new OnClickWithDebounce(this, 7);
        mCallback219 = new OnClickWithDebounce(this, 8);
        // Leaves only bit 0x2 set and schedules executeBindings, so all eight listeners are
        // attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten, not ORed. Bit 0x2 is the only bit executeBindings tests, so
        // this assignment alone causes listener wiring.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the model bit 0x1 that executeBindings ignores.
        // The bits stay pending until executeBindings clears the whole word.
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
        // 144 is the settingFragModel variable id. Any other id returns false so the caller knows
        // this layout has no such variable.
        if (144 == variableId) {
            setSettingFragModel((pm.baoviet.office.ui.setting.setting.SettingFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingFragModel(@Nullable pm.baoviet.office.ui.setting.setting.SettingFragViewModel SettingFragModel) {
        // The model is stored before the flag is set, so click handlers see the new value at once.
        // Bit 0x1 does not re-attach listeners, because each handler reads mSettingFragModel when
        // the click happens.
        this.mSettingFragModel = SettingFragModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 144 changed, then asks the library to schedule
        // executeBindings.
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A bit set by another thread after this
        // point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
        // Listeners are attached only on a full invalidate (0x2). Example: the constructor leaves
        // the flags at 0x2, so the first pass wires all eight. A later setSettingFragModel leaves
        // only 0x1, so this block is skipped and the existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // The avatar gets a plain listener. Rows 1 and 3 to 8 are handed to
            // BindingUtils.clickWithDebounce together with their matching debounced callback.
            this.imgAvatar.setOnClickListener(mCallback213);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView1, mCallback212);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView3, mCallback214);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView4, mCallback215);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView5, mCallback216);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView6, mCallback217);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView7, mCallback218);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView8, mCallback219);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // Source ids map to model calls as follows: 1 account, 3 and 5 notification settings, 4
        // reminders, 6 home screen, 7 create group contact, 8 task type settings. Id 2 belongs to
        // the plain listener and is handled below. An id not listed falls through the switch and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                // A click that arrives before any model is set, or after it was set to null, is
                // dropped without error.
                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goAccountScreen();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goSettingNotifiScreen();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goRemindScreen();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goSettingNotifiScreen();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goHomeScreen();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goCreateGroupContactScreen();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goSettingTaskTypeScreen();
                }
                break;
            }
        }
    }
    /**
     * Receives clicks from the plain listener, which only the avatar uses. Source id 2 calls
     * goUpdateAvatar, and the clicked view argument is not passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // settingFragModel
                pm.baoviet.office.ui.setting.setting.SettingFragViewModel settingFragModel = mSettingFragModel;
                // settingFragModel != null
                boolean settingFragModelJavaLangObjectNull = false;



                settingFragModelJavaLangObjectNull = (settingFragModel) != (null);
                if (settingFragModelJavaLangObjectNull) {


                    settingFragModel.goUpdateAvatar();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingFragModel
        flag 1 (0x2L): null
    flag mapping end*/
}
