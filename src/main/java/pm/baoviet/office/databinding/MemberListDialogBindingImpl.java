/*
 * Concrete binding for member_list_dialog that finds its two views once, at construction, and
 * keeps a dirty-flag word; executeBindings pushes no values into the views. The constructor maps
 * the views, tags the root and calls invalidateAll, which sets a flag and schedules a rebind.
 * setVariable routes id 137 to the model setter, and that setter only stores the model.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.memberlist.MemberListDialogViewModel;

public class MemberListDialogBindingImpl extends MemberListDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the RecyclerView's id to slot 1 of the bindings array; slot 0 is the root LinearLayout,
    // which is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv_member, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MemberListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the length of the bindings array: the root plus rcv_member.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MemberListDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mDirtyFlags = -1;
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag used to locate the root, so the view's own tag is free again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, so hasPendingBindings reports true until the next executeBindings
        // clears the word.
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
    // Any other id returns false, which tells the caller that this layout has no such variable.
    if (137 == variableId) {
      setMemberListDialogModel((MemberListDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMemberListDialogModel(@Nullable MemberListDialogViewModel MemberListDialogModel) {
    // No dirty bit is set and no rebind is requested, because executeBindings reads nothing from
    // the model, so replacing it changes no view.
    this.mMemberListDialogModel = MemberListDialogModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the constructor passes 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a flag set while binding runs is kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
