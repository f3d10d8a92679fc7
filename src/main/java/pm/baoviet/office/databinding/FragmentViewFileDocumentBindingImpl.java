/*
 * Concrete binding for the file-document layout: it maps the views carrying ids into slots of a
 * bindings array, keeps the root RelativeLayout, and records pending work in a dirty-flag word
 * guarded by the instance lock. The constructor maps the views, moves the root's tag to this
 * binding and calls invalidateAll so that a first binding pass is scheduled. setVariable routes
 * one variable id to setViewFileModel, and executeBindings only consumes the flags without writing
 * to any view.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentViewModel;

public class FragmentViewFileDocumentBindingImpl extends FragmentViewFileDocumentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.wb, 1);
    sViewsWithIds.put(R.id.imgDownload, 2);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public FragmentViewFileDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentViewFileDocumentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (WebView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it; doing these in the
    // other order would wipe the stored binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with the full-rebind bit instead of OR-ing into them.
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
    // Only variable id 72 is accepted; any other id returns false so the caller knows this layout
    // has no such variable, and a value of the wrong type fails at the cast.
    if (72 == variableId) {
      setViewFileModel((ViewFileDocumentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewFileModel(@Nullable ViewFileDocumentViewModel ViewFileModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested here.
    this.mViewFileModel = ViewFileModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists that could mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and zeroes them under the lock, so hasPendingBindings is false once this
      // pass starts.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
