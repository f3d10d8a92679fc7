/*
 * Wires the four notification-choice radio buttons to the view model's onChangeRadioButton. The
 * constructor maps a 6-slot view array: the root in slot 0, the buttons in slots 1 to 4, and the
 * radio group, found by id, in slot 5. It then passes these to the parent and schedules a full
 * rebind. setViewModel and invalidateAll set dirty bits, and executeBindings uses them to point
 * one reused OnClickListenerImpl at the current model and set it on all four buttons. When the
 * model is null, each button's listener is set to null instead.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.notification.SettingNotificationViewModel;

public class FragmentSettingNotificationBindingImpl extends FragmentSettingNotificationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The radio group carries no binding expression, so mapBindings locates it by this id and
    // places it in slot 5 of the 6-slot array.
    sViewsWithIds.put(R.id.rg_notification, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Kept across passes so that a model change updates the same listener object instead of
   * allocating a new one.
   */
  @Nullable
  private OnClickListenerImpl mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public FragmentSettingNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSettingNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 1 is via app, 3 both app and email, 2 via
    // email, 4 none, and 5 the group.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tagged views are cleared here. rgNotification is not among them because it was
    // found by id.
    this.radGetNotifyViaApp.setTag(null);
    this.radGetNotifyViaBothAppEmail.setTag(null);
    this.radGetNotifyViaEmail.setTag(null);
    this.radNo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2. executeBindings tests the mask 0x3, so either this bit or
        // the model bit 0x1 re-attaches the listeners.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 111 is the viewModel variable id. Any other id returns false and leaves the state unchanged.
    if (111 == variableId) {
      setViewModel((SettingNotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingNotificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(111);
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
      // The flags are copied and cleared under the lock. A bit set after this point is kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingNotificationViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelOnChangeRadioButtonAndroidViewViewOnClickListener = null;
    // The mask 0x3 covers both the model bit and the full-invalidate bit. Example: after
    // setViewModel(null) the flags are 0x1, the local listener stays null, and all four buttons
    // get a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        if (mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener == null) {
          mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
          // setValue returns the same instance for a non-null model. A null model never reaches
          // this point, because the outer check skips it.
          mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener = mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener.setValue(viewModel);
        }
        else {
          mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener = mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener.setValue(viewModel);
        }
        viewModelOnChangeRadioButtonAndroidViewViewOnClickListener = mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener;
      }
    }
    // The group itself gets no listener. Clicks are handled per button and reported with the
    // clicked view.
    if ((dirtyFlags & 0x3L) != 0) {

      this.radGetNotifyViaApp.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radGetNotifyViaBothAppEmail.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radGetNotifyViaEmail.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radNo.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SettingNotificationViewModel value;
    /**
     * Returning null for a null value lets the caller clear the view's listener in the same
     * assignment that rebinds it.
     */
    public OnClickListenerImpl setValue(SettingNotificationViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked button itself to the model, so one listener instance serves all four
      // choices.
      value.onChangeRadioButton(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
