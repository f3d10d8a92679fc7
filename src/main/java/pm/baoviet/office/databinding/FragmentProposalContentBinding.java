/*
 * Holds typed references to the views of the fragment_proposal_content layout, along with the
 * ProposalContentViewModel bound to it. Two of the fields are nested bindings of the multiselect
 * executor window rather than plain views. Static inflate and bind methods create an instance
 * either by inflating that layout or by attaching to an existing view, and all of them route
 * through ViewDataBinding with the same layout id. The constructor stores each view once and
 * registers the two nested bindings with this one. After obtaining an instance, callers set the
 * model with setProposalContentViewModel and read it back with getProposalContentViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.content.ProposalContentViewModel;
import pm.baoviet.office.widget.CustomBoxEditTextMaterial;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomSearchDiaDiem;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentProposalContentBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final RapidFloatingActionButton btnNext;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomBoxEditTextMaterial edtBase;

  @NonNull
  public final CustomBoxEditTextMaterial edtDetail;

  @NonNull
  public final CustomEditTextMaterial edtNameProposal;

  @NonNull
  public final CustomSearchDiaDiem edtSearchDiaDiem;

  @NonNull
  public final CustomBoxEditTextMaterial edtSummary;

  @NonNull
  public final LinearLayout llDateChoice;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llLableCongTacTheoDoan;

  @NonNull
  public final LinearLayout lnBusiness;

  @NonNull
  public final CustomMultiExecutorSelect multiGroup;

  @NonNull
  public final NestedScrollView nsvCreateProposal;

  @NonNull
  public final RecyclerView rcvDiaDiemCongTac;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final LinearLayout rlContain;

  /**
   * This field and searchGroup hold bindings of included layouts rather than views; the
   * constructor registers both as contained bindings of this one.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchDiaDiemView;

  @NonNull
  public final MultiselectExecutorWindowBinding searchGroup;

  @NonNull
  public final CustomSpinner spnFee;

  @NonNull
  public final CustomSpinner spnProposal;

  @NonNull
  public final CustomSpinner spnTransportEnd;

  @NonNull
  public final CustomSpinner spnTransportStart;

  @NonNull
  public final MaterialCheckBox switchGroup;

  @NonNull
  public final MaterialCheckBox switchStatement;

  @NonNull
  public final TextView tvNameFile;

  @NonNull
  public final TextView tvOtherInformation;

  @NonNull
  public final TextView tvStatement;

  @Bindable
  protected ProposalContentViewModel mProposalContentViewModel;

  /**
   * Only stores its arguments, in parameter order. The first three go to ViewDataBinding, where
   * _localFieldCount sizes the table of observed fields.
   */
  protected FragmentProposalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RapidFloatingActionButton btnNext, DateChooser dateEnd,
      DateChooser dateStart, CustomBoxEditTextMaterial edtBase, CustomBoxEditTextMaterial edtDetail,
      CustomEditTextMaterial edtNameProposal, CustomSearchDiaDiem edtSearchDiaDiem,
      CustomBoxEditTextMaterial edtSummary, LinearLayout llDateChoice, LinearLayout llGroup,
      LinearLayout llLableCongTacTheoDoan, LinearLayout lnBusiness,
      CustomMultiExecutorSelect multiGroup, NestedScrollView nsvCreateProposal,
      RecyclerView rcvDiaDiemCongTac, RelativeLayout rlAddress, LinearLayout rlContain,
      MultiselectExecutorWindowBinding searchDiaDiemView,
      MultiselectExecutorWindowBinding searchGroup, CustomSpinner spnFee,
      CustomSpinner spnProposal, CustomSpinner spnTransportEnd, CustomSpinner spnTransportStart,
      MaterialCheckBox switchGroup, MaterialCheckBox switchStatement, TextView tvNameFile,
      TextView tvOtherInformation, TextView tvStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtBase = edtBase;
    this.edtDetail = edtDetail;
    this.edtNameProposal = edtNameProposal;
    this.edtSearchDiaDiem = edtSearchDiaDiem;
    this.edtSummary = edtSummary;
    this.llDateChoice = llDateChoice;
    this.llGroup = llGroup;
    this.llLableCongTacTheoDoan = llLableCongTacTheoDoan;
    this.lnBusiness = lnBusiness;
    this.multiGroup = multiGroup;
    this.nsvCreateProposal = nsvCreateProposal;
    this.rcvDiaDiemCongTac = rcvDiaDiemCongTac;
    this.rlAddress = rlAddress;
    this.rlContain = rlContain;
    this.searchDiaDiemView = searchDiaDiemView;
    // setContainedBinding ties the nested binding to this one, so its rebind requests go through
    // this parent and it follows this binding's lifecycle owner. It reads the field, so it must
    // come after the assignment above.
    setContainedBinding(this.searchDiaDiemView);
    this.searchGroup = searchGroup;
    // Applies the same registration to the second nested binding.
    setContainedBinding(this.searchGroup);
    this.spnFee = spnFee;
    this.spnProposal = spnProposal;
    this.spnTransportEnd = spnTransportEnd;
    this.spnTransportStart = spnTransportStart;
    this.switchGroup = switchGroup;
    this.switchStatement = switchStatement;
    this.tvNameFile = tvNameFile;
    this.tvOtherInformation = tvOtherInformation;
    this.tvStatement = tvStatement;
  }

  /**
   * The concrete subclass implements this and decides whether a new model triggers a rebind.
   */
  public abstract void setProposalContentViewModel(
      @Nullable ProposalContentViewModel proposalContentViewModel);

  @Nullable
  public ProposalContentViewModel getProposalContentViewModel() {
    // Returns null until a model has been set.
    return mProposalContentViewModel;
  }

  @NonNull
  public static FragmentProposalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: it fills in DataBindingUtil's default component and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_proposal_content against root. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProposalContentBinding>inflateInternal(inflater, R.layout.fragment_proposal_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProposalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentProposalContentBinding>inflateInternal(inflater, R.layout.fragment_proposal_content, null, false, component);
  }

  @NonNull
  public static FragmentProposalContentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind against the fragment_proposal_content
    // layout id, so the view passed in must come from that layout.
    return (FragmentProposalContentBinding)bind(component, view, R.layout.fragment_proposal_content);
  }
}
