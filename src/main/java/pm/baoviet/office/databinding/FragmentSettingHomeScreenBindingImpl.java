/*
 * Wires the four home-screen radio buttons to the view model's onChangeRadioButton. The
 * constructor maps a 5-slot view array, with the root in slot 0 and the buttons in slots 1 to 4,
 * passes the buttons to the parent, and schedules a full rebind. setViewModel and invalidateAll
 * only set dirty bits. executeBindings then reuses one OnClickListenerImpl, points it at the
 * current model, and sets it on all four buttons. When the model is null, each button's listener
 * is set to null instead.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.ui.setting.homescreen.SettingHomeScreenViewModel;

public class FragmentSettingHomeScreenBindingImpl extends FragmentSettingHomeScreenBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every bound view is found through the layout's binding tags, so no id table is needed.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Kept across passes so that a model change updates the same listener object instead of
   * allocating a new one.
   */
  @Nullable
  private OnClickListenerImpl mViewModelOnChangeRadioButtonAndroidViewViewOnClickListener;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSettingHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 4 is the create-group button, 2 the group
    // list, 3 my list and 1 the dashboard.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.radCreateGroupTaskScreen.setTag(null);
    this.radGroupTaskListScreen.setTag(null);
    this.radMyTaskListScreen.setTag(null);
    this.radScreenDashboard.setTag(null);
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
      setViewModel((SettingHomeScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingHomeScreenViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingHomeScreenViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelOnChangeRadioButtonAndroidViewViewOnClickListener = null;
    // The mask 0x3 covers both the model bit and the full-invalidate bit, so both setViewModel and
    // invalidateAll reach this block. Example: after setViewModel(null) the flags are 0x1, the
    // local listener stays null, and each button gets a null listener.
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
    // Uses the same mask as the check above, so the buttons are updated whenever the listener was
    // recomputed, including the null case.
    if ((dirtyFlags & 0x3L) != 0) {

      this.radCreateGroupTaskScreen.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radGroupTaskListScreen.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radMyTaskListScreen.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
      this.radScreenDashboard.setOnClickListener(viewModelOnChangeRadioButtonAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SettingHomeScreenViewModel value;
    /**
     * Returning null for a null value lets the caller clear the view's listener in the same
     * assignment that rebinds it.
     */
    public OnClickListenerImpl setValue(SettingHomeScreenViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked button itself to the model, so one listener instance serves all four
      // buttons.
      value.onChangeRadioButton(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
