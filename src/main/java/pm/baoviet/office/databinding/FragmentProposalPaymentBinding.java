/*
 * Declares typed handles for every view in the proposal payment layout, plus static entry points
 * that inflate or bind that layout. A concrete subclass passes the cast views into the
 * constructor, which stores each in a final field. The view model sits in a bindable protected
 * field whose setter the subclass supplies. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component. Every path ends in ViewDataBinding with
 * R.layout.fragment_proposal_payment.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.payment.ProposalPaymentViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

/**
 * Abstract: the slot wiring and the view model setter come from a subclass such as
 * FragmentProposalPaymentBindingImpl.
 */
public abstract class FragmentProposalPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RapidFloatingActionButton btnBack;

  @NonNull
  public final RapidFloatingActionButton btnNext;

  @NonNull
  public final DateChooser dateEnd;

  @NonNull
  public final DateChooser dateStart;

  @NonNull
  public final CustomEditTextMaterial edtAdvanceMoney;

  @NonNull
  public final CustomEditTextMaterial edtFee;

  @NonNull
  public final CustomEditTextMaterial edtNote;

  @NonNull
  public final CustomEditTextMaterial edtPaymentInfo;

  @NonNull
  public final CustomEditTextMaterial edtPaymentMoney;

  @NonNull
  public final CustomEditTextMaterial edtPaymentName;

  @NonNull
  public final CustomEditTextMaterial edtRemainMoney;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final LinearLayout llDateChoice;

  @NonNull
  public final LinearLayout lnBusiness;

  @NonNull
  public final NestedScrollView nsvProposal;

  @NonNull
  public final LinearLayout rlContain;

  @NonNull
  public final CustomSpinner spnInvoiceType;

  @NonNull
  public final MaterialCheckBox switchName;

  @NonNull
  public final TextView tvOtherInformation;

  @Bindable
  protected ProposalPaymentViewModel mProposalPaymentViewModel;

  /**
   * Takes views already cast by the subclass. _localFieldCount tells the base class how many
   * observable fields to track, and the argument order is fixed by the subclass call.
   */
  protected FragmentProposalPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RapidFloatingActionButton btnBack, RapidFloatingActionButton btnNext,
      DateChooser dateEnd, DateChooser dateStart, CustomEditTextMaterial edtAdvanceMoney,
      CustomEditTextMaterial edtFee, CustomEditTextMaterial edtNote,
      CustomEditTextMaterial edtPaymentInfo, CustomEditTextMaterial edtPaymentMoney,
      CustomEditTextMaterial edtPaymentName, CustomEditTextMaterial edtRemainMoney,
      AppCompatImageView imgCancel, AppCompatImageView imgSave, LinearLayout llDateChoice,
      LinearLayout lnBusiness, NestedScrollView nsvProposal, LinearLayout rlContain,
      CustomSpinner spnInvoiceType, MaterialCheckBox switchName, TextView tvOtherInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtAdvanceMoney = edtAdvanceMoney;
    this.edtFee = edtFee;
    this.edtNote = edtNote;
    this.edtPaymentInfo = edtPaymentInfo;
    this.edtPaymentMoney = edtPaymentMoney;
    this.edtPaymentName = edtPaymentName;
    this.edtRemainMoney = edtRemainMoney;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.llDateChoice = llDateChoice;
    this.lnBusiness = lnBusiness;
    this.nsvProposal = nsvProposal;
    this.rlContain = rlContain;
    this.spnInvoiceType = spnInvoiceType;
    this.switchName = switchName;
    this.tvOtherInformation = tvOtherInformation;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model schedules a rebind.
   */
  public abstract void setProposalPaymentViewModel(@Nullable ProposalPaymentViewModel proposalPaymentViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public ProposalPaymentViewModel getProposalPaymentViewModel() {
    return mProposalPaymentViewModel;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentProposalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that lets the caller supply its own binding component. inflateInternal
   * inflates R.layout.fragment_proposal_payment and returns it wrapped in this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentProposalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProposalPaymentBinding>inflateInternal(inflater, R.layout.fragment_proposal_payment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the views get no layout parameters from a container and are not
   * attached.
   */
  @NonNull
  public static FragmentProposalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProposalPaymentBinding>inflateInternal(inflater, R.layout.fragment_proposal_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static FragmentProposalPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProposalPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the result is cast
    // to this type.
    return (FragmentProposalPaymentBinding)bind(component, view, R.layout.fragment_proposal_payment);
  }
}
