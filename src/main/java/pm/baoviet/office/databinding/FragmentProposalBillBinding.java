/*
 * Holds typed references to the views of the fragment_proposal_bill layout and to the
 * ProposalBillViewModel bound to it. Its static factories create an instance in one of two ways:
 * by inflating that layout, or by attaching to a view that is already inflated. Both routes pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. Views reach this class
 * only through the protected constructor, so every view field is fixed once construction ends.
 * Callers get an instance from inflate or bind, hand it a model with setProposalBillViewModel and
 * read it back with getProposalBillViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.proposal.bill.ProposalBillViewModel;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentProposalBillBinding extends ViewDataBinding {
  /**
   * Each view field below is final and non-null, so it points at the same view for the whole life
   * of the binding. The concrete class fills these fields from the layout's view ids, so renaming
   * or removing an id in the layout breaks the matching field.
   */
  @NonNull
  public final DateChooser billDate;

  @NonNull
  public final RapidFloatingActionButton btnBack;

  @NonNull
  public final RapidFloatingActionButton btnNext;

  @NonNull
  public final CustomEditTextMaterial edtAddress;

  @NonNull
  public final CustomEditTextMaterial edtBillName;

  @NonNull
  public final CustomEditTextMaterial edtBillNumber;

  @NonNull
  public final CustomEditTextMaterial edtBillSign;

  @NonNull
  public final CustomEditTextMaterial edtBillSummary;

  @NonNull
  public final CustomEditTextMaterial edtDepartment;

  @NonNull
  public final CustomEditTextMaterial edtMoneyBeforeTax;

  @NonNull
  public final CustomEditTextMaterial edtMoneyTax;

  @NonNull
  public final CustomEditTextMaterial edtMst;

  @NonNull
  public final AppCompatImageView imgAddImage;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final LinearLayout lnAddImage;

  @NonNull
  public final LinearLayout lnBill;

  @NonNull
  public final NestedScrollView nsvProposal;

  @NonNull
  public final RecyclerView rcvImageSelected;

  @NonNull
  public final LinearLayout rlContain;

  @NonNull
  public final CustomSpinner spnTaxPercent;

  @NonNull
  public final MaterialCheckBox switchBill;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvOtherInformation;

  @Bindable
  protected ProposalBillViewModel mProposalBillViewModel;

  /**
   * Receives views that have already been located, in a fixed parameter order, and only stores
   * them. The first three arguments go to ViewDataBinding unchanged, where _localFieldCount sizes
   * the table of observed fields.
   */
  protected FragmentProposalBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateChooser billDate, RapidFloatingActionButton btnBack, RapidFloatingActionButton btnNext,
      CustomEditTextMaterial edtAddress, CustomEditTextMaterial edtBillName,
      CustomEditTextMaterial edtBillNumber, CustomEditTextMaterial edtBillSign,
      CustomEditTextMaterial edtBillSummary, CustomEditTextMaterial edtDepartment,
      CustomEditTextMaterial edtMoneyBeforeTax, CustomEditTextMaterial edtMoneyTax,
      CustomEditTextMaterial edtMst, AppCompatImageView imgAddImage, AppCompatImageView imgCancel,
      AppCompatImageView imgSave, LinearLayout lnAddImage, LinearLayout lnBill,
      NestedScrollView nsvProposal, RecyclerView rcvImageSelected, LinearLayout rlContain,
      CustomSpinner spnTaxPercent, MaterialCheckBox switchBill, TextView tvAttachment,
      TextView tvOtherInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billDate = billDate;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtAddress = edtAddress;
    this.edtBillName = edtBillName;
    this.edtBillNumber = edtBillNumber;
    this.edtBillSign = edtBillSign;
    this.edtBillSummary = edtBillSummary;
    this.edtDepartment = edtDepartment;
    this.edtMoneyBeforeTax = edtMoneyBeforeTax;
    this.edtMoneyTax = edtMoneyTax;
    this.edtMst = edtMst;
    this.imgAddImage = imgAddImage;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.lnAddImage = lnAddImage;
    this.lnBill = lnBill;
    this.nsvProposal = nsvProposal;
    this.rcvImageSelected = rcvImageSelected;
    this.rlContain = rlContain;
    this.spnTaxPercent = spnTaxPercent;
    this.switchBill = switchBill;
    this.tvAttachment = tvAttachment;
    this.tvOtherInformation = tvOtherInformation;
  }

  /**
   * The concrete subclass implements this and decides whether storing a new model also schedules a
   * rebind.
   */
  public abstract void setProposalBillViewModel(
      @Nullable ProposalBillViewModel proposalBillViewModel);

  @Nullable
  public ProposalBillViewModel getProposalBillViewModel() {
    // Returns null until a model has been set, so callers must check before use.
    return mProposalBillViewModel;
  }

  /**
   * Non-deprecated entry point: it fills in DataBindingUtil's default component and delegates to
   * the four-argument overload.
   */
  @NonNull
  public static FragmentProposalBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_proposal_bill against root. When attachToRoot is false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<FragmentProposalBillBinding>inflateInternal(inflater, R.layout.fragment_proposal_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProposalBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<FragmentProposalBillBinding>inflateInternal(inflater, R.layout.fragment_proposal_bill, null, false, component);
  }

  @NonNull
  public static FragmentProposalBillBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProposalBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind against the fragment_proposal_bill layout
    // id, so the view passed in must come from that layout.
    return (FragmentProposalBillBinding)bind(component, view, R.layout.fragment_proposal_bill);
  }
}
