/*
 * Concrete binding for the image layout: mapBindings fills a two-slot array with the root
 * LinearLayout and the ViewPager, and the constructor hands the pager to the parent class and
 * keeps the root. Pending work is tracked in mDirtyFlags under the instance lock. invalidateAll
 * schedules a pass, and setVariable forwards one id to setViewModel. executeBindings clears the
 * flags but updates no views.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.viewimage.ViewImageViewModel;

public class FragmentViewImageBindingImpl extends FragmentViewImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // vpContent goes to slot 1 because slot 0 is reserved for the root, giving the array size of 2
    // passed below.
    sViewsWithIds.put(R.id.vpContent, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding reports pending work until the first pass clears it.
   */
  private long mDirtyFlags = -1L;
  public FragmentViewImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentViewImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared first, then setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets exactly the full-rebind bit, dropping any other bits, before asking the base class
        // to schedule a pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the lock that the writers of mDirtyFlags also take.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 111 is the only variable this layout accepts; other ids leave the binding unchanged and
    // return false.
    if (111 == variableId) {
      setViewModel((ViewImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewImageViewModel ViewModel) {
    // Only the field is updated; no flag is raised for it.
    this.mViewModel = ViewModel;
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
      // Resetting to 0 inside the lock means a flag set after this point starts a new pending
      // pass.
      mDirtyFlags = 0;
    }
  }
}
