/*
 * Declares typed view references for the fragment_proposal_advance layout and the static ways to
 * obtain a binding for it. Subclasses supply the cast views through the protected constructor.
 * That constructor stores each view and registers the included executor-selection binding as a
 * child. Subclasses also implement the view-model setter. The inflate overloads create the view
 * tree either under a given parent or detached, and the bind overloads wrap a view that already
 * exists. The overloads without a component argument pass DataBindingUtil's default one.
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
import pm.baoviet.office.ui.proposal.advance.ProposalAdvanceViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomSpinner;

public abstract class FragmentProposalAdvanceBinding extends ViewDataBinding {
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
   * Holds the binding of an included layout rather than a plain view; it keeps its own flags, and
   * the Impl class forwards invalidation and rebinds to it.
   */
  @NonNull
  public final MultiselectExecutorWindowBinding searchBenefitPerson;

  @NonNull
  public final CustomSpinner spnPaymentType;

  @NonNull
  public final MaterialCheckBox switchSave;

  @Bindable
  protected ProposalAdvanceViewModel mProposalAdvanceViewModel;

  protected FragmentProposalAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RapidFloatingActionButton btnBack, RapidFloatingActionButton btnNext,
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
    // Registers the included binding as a child of this one; it is passed the field, so it has to
    // follow the assignment above.
    setContainedBinding(this.searchBenefitPerson);
    this.spnPaymentType = spnPaymentType;
    this.switchSave = switchSave;
  }

  /**
   * FragmentProposalAdvanceBindingImpl implements this by storing the model without marking
   * anything dirty.
   */
  public abstract void setProposalAdvanceViewModel(@Nullable ProposalAdvanceViewModel proposalAdvanceViewModel);

  @Nullable
  public ProposalAdvanceViewModel getProposalAdvanceViewModel() {
    return mProposalAdvanceViewModel;
  }

  @NonNull
  public static FragmentProposalAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the new root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and builds the binding for it; component
    // may be null.
    return ViewDataBinding.<FragmentProposalAdvanceBinding>inflateInternal(inflater, R.layout.fragment_proposal_advance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProposalAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created detached and the caller must add it to a
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which is why the single-argument overload above yields a
    // detached tree.
    return ViewDataBinding.<FragmentProposalAdvanceBinding>inflateInternal(inflater, R.layout.fragment_proposal_advance, null, false, component);
  }

  public static FragmentProposalAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProposalAdvanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from fragment_proposal_advance, with the layout id
    // choosing the binding class.
    return (FragmentProposalAdvanceBinding)bind(component, view, R.layout.fragment_proposal_advance);
  }
}
