/*
 * Declares the typed views and the bindable TimekeepingHistoryViewModel of the timekeeping history
 * layout, plus factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.activity_timekeeping_history, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component. A subclass passes the view instances to the protected constructor, which stores each
 * one unchanged in a final field, and implements setTimekeepinghistoryModel. Every field is a
 * plain view or widget and none is a child binding, so nothing is registered as contained.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryViewModel;
import pm.baoviet.office.widget.CustomSpinner;

public abstract class ActivityTimekeepingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMain;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final Button btnSearch;
  /**
   * Declared as a TextView, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView button315;
  @NonNull
  public final TextView button35;
  @NonNull
  public final TextView button5;
  @NonNull
  public final CheckBox cbApprove;
  @NonNull
  public final CheckBox cbPending;
  @NonNull
  public final CheckBox cbRefuse;
  @NonNull
  public final ConstraintLayout clContainer;
  @NonNull
  public final ConstraintLayout clOutside;
  @NonNull
  public final ConstraintLayout clReport;
  @NonNull
  public final ConstraintLayout clReportDepartment;
  @NonNull
  public final ConstraintLayout clReportPersonal;
  @NonNull
  public final CoordinatorLayout clRootView;
  @NonNull
  public final FrameLayout containerTimekeeping;
  @NonNull
  public final EditText editTextTextPersonName;
  @NonNull
  public final TextInputEditText edtBusinessEndDate;
  @NonNull
  public final TextInputEditText edtBusinessStartDate;
  @NonNull
  public final TextInputLayout edtContainerBusinessEndDate;
  @NonNull
  public final TextInputLayout edtContainerBusinessStartDate;
  /**
   * A ConstraintLayout Guideline, which positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline3;
  @NonNull
  public final ImageView imageView317;
  @NonNull
  public final ImageView imageView37;
  @NonNull
  public final ImageView imageView7;
  @NonNull
  public final AppCompatImageView ivGoBack;
  @NonNull
  public final AppCompatImageView ivMore;
  @NonNull
  public final AppCompatImageView ivSearch;
  @NonNull
  public final LinearLayout layoutContainerBusinessDate;
  @NonNull
  public final LinearLayout linearLayout12;
  @NonNull
  public final LinearLayout llApprovalExplanation;
  @NonNull
  public final LinearLayout llApproveLeave;
  @NonNull
  public final LinearLayout llBreakWork;
  @NonNull
  public final LinearLayout llBusinessTravel;
  @NonNull
  public final LinearLayout llCheckIn;
  @NonNull
  public final LinearLayout llExplanation;
  @NonNull
  public final RecyclerView recyclerUser;
  /**
   * CustomSpinner is a widget type of this app, and both spinner fields share it.
   */
  @NonNull
  public final CustomSpinner spinnerDepartment;
  @NonNull
  public final CustomSpinner spinnerType;
  @NonNull
  public final TextView textView16;
  @NonNull
  public final TextView txtName;
  /**
   * Null until the subclass setter stores a model; this class only reads it, through the getter.
   */
  @Bindable
  protected TimekeepingHistoryViewModel mTimekeepinghistoryModel;
  /**
   * Arguments come in the same order as the fields are declared. Many share a type (six
   * ConstraintLayouts, eight LinearLayouts, five TextViews), so swapping two of the same type
   * still compiles but wires the wrong view to a field.
   */
  protected ActivityTimekeepingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityMain, AppBarLayout appBarLayout, Button btnSearch,
      TextView button315, TextView button35, TextView button5, CheckBox cbApprove, CheckBox cbPending,
      CheckBox cbRefuse, ConstraintLayout clContainer, ConstraintLayout clOutside,
      ConstraintLayout clReport, ConstraintLayout clReportDepartment, ConstraintLayout clReportPersonal,
      CoordinatorLayout clRootView, FrameLayout containerTimekeeping, EditText editTextTextPersonName,
      TextInputEditText edtBusinessEndDate, TextInputEditText edtBusinessStartDate,
      TextInputLayout edtContainerBusinessEndDate, TextInputLayout edtContainerBusinessStartDate,
      Guideline guideline3, ImageView imageView317, ImageView imageView37, ImageView imageView7,
      AppCompatImageView ivGoBack, AppCompatImageView ivMore, AppCompatImageView ivSearch,
      LinearLayout layoutContainerBusinessDate, LinearLayout linearLayout12,
      LinearLayout llApprovalExplanation, LinearLayout llApproveLeave, LinearLayout llBreakWork,
      LinearLayout llBusinessTravel, LinearLayout llCheckIn, LinearLayout llExplanation,
      RecyclerView recyclerUser, CustomSpinner spinnerDepartment, CustomSpinner spinnerType,
      TextView textView16, TextView txtName) {
    // _localFieldCount is passed through unchanged; this class adds no count of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.appBarLayout = appBarLayout;
    this.btnSearch = btnSearch;
    this.button315 = button315;
    this.button35 = button35;
    this.button5 = button5;
    this.cbApprove = cbApprove;
    this.cbPending = cbPending;
    this.cbRefuse = cbRefuse;
    this.clContainer = clContainer;
    this.clOutside = clOutside;
    this.clReport = clReport;
    this.clReportDepartment = clReportDepartment;
    this.clReportPersonal = clReportPersonal;
    this.clRootView = clRootView;
    this.containerTimekeeping = containerTimekeeping;
    this.editTextTextPersonName = editTextTextPersonName;
    this.edtBusinessEndDate = edtBusinessEndDate;
    this.edtBusinessStartDate = edtBusinessStartDate;
    this.edtContainerBusinessEndDate = edtContainerBusinessEndDate;
    this.edtContainerBusinessStartDate = edtContainerBusinessStartDate;
    this.guideline3 = guideline3;
    this.imageView317 = imageView317;
    this.imageView37 = imageView37;
    this.imageView7 = imageView7;
    this.ivGoBack = ivGoBack;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.layoutContainerBusinessDate = layoutContainerBusinessDate;
    this.linearLayout12 = linearLayout12;
    this.llApprovalExplanation = llApprovalExplanation;
    this.llApproveLeave = llApproveLeave;
    this.llBreakWork = llBreakWork;
    this.llBusinessTravel = llBusinessTravel;
    this.llCheckIn = llCheckIn;
    this.llExplanation = llExplanation;
    this.recyclerUser = recyclerUser;
    this.spinnerDepartment = spinnerDepartment;
    this.spinnerType = spinnerType;
    this.textView16 = textView16;
    this.txtName = txtName;
  }

  public abstract void setTimekeepinghistoryModel(@Nullable TimekeepingHistoryViewModel timekeepinghistoryModel);

  @Nullable
  public TimekeepingHistoryViewModel getTimekeepinghistoryModel() {
    return mTimekeepinghistoryModel;
  }

  @NonNull
  public static ActivityTimekeepingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the explicit one give the same
    // result under the default setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimekeepingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, which must then be non-null;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityTimekeepingHistoryBinding>inflateInternal(inflater, R.layout.activity_timekeeping_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimekeepingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimekeepingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated without layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<ActivityTimekeepingHistoryBinding>inflateInternal(inflater, R.layout.activity_timekeeping_history, null, false, component);
  }

  public static ActivityTimekeepingHistoryBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_timekeeping_history
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimekeepingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (ActivityTimekeepingHistoryBinding)bind(component, view, R.layout.activity_timekeeping_history);
  }
}
