/*
 * Concrete binding for the week-holder layout. It maps seven slots from the inflated tree, with
 * the root weekViewMainHolder at 0, and wires a click listener on imvArrow that forwards to the
 * view model. State is one dirty-flag word under the instance lock: bit 0x2 means a full rebind
 * and bit 0x1 means the model changed. The constructor creates the listener and calls
 * invalidateAll, and the next executeBindings attaches the listener. Later clicks read the current
 * model and call its onClickArrow when one is set.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.ui.calendar_home.week.WeekHolderViewModel;
import pm.baoviet.office.widget.MyScrollView;
import pm.baoviet.office.widget.MyViewPager;

public class FragmentWeekHolderBindingImpl extends FragmentWeekHolderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 has no entry here, so imvArrow reaches slot 1 through its layout tag; the five listed
    // views take slots 2 to 6, and with the root that makes 7.
    sViewsWithIds.put(R.id.week_view_holder, 2);
    sViewsWithIds.put(pm.baoviet.office.uat.R.id.week_view_hours_divider, 3);
    sViewsWithIds.put(pm.baoviet.office.uat.R.id.week_view_hours_scrollview, 4);
    sViewsWithIds.put(pm.baoviet.office.uat.R.id.week_view_hours_holder, 5);
    sViewsWithIds.put(R.id.week_view_view_pager, 6);
  }

  /**
   * One listener instance is created in the constructor and reused on every rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback49;

  private long mDirtyFlags = -1L;
  public FragmentWeekHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentWeekHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes weekViewMainHolder, and slot 5 goes to weekViewHoursHolder before
    // slot 4 goes to weekViewHoursScrollview, matching the parent's name-ordered parameters.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (MyScrollView) bindings[4]
        , (LinearLayout) bindings[0]
        , (MyViewPager) bindings[6]
        );
    // Tags on the two views mapped from layout tags are cleared before setRootTag stores this
    // binding on the root.
    this.imvArrow.setTag(null);
    this.weekViewMainHolder.setTag(null);
    setRootTag(root);
    // listeners
    mCallback49 = new OnClickListener(this, 1);
    // Called after mCallback49 exists, because the pass it schedules attaches that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 triggers the listener attachment in executeBindings.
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
    // Id 48 is the only variable accepted; other ids return false and change nothing.
    if (48 == variableId) {
      setWeekHolderViewModel((WeekHolderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeekHolderViewModel(@Nullable WeekHolderViewModel WeekHolderViewModel) {
    this.mWeekHolderViewModel = WeekHolderViewModel;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit; for example, flags of 0x2 become 0x3, so a full rebind
      // that has not run yet is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers using the same id that setVariable accepts, then schedules a pass.
    notifyPropertyChanged(48);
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
      // The flags are copied and cleared together so that a later set starts a new pass.
      mDirtyFlags = 0;
    }
    WeekHolderViewModel weekHolderViewModel = mWeekHolderViewModel;
    // The listener is attached only on a full rebind: the constructor's 0x2 attaches it, while a
    // model change alone (0x1) skips this step because the listener reads the model at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imvArrow.setOnClickListener(mCallback49);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    WeekHolderViewModel weekHolderViewModel = mWeekHolderViewModel;
    // weekHolderViewModel != null
    boolean weekHolderViewModelJavaLangObjectNull = false;

    // A click that arrives before any model is set is ignored. sourceId is not checked because
    // mCallback49, created with id 1, is the only callback.
    weekHolderViewModelJavaLangObjectNull = (weekHolderViewModel) != (null);
    if (weekHolderViewModelJavaLangObjectNull) {

      // The local copy is used, so a model replaced between the check and this call cannot cause a
      // null dereference.
      weekHolderViewModel.onClickArrow();
    }
  }
}
