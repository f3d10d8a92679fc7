/*
 * Concrete binding for multiselect_dialog that turns three clicks into calls on a
 * MultiSelectViewModel. The constructor maps thirteen views into an array and keeps three tagged
 * views. It creates three click listeners, numbered 1 to 3, that all report back to
 * _internalCallbackOnClick, and then calls invalidateAll. The first executeBindings after that
 * sees bit 0x2 and attaches the listeners. Later model changes set only bit 0x1, so the listeners
 * stay attached and the current model is looked up on each click.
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
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectViewModel;

public class MultiselectDialogBindingImpl extends MultiselectDialogBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id go to slots 5 to 12; slots 0 to 4 hold views located by their binding tags
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.load_more, 5);
    sViewsWithIds.put(R.id.no_item, 6);
    sViewsWithIds.put(pm.baoviet.office.R.id.edt_search, 7);
    sViewsWithIds.put(R.id.rcv_multi_selected, 8);
    sViewsWithIds.put(R.id.rcv_multi, 9);
    sViewsWithIds.put(pm.baoviet.office.R.id.ln_bottom_multi, 10);
    sViewsWithIds.put(pm.baoviet.office.R.id.btn_yes, 11);
    sViewsWithIds.put(pm.baoviet.office.R.id.btn_no, 12);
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
  private final android.view.View.OnClickListener mCallback186;
  @Nullable
  private final android.view.View.OnClickListener mCallback187;
  @Nullable
  private final android.view.View.OnClickListener mCallback185;

  public MultiselectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array length, one slot for each index from 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MultiselectDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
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
    mCallback186 = new OnClickListener(this, 2);
    mCallback187 = new OnClickListener(this, 3);
    mCallback185 = new OnClickListener(this, 1);
    // Sets bit 0x2 and requests a rebind, so the listeners are attached on the next binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; this changes nothing, since
        // executeBindings tests only 0x2.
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
      setMultiModel((MultiSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMultiModel(@Nullable MultiSelectViewModel MultiModel) {
    // Example: setting a model when the flags are 0 makes them 0x1; executeBindings then clears
    // them without touching the listeners, since only 0x2 enters that branch.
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
    // so the listeners are set once per invalidation and not once per model change.
    if ((dirtyFlags & 0x2L) != 0) {

        // mboundView2 (the close icon) and mboundView3 (the no button's wrapper) call cancel(),
        // and mboundView4 (the yes button's wrapper) calls select().
        this.mboundView2.setOnClickListener(mCallback185);
        this.mboundView3.setOnClickListener(mCallback186);
        this.mboundView4.setOnClickListener(mCallback187);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      // Source 2 is mCallback186, which is attached to mboundView3.
      case 2: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselect.MultiSelectViewModel multiModel = mMultiModel;



        // When no model is set, the click is ignored and no method runs.
        multiModelJavaLangObjectNull = (multiModel) != (null);
        if (multiModelJavaLangObjectNull) {




          multiModel.cancel();
        }
        break;
      }
      // Source 3 is mCallback187 on mboundView4, and it is the only source that calls select().
      case 3: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselect.MultiSelectViewModel multiModel = mMultiModel;



        multiModelJavaLangObjectNull = (multiModel) != (null);
        if (multiModelJavaLangObjectNull) {




          multiModel.select();
        }
        break;
      }
      // Source 1 is mCallback185 on mboundView2; it does the same as source 2.
      case 1: {
        // localize variables for thread safety
        // multiModel != null
        boolean multiModelJavaLangObjectNull = false;
        // multiModel
        pm.baoviet.office.ui.dialog.multiselect.MultiSelectViewModel multiModel = mMultiModel;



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
