/*
 * Holds typed references to the widgets of the group task form layout and to the
 * GroupTaskViewModel bound to it. Fragment code can use the date choosers, text inputs, spinners,
 * executor pickers, tag groups and lists without id lookups. The static inflate and bind methods
 * pass the layout resource to ViewDataBinding, which builds the concrete subclass; that subclass
 * finds each view and calls the protected constructor. Two fields are bindings of an included
 * layout, and the constructor links them to this one so their rebind requests go through it.
 * Callers then set the view model with setGroupTaskModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.gujun.android.taggroup.TagGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.gtask.GroupTaskViewModel;
import pm.baoviet.office.utils.RelativeLayoutTouch;
import pm.baoviet.office.widget.CustomEditTextMaterial;
import pm.baoviet.office.widget.CustomMultiExecutorSelect;
import pm.baoviet.office.widget.CustomSpinner;
import pm.baoviet.office.widget.DateChooser;

public abstract class FragmentTaskGroupBinding extends ViewDataBinding {
  /**
   * Model last passed to setGroupTaskModel, null until then. Being protected, it is read directly
   * by the subclass while binding.
   */
  @Bindable
  protected GroupTaskViewModel mGroupTaskModel;

  public final AppCompatButton btnSave;

  public final DateChooser dateEnd;

  public final DateChooser dateStart;

  public final CustomEditTextMaterial edtAddress;

  public final CustomEditTextMaterial edtDescTask;

  public final CustomEditTextMaterial edtNameTask;

  public final CustomEditTextMaterial edtNoteTask;

  public final LinearLayout llContain;

  public final LinearLayout llContainCanBoDauMoi;

  public final LinearLayout llDateChoice;

  public final LinearLayout lnOther;

  public final CustomMultiExecutorSelect multiCanBoDauMoi;

  public final CustomMultiExecutorSelect multiDauMoiPhoiHop;

  public final CustomMultiExecutorSelect multiNguoiThucHien;

  public final NestedScrollView nsvCreateGroupTask;

  public final RecyclerView rcvDocument;

  public final RecyclerView rcvImageSelected;

  public final RelativeLayoutTouch rlContain;

  /**
   * A nested binding, not a view; its own widgets are reached through its fields, and the
   * constructor makes this binding its container.
   */
  public final MultiselectExecutorWindowBinding searchCanBoDauMoi;

  public final MultiselectExecutorWindowBinding searchUser;

  public final CustomSpinner spinnerNguonGocCv;

  public final CustomSpinner spinnerNoti;

  public final CustomSpinner spinnerPriority;

  public final CustomSpinner spinnerTanSuat;

  public final CustomSpinner spinnerTrangThaiCv;

  public final CustomSpinner spinnerType;

  public final TagGroup tagPhoiHop;

  public final TagGroup tagThucHien;

  public final TextView tvAttachment;

  public final TextView tvOtherInformation;

  /**
   * Stores each widget in the positional order the subclass passes. The two
   * MultiselectExecutorWindowBinding arguments must already be built for their included layouts,
   * since they are registered as contained bindings here.
   */
  protected FragmentTaskGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, DateChooser dateEnd, DateChooser dateStart,
      CustomEditTextMaterial edtAddress, CustomEditTextMaterial edtDescTask,
      CustomEditTextMaterial edtNameTask, CustomEditTextMaterial edtNoteTask, LinearLayout llContain,
      LinearLayout llContainCanBoDauMoi, LinearLayout llDateChoice, LinearLayout lnOther,
      CustomMultiExecutorSelect multiCanBoDauMoi, CustomMultiExecutorSelect multiDauMoiPhoiHop,
      CustomMultiExecutorSelect multiNguoiThucHien, NestedScrollView nsvCreateGroupTask,
      RecyclerView rcvDocument, RecyclerView rcvImageSelected, RelativeLayoutTouch rlContain,
      MultiselectExecutorWindowBinding searchCanBoDauMoi, MultiselectExecutorWindowBinding searchUser,
      CustomSpinner spinnerNguonGocCv, CustomSpinner spinnerNoti, CustomSpinner spinnerPriority,
      CustomSpinner spinnerTanSuat, CustomSpinner spinnerTrangThaiCv, CustomSpinner spinnerType,
      TagGroup tagPhoiHop, TagGroup tagThucHien, TextView tvAttachment,
      TextView tvOtherInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edtAddress = edtAddress;
    this.edtDescTask = edtDescTask;
    this.edtNameTask = edtNameTask;
    this.edtNoteTask = edtNoteTask;
    this.llContain = llContain;
    this.llContainCanBoDauMoi = llContainCanBoDauMoi;
    this.llDateChoice = llDateChoice;
    this.lnOther = lnOther;
    this.multiCanBoDauMoi = multiCanBoDauMoi;
    this.multiDauMoiPhoiHop = multiDauMoiPhoiHop;
    this.multiNguoiThucHien = multiNguoiThucHien;
    this.nsvCreateGroupTask = nsvCreateGroupTask;
    this.rcvDocument = rcvDocument;
    this.rcvImageSelected = rcvImageSelected;
    this.rlContain = rlContain;
    this.searchCanBoDauMoi = searchCanBoDauMoi;
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests are routed through this binding. It must follow the assignment above because it
    // reads the field.
    setContainedBinding(this.searchCanBoDauMoi);
    this.searchUser = searchUser;
    setContainedBinding(this.searchUser);
    this.spinnerNguonGocCv = spinnerNguonGocCv;
    this.spinnerNoti = spinnerNoti;
    this.spinnerPriority = spinnerPriority;
    this.spinnerTanSuat = spinnerTanSuat;
    this.spinnerTrangThaiCv = spinnerTrangThaiCv;
    this.spinnerType = spinnerType;
    this.tagPhoiHop = tagPhoiHop;
    this.tagThucHien = tagThucHien;
    this.tvAttachment = tvAttachment;
    this.tvOtherInformation = tvOtherInformation;
  }

  /**
   * Implementations store the model into mGroupTaskModel; getGroupTaskModel returns it as stored.
   */
  public abstract void setGroupTaskModel(GroupTaskViewModel groupTaskViewModel);

  public GroupTaskViewModel getGroupTaskModel() {
    return mGroupTaskModel;
  }

  /**
   * Inflates fragment_task_group with the default component. root may be null, and when
   * attachToRoot is true the new hierarchy is added to root.
   */
  @NonNull
  public static FragmentTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for a specific binding component; the parent-taking inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskGroupBinding>inflateInternal(inflater, R.layout.fragment_task_group, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the returned root has no container and no layout parameters from one.
   */
  @NonNull
  public static FragmentTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskGroupBinding>inflateInternal(inflater, R.layout.fragment_task_group, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_task_group instead of inflating
   * anew.
   */
  public static FragmentTaskGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning a binding for fragment_task_group, the layout id
   * passed in.
   */
  @Deprecated
  public static FragmentTaskGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskGroupBinding)bind(component, view, R.layout.fragment_task_group);
  }
}
