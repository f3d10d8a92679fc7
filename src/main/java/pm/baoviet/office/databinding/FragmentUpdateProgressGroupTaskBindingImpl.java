/*
 * Concrete binding for the group-task progress layout. It locates eleven views, gives two buttons
 * and eight other views to the base class, keeps the root scroll view, then schedules a first
 * binding pass. That pass, gated by the full-invalidate bit, puts one click listener on each
 * button. Both listeners call back into _internalCallbackOnClick with their own source id, which
 * picks the view model action; setting the view model only records it, and each tap reads it
 * afresh.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.uat.R;

public class FragmentUpdateProgressGroupTaskBindingImpl extends FragmentUpdateProgressGroupTaskBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 10 are found by id; slots 0 to 2 (the root and the two buttons) come from binding
    // tags.
    sViewsWithIds.put(R.id.tv_up_title_progress, 3);
    sViewsWithIds.put(R.id.tv_date_time_update_progress, 4);
    sViewsWithIds.put(R.id.tvValidate, 5);
    sViewsWithIds.put(R.id.edt_tien_do, 6);
    sViewsWithIds.put(R.id.edt_trang_thai_tien_do, 7);
    sViewsWithIds.put(R.id.edt_note_tien_do, 8);
    sViewsWithIds.put(R.id.edtNextPlan, 9);
    sViewsWithIds.put(R.id.edtTrouble, 10);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Source id 1 belongs to btnProgressHistory and id 2 to btnSave1; these ids must match the cases
   * in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback191;

  @Nullable
  private final android.view.View.OnClickListener mCallback192;

  public FragmentUpdateProgressGroupTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateProgressGroupTaskBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There are zero observed local fields, so onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2], (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[9], (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[8], (androidx.appcompat.widget.AppCompatEditText) bindings[6], (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[7], (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[10], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]);
    this.btnProgressHistory.setTag(null);
    this.btnSave1.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback191 = new OnClickListener(this, 1);
    mCallback192 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set, replacing the all-ones initial value, so the first pass wires the
      // listeners.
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
    // Only variable id 111 is accepted; any other id returns false.
    if (111 == variableId) {
      setViewModel((pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 triggers a rebind that changes no view; the listeners read mViewModel at click
      // time.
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
      // Flags are read and reset under the lock, so changes during the pass are kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x2L) != 0) {

      // Set once per full invalidate; the same listener objects are reused rather than recreated.
      this.btnProgressHistory.setOnClickListener(mCallback191);
      this.btnSave1.setOnClickListener(mCallback192);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // The clicked view argument is unused, and an unknown source id matches no case and does
    // nothing. Each case copies the field once, so the null check and the call use the same model.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // History action for source id 1; skipped when no view model is set.
          viewModel.onViewProgressHistory();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Save action for source id 2; skipped when no view model is set.
          viewModel.onSaveProgress();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
