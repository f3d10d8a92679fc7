/*
 * Concrete binding for the update-progress layout. Its constructor locates seventeen views, hands
 * fifteen of them to the base class, keeps a container and a button privately, and schedules a
 * first pass. That pass runs on the full-invalidate bit, attaches a click callback to the button
 * and colors the swipe-refresh view through BindUtils.setSwipeColor. Setting the model only sets
 * bit 0x1; the callback reads the model when tapped and calls save() on it if one is set.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.utils.BindingUtils;

import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.uat.R;

public class FragmentUpdateProgressBindingImpl extends FragmentUpdateProgressBinding implements OnClickWithDebounce.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 16 are found by id; slots 0 to 2 (the root swipe-refresh view, the container and
    // the button) are located by binding tag.
    sViewsWithIds.put(R.id.no_item, 3);
    sViewsWithIds.put(R.id.load_more, 4);
    sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 5);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_date, 6);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_start, 7);
    sViewsWithIds.put(pm.baoviet.office.R.id.date_end, 8);
    sViewsWithIds.put(pm.baoviet.office.R.id.rcv_update_progress, 9);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_task, 10);
    sViewsWithIds.put(R.id.tv_up_progress_status, 11);
    sViewsWithIds.put(R.id.tv_up_title_progress, 12);
    sViewsWithIds.put(R.id.tv_date_time_update_progress, 13);
    sViewsWithIds.put(R.id.edt_tien_do, 14);
    sViewsWithIds.put(pm.baoviet.office.R.id.spinner_trang_thai_tien_do, 15);
    sViewsWithIds.put(pm.baoviet.office.R.id.edt_note, 16);
  }

  // views
  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatButton mboundView2;

  /**
   * Click callback with source id 1, routed back to _internalCallbackOnClickWithDebounce on this
   * object.
   */
  @Nullable
  private final BindingUtils.OnClickWithDebounce mCallback24;

  public FragmentUpdateProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed local fields, which is why onFieldChange always returns false; slot
    // 0, the root, becomes swipeRefreshLayout.
    super(bindingComponent, root, 0, (pm.baoviet.office.widget.DateChooser) bindings[8], (pm.baoviet.office.widget.DateChooser) bindings[7], (pm.baoviet.office.widget.CustomEditTextMaterial) bindings[16], (androidx.appcompat.widget.AppCompatEditText) bindings[14], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[10], (android.view.View) bindings[4], (androidx.core.widget.NestedScrollView) bindings[5], (android.view.View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[9], (pm.baoviet.office.widget.CustomSpinner) bindings[15], (SwipeRefreshLayout) bindings[0], (android.widget.TextView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (android.widget.TextView) bindings[12]);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
    this.mboundView2.setTag(null);
    // Clearing the tags leaves these views without a binding tag once they have been located.
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new OnClickWithDebounce(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones initial value with only bit 0x2, the one bit executeBindings acts
      // on.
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
    // Only variable id 134 is accepted; any other id returns false.
    if (134 == variableId) {
      setUpdateProgressModel((pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUpdateProgressModel(
      @Nullable pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel UpdateProgressModel) {
    this.mUpdateProgressModel = UpdateProgressModel;
    synchronized(this) {
      // Bit 0x1 still requests a rebind, though no view depends on it; a new model takes effect on
      // the next tap because the callback reads the field.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(134);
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
      // Flags are read and reset under the lock, so changes made during the pass set bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel updateProgressModel = mUpdateProgressModel;

    if ((dirtyFlags & 0x2L) != 0) {

      BindingUtils.clickWithDebounce(this.mboundView2, mCallback24);
      // Applied once per full invalidate, together with the click callback, and not on every model
      // change.
      pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
    }
  }
  @Override
  public final void _internalCallbackOnClickWithDebounce(int sourceId) {
    // localize variables for thread safety
    // updateProgressModel != null
    boolean updateProgressModelJavaLangObjectNull = false;
    // updateProgressModel
    pm.baoviet.office.ui.task.view.progress.update.UpdateProgressViewModel updateProgressModel = mUpdateProgressModel;

    // The field is read once so the null check and save() see the same model; a tap with no model
    // does nothing, and sourceId is ignored since 1 is the only callback.
    updateProgressModelJavaLangObjectNull = (updateProgressModel) != (null);
    if (updateProgressModelJavaLangObjectNull) {
      updateProgressModel.save();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): updateProgressModel
      flag 1 (0x2L): null
  flag mapping end*/
}
