/*
 * Concrete binding for the history-survey layout. It resolves the two views into array slots and
 * keeps a dirty-flag word guarded by the object's lock. It evaluates no binding expressions, so a
 * rebind pass only reads and clears the flags. The view model is stored on request, but no step in
 * this class reads it.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentHistorySurveyBindingImpl extends FragmentHistorySurveyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The RecyclerView carries no binding tag, so mapBindings finds it by its id and puts it in
    // slot 1. Slot 0 is the tagged root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FragmentHistorySurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 2 is the slot count: slot 0 holds the ConstraintLayout and slot 1 the RecyclerView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentHistorySurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    // Removes the layout's marker tag from the root before setRootTag stores this binding on it.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets. Any nonzero value keeps hasPendingBindings true
        // until executeBindings runs.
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
    // 39 is the single variable id this binding accepts. Any other id returns false, so the caller
    // can tell the variable was not applied.
    if (39 == variableId) {
      setHistorySurveyViewModel((pm.baoviet.office.ui.task.historySurvey.HistorySurveyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHistorySurveyViewModel(@Nullable pm.baoviet.office.ui.task.historySurvey.HistorySurveyViewModel HistorySurveyViewModel) {
    // Stores the model without touching mDirtyFlags or requesting a rebind, since no expression
    // here depends on it.
    this.mHistorySurveyViewModel = HistorySurveyViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock keeps any flag raised during the pass for the next
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
