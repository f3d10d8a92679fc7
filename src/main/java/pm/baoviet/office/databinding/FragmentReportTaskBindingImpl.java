/*
 * Concrete binding for the report task screen that attaches three click listeners and routes their
 * clicks to the ReportTaskViewModel. Each listener carries a source id: 1 for the image view, 2
 * for btnSave and 3 for btnSaveAndContinue. Every click arrives in _internalCallbackOnClick, which
 * switches on that id. Listeners are attached in the first executeBindings pass after
 * invalidateAll; setting the model raises a dirty bit and requests a rebind but changes no view.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.ui.task.report.ReportTaskViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.DateChooser;

public class FragmentReportTaskBindingImpl extends FragmentReportTaskBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 7 hold views found by id; slots 0 to 3 are tagged views that mapBindings finds
    // itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name_task, 4);
    sViewsWithIds.put(R.id.date_start, 5);
    sViewsWithIds.put(R.id.date_end, 6);
    sViewsWithIds.put(R.id.edt_bao_cao, 7);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final AppCompatImageView mboundView1;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback197;

  @Nullable
  private final View.OnClickListener mCallback198;

  @Nullable
  private final View.OnClickListener mCallback196;

  public FragmentReportTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentReportTaskBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // dateEnd comes from slot 6 and dateStart from slot 5, following sViewsWithIds rather than the
    // argument order.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[3]
        , (DateChooser) bindings[6]
        , (DateChooser) bindings[5]
        , (CustomEditTextMaterial) bindings[7]
        , (TextView) bindings[4]
        );
    this.btnSave.setTag(null);
    this.btnSaveAndContinue.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback197 = new OnClickListener(this, 2);
    mCallback198 = new OnClickListener(this, 3);
    mCallback196 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the initial-binding bit, so the next executeBindings pass attaches the click
      // listeners again.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 36 is accepted; any other id stores nothing and returns false.
    if (36 == variableId) {
      setReportTaskModel((ReportTaskViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReportTaskModel(@Nullable
      ReportTaskViewModel ReportTaskModel) {
    this.mReportTaskModel = ReportTaskModel;
    synchronized (this) {
      // Bit 0x1 is cleared by executeBindings without updating any view, since the model is read
      // only when a click happens.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 36 that setVariable accepts.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportTaskViewModel reportTaskModel = mReportTaskModel;
    // The listeners read mReportTaskModel at click time, so a model change needs no new listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnSave.setOnClickListener(mCallback197);
      this.btnSaveAndContinue.setOnClickListener(mCallback198);
      this.mboundView1.setOnClickListener(mCallback196);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Example: tapping btnSave fires the listener built with id 2, so case 2 runs and calls save()
    // on the current model.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // reportTaskModel
        ReportTaskViewModel reportTaskModel = mReportTaskModel;
        // reportTaskModel != null
        boolean reportTaskModelJavaLangObjectNull = false;



        // The field is copied to a local first, so the null check and the call use the same object
        // even if the model is replaced meanwhile. With no model set the click does nothing.
        reportTaskModelJavaLangObjectNull = (reportTaskModel) != (null);
        if (reportTaskModelJavaLangObjectNull) {




          reportTaskModel.historyReport();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // reportTaskModel != null
        boolean reportTaskModelJavaLangObjectNull = false;
        // reportTaskModel
        ReportTaskViewModel reportTaskModel = mReportTaskModel;



        reportTaskModelJavaLangObjectNull = (reportTaskModel) != (null);
        if (reportTaskModelJavaLangObjectNull) {




          reportTaskModel.save();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // reportTaskModel != null
        boolean reportTaskModelJavaLangObjectNull = false;
        // reportTaskModel
        ReportTaskViewModel reportTaskModel = mReportTaskModel;



        reportTaskModelJavaLangObjectNull = (reportTaskModel) != (null);
        if (reportTaskModelJavaLangObjectNull) {




          reportTaskModel.saveAndContinue();
        }
        break;
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): reportTaskModel
      flag 1 (0x2L): initial binding
  flag mapping end*/
}
