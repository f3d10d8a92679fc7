/*
 * Declares typed handles for every view in the proposal submission layout, plus static inflate and
 * bind entry points. Two of the handles are bindings of included multiselect_executor_window
 * layouts. A concrete subclass passes the views into the constructor, which stores each in a final
 * field and registers the two included bindings as contained bindings. The view model is held in a
 * bindable protected field set by the subclass. All inflate and bind paths use
 * R.layout.fragment_proposal_submission with either a given component or the default one.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.submission.ProposalSubmissionViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract, so the slot wiring and the view model setter come from a subclass.
 */
public abstract class FragmentProposalSubmissionBinding extends ViewDataBinding {
  @NonNull
  public final RapidFloatingActionButton btnBack;

  @NonNull
  public final RapidFloatingActionButton btnEdit;

  @NonNull
  public final RapidFloatingActionButton btnNext;

  @NonNull
  public final RapidFloatingActionButton btnView;

  @NonNull
  public final CustomEditTextMaterial edtProposalNumber;

  @NonNull
  public final LinearLayout lnNameFile;

  @NonNull
  public final CustomMultiExecutorUserSelect multiApprover;

  @NonNull
  public final CustomMultiExecutorUserSelect multiCommenter;

  @NonNull
  public final CustomMultiExecutorUserSelect multiSignPerson;

  @NonNull
  public final NestedScrollView nsvCreateProposal;

  @NonNull
  public final DateChooser proposalDate;

  @NonNull
  public final RecyclerView rcvDocument;

  @NonNull
  public final LinearLayout rlContain;

  /**
   * Binding of an included layout rather than a view; the constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchSignPerson;

  @NonNull
  public final MultiselectExecutorWindowBinding searchUser;

  @NonNull
  public final CustomSpinner spnPriority;

  @NonNull
  public final CustomSpinner spnSecurity;

  @NonNull
  public final SwitchMaterial switchBrowse;

  @NonNull
  public final MaterialCheckBox switchSignPerson;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvParallelBrowse;

  /**
   * Bindable model reference, null until the subclass setter stores one.
   */
  @Bindable
  protected ProposalSubmissionViewModel mProposalSubmissionViewModel;

  /**
   * Takes views already cast by a subclass; _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected FragmentProposalSubmissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RapidFloatingActionButton btnBack, RapidFloatingActionButton btnEdit,
      RapidFloatingActionButton btnNext, RapidFloatingActionButton btnView,
      CustomEditTextMaterial edtProposalNumber, LinearLayout lnNameFile,
      CustomMultiExecutorUserSelect multiApprover, CustomMultiExecutorUserSelect multiCommenter,
      CustomMultiExecutorUserSelect multiSignPerson, NestedScrollView nsvCreateProposal,
      DateChooser proposalDate, RecyclerView rcvDocument, LinearLayout rlContain,
      MultiselectExecutorWindowBinding searchSignPerson, MultiselectExecutorWindowBinding searchUser,
      CustomSpinner spnPriority, CustomSpinner spnSecurity, SwitchMaterial switchBrowse,
      MaterialCheckBox switchSignPerson, TextView tvChooseFile, TextView tvDocument,
      TextView tvParallelBrowse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnNext = btnNext;
    this.btnView = btnView;
    this.edtProposalNumber = edtProposalNumber;
    this.lnNameFile = lnNameFile;
    this.multiApprover = multiApprover;
    this.multiCommenter = multiCommenter;
    this.multiSignPerson = multiSignPerson;
    this.nsvCreateProposal = nsvCreateProposal;
    this.proposalDate = proposalDate;
    this.rcvDocument = rcvDocument;
    this.rlContain = rlContain;
    this.searchSignPerson = searchSignPerson;
    // setContainedBinding links the included binding to this one, so its rebind requests are
    // handled through this binding. It must follow the assignment because it reads the field.
    setContainedBinding(this.searchSignPerson);
    this.searchUser = searchUser;
    // Same registration for the second included binding.
    setContainedBinding(this.searchUser);
    this.spnPriority = spnPriority;
    this.spnSecurity = spnSecurity;
    this.switchBrowse = switchBrowse;
    this.switchSignPerson = switchSignPerson;
    this.tvChooseFile = tvChooseFile;
    this.tvDocument = tvDocument;
    this.tvParallelBrowse = tvParallelBrowse;
  }

  /**
   * Implemented by the subclass.
   */
  public abstract void setProposalSubmissionViewModel(
      @Nullable ProposalSubmissionViewModel proposalSubmissionViewModel);

  @Nullable
  public ProposalSubmissionViewModel getProposalSubmissionViewModel() {
    return mProposalSubmissionViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new views are added to root.
   */
  @NonNull
  public static FragmentProposalSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentProposalSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProposalSubmissionBinding>inflateInternal(inflater, R.layout.fragment_proposal_submission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentProposalSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProposalSubmissionBinding>inflateInternal(inflater, R.layout.fragment_proposal_submission, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentProposalSubmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding to create for the view; the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentProposalSubmissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProposalSubmissionBinding)bind(component, view, R.layout.fragment_proposal_submission);
  }
}
