/*
 * Concrete binding for multiselect_executor_dialog that turns three clicks into calls on a
 * MultiSelectExecutorViewModel. The constructor maps fourteen views into an array and keeps three
 * tagged views. It creates listeners numbered 1 to 3 that all report to _internalCallbackOnClick,
 * and then calls invalidateAll. The next executeBindings sees bit 0x2 and attaches the listeners.
 * Replacing the model sets only bit 0x1, so the listeners stay as they are and each click reads
 * whatever model is current.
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
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel;

public class MultiselectExecutorDialogBindingImpl extends MultiselectExecutorDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id take slots 5 to 13; slots 0 to 4 hold views located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_item, 5);
    sViewsWithIds.put(R.id.load_more, 6);
    sViewsWithIds.put(pm.baoviet.office.R.id.rl_exit, 7);
    sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 8);
    sViewsWithIds.put(R.id.rcv_multi_selected, 9);
    sViewsWithIds.put(R.id.rcv_multi, 10);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_bottom_multi, 11);
    sViewsWithIds.put(pm.baoviet.office.R.id.btn_yes, 12);
    sViewsWithIds.put(pm.baoviet.office.R.id.btn_no, 13);
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback53;
  @Nullable
  private final android.view.View.OnClickListener mCallback51;
  @Nullable
  private final android.view.View.OnClickListener mCallback52;

  public MultiselectExecutorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array length, one slot for each index from 0 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private MultiselectExecutorDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.mDirtyFlags = -1;
    // Clearing the tags used during mapping leaves each view's tag free for other use.
    this.lnRoot.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.rootMulti.setTag(null);
    setRootTag(root);
    // listeners
    mCallback52 = new OnClickListener(this, 2);
    mCallback53 = new OnClickListener(this, 3);
    mCallback51 = new OnClickListener(this, 1);
    // Sets bit 0x2 and requests a rebind, so the listeners are attached on the next binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings tests only
        // 0x2, so nothing is lost.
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
    // 4 is the id this binding maps to multiModel; any other id returns false.
    if (4 == variableId) {
      setMultiModel((MultiSelectExecutorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMultiModel(@Nullable MultiSelectExecutorViewModel MultiModel) {
    // Example: with the flags at 0, this makes them 0x1; the following executeBindings clears them
    // and skips the listener branch, which needs 0x2.
    this.mMultiModel = MultiModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 4 changed, before the rebind is scheduled.
    notifyPropertyChanged(4);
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
      // Copied and cleared inside the lock, so a flag set while bindings run is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True only after invalidateAll or while the flags still hold their starting all-ones value,
    // so the listeners are not reattached on each model change.
    if ((dirtyFlags & 0x2L) != 0) {

        // mboundView2 gets source 1 (cancel), mboundView3 gets source 3 (select), and mboundView4
        // gets source 2 (cancel).
        this.mboundView2.setOnClickListener(mCallback51);
        this.mboundView3.setOnClickListener(mCallback53);
        this.mboundView4.setOnClickListener(mCallback52);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      // Source 2 is mCallback52, which is attached to mboundView4.
      case 2: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel multiModel = mMultiModel;



        // When no model is set, the click is ignored and no method runs.
        multiModelJavaLangObjectNull = (multiModel) != (null);
        if (multiModelJavaLangObjectNull) {




          multiModel.cancel();
        }
        break;
      }
      // Source 3 is mCallback53 on mboundView3, and it is the only source that calls select().
      case 3: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel multiModel = mMultiModel;



        multiModelJavaLangObjectNull = (multiModel) != (null);
        if (multiModelJavaLangObjectNull) {




          multiModel.select();
        }
        break;
      }
      // Source 1 is mCallback51 on mboundView2; it does the same as source 2.
      case 1: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorViewModel multiModel = mMultiModel;



        multiModelJavaLangObjectNull = (multiModel) != (null);
        if (multiModelJavaLangObjectNull) {




          multiModel.cancel();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): multiModel
      flag 1 (0x2L): null
    flag mapping end*/
}
