/*
 * Binds the plan dialog layout to a PlanDialogViewModel through dirty flags. Setting the model
 * marks bit 0x1 and invalidateAll marks bit 0x2, and each then requests a rebind. executeBindings
 * clears the flags under the lock and, only when bit 0x2 is set, wires two debounced click
 * callbacks to the text view and the linear layout. Those callbacks carry source ids 1 and 2,
 * which _internalCallbackOnClickWithDebounce maps to close() and setPlan() on the current model,
 * skipping both while the model is null.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.ui.dialog.plan.PlanDialogViewModel;

public class PlanDialogBindingImpl extends PlanDialogBinding implements OnClickWithDebounce.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 and 4 are found by view id, and mapBindings also fills slots 0 to 2, which makes up
    // the 5 slots requested in the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_confirm_dialog, 3);
    sViewsWithIds.put(R.id.btn_yes, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  // listeners
  private final BindingUtils.OnClickWithDebounce mCallback207;
  private final BindingUtils.OnClickWithDebounce mCallback208;

  public PlanDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PlanDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback207 = new OnClickWithDebounce(this, 1);
    mCallback208 = new OnClickWithDebounce(this, 2);
    // Sets only flag 0x2, so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never reads 0x1,
        // so nothing is lost.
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
    // 84: binding variable id of planDialogModel
    if (84 == variableId) {
      setPlanDialogModel((PlanDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlanDialogModel(@Nullable PlanDialogViewModel PlanDialogModel) {
    this.mPlanDialogModel = PlanDialogModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed, but no view value is read from it; the model is only
      // used when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so field changes never cause a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears under the lock, so a flag set while binding runs is kept for the next
      // pass instead of being lost.
      mDirtyFlags = 0;
    }
    PlanDialogViewModel planDialogModel = mPlanDialogModel;
    // Example: after the constructor dirtyFlags is 0x2, so the listeners attach; after only
    // setPlanDialogModel it is 0x1 and this block is skipped, because the callbacks read the model
    // at click time.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingUtils.clickWithDebounce(this.mboundView1, mCallback207);
        BindingUtils.clickWithDebounce(this.mboundView2, mCallback208);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClickWithDebounce(int sourceId) {
    // planDialogModel != null
    boolean planDialogModelJavaLangObjectNull = false;
    // Reads the field once so the null check and the call use the same model, even if it is
    // replaced in between.
    PlanDialogViewModel planDialogModel = mPlanDialogModel;
    planDialogModelJavaLangObjectNull = (planDialogModel) != (null);

    switch(sourceId) {
      case 1: {
        if (planDialogModelJavaLangObjectNull) {
          planDialogModel.close();
        }
        break;
      }
      case 2: {
        if (planDialogModelJavaLangObjectNull) {
          planDialogModel.setPlan();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): planDialogModel
      flag 1 (0x2L): null
    flag mapping end*/
}
