/*
 * Holds public references to the views of the fragment_proposal_beneficiary layout, plus static
 * factories that produce a binding for it. A concrete subclass casts each view and passes it into
 * the protected constructor. That constructor assigns the fields and registers
 * searchBenefitPerson, an included binding, as a child. The subclass also implements the
 * view-model setter. The inflate overloads build a new view tree, attached to a parent or not,
 * while the bind overloads attach to a view already inflated. Each overload lacking a component
 * argument uses DataBindingUtil's default.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.beneficiary.ProposalBeneficiaryViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomSpinner;

public abstract class FragmentProposalBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final RapidFloatingActionButton btnBack;

  @NonNull
  public final RapidFloatingActionButton btnNext;

  @NonNull
  public final CustomEditTextMaterial edtAccountNumber;

  @NonNull
  public final CustomEditTextMaterial edtBank;

  @NonNull
  public final CustomEditTextMaterial edtBenefitInfo;

  @NonNull
  public final CustomEditTextMaterial edtBranch;

  @NonNull
  public final CustomEditTextMaterial edtMoney;

  @NonNull
  public final LinearLayout lnSave;

  @NonNull
  public final CustomMultiExecutorSelect multiBenefitPerson;

  @NonNull
  public final NestedScrollView nsvCreateProposal;

  @NonNull
  public final LinearLayout rlContain;

  /**
   * Typed as a child binding, not a view; the Impl class forwards its own flags, lifecycle owner
   * and rebinds to it.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchBenefitPerson;

  @NonNull
  public final CustomSpinner spnPaymentType;

  @NonNull
  public final MaterialCheckBox switchSave;

  @Bindable
  protected ProposalBeneficiaryViewModel mProposalBeneficiaryViewModel;

  protected FragmentProposalBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RapidFloatingActionButton btnBack, RapidFloatingActionButton btnNext,
      CustomEditTextMaterial edtAccountNumber, CustomEditTextMaterial edtBank,
      CustomEditTextMaterial edtBenefitInfo, CustomEditTextMaterial edtBranch,
      CustomEditTextMaterial edtMoney, LinearLayout lnSave,
      CustomMultiExecutorSelect multiBenefitPerson, NestedScrollView nsvCreateProposal,
      LinearLayout rlContain, MultiselectExecutorWindowBinding searchBenefitPerson,
      CustomSpinner spnPaymentType, MaterialCheckBox switchSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBank = edtBank;
    this.edtBenefitInfo = edtBenefitInfo;
    this.edtBranch = edtBranch;
    this.edtMoney = edtMoney;
    this.lnSave = lnSave;
    this.multiBenefitPerson = multiBenefitPerson;
    this.nsvCreateProposal = nsvCreateProposal;
    this.rlContain = rlContain;
    this.searchBenefitPerson = searchBenefitPerson;
    // Registers the include as a child of this binding by passing the field just assigned, so it
    // must stay after that assignment.
    setContainedBinding(this.searchBenefitPerson);
    this.spnPaymentType = spnPaymentType;
    this.switchSave = switchSave;
  }

  /**
   * FragmentProposalBeneficiaryBindingImpl implements this as a bare field store that requests no
   * rebind.
   */
  public abstract void setProposalBeneficiaryViewModel(
      @Nullable ProposalBeneficiaryViewModel proposalBeneficiaryViewModel);

  @Nullable
  public ProposalBeneficiaryViewModel getProposalBeneficiaryViewModel() {
    return mProposalBeneficiaryViewModel;
  }

  @NonNull
  public static FragmentProposalBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's default component; root becomes the parent only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call inflates fragment_proposal_beneficiary; a null
    // component is allowed.
    return ViewDataBinding.<FragmentProposalBeneficiaryBinding>inflateInternal(inflater, R.layout.fragment_proposal_beneficiary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProposalBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed here, which is why this form always yields a detached
    // tree.
    return ViewDataBinding.<FragmentProposalBeneficiaryBinding>inflateInternal(inflater, R.layout.fragment_proposal_beneficiary, null, false, component);
  }

  public static FragmentProposalBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProposalBeneficiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from fragment_proposal_beneficiary, with the layout id
    // selecting the binding class.
    return (FragmentProposalBeneficiaryBinding)bind(component, view, R.layout.fragment_proposal_beneficiary);
  }
}
