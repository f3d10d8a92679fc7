/*
 * Gives a fragment typed access to the views of the layout R.layout.fragment_create_surveys and to
 * one CreateSurveysViewModel variable. Every static inflate and bind overload hands off to
 * ViewDataBinding, which builds the concrete subclass for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The view
 * fields are final and set once in the constructor. The view model sits in a protected field that
 * the subclass setter writes and the getter reads.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.createSurveys.CreateSurveysViewModel;

public abstract class FragmentCreateSurveysBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final RapidFloatingActionButton rfabCreateTask;

  @NonNull
  public final RapidFloatingActionLayout rfalCreateTask;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final AppCompatTextView tabApproval;

  @NonNull
  public final AppCompatTextView tabBasicInfor;

  @NonNull
  public final ViewPager viewPagerTask;

  /**
   * Holds whatever the setter last assigned, so it is null until setCreateSurveysViewModel runs.
   */
  @Bindable
  protected CreateSurveysViewModel mCreateSurveysViewModel;

  /**
   * Receives views the subclass has already located and stores each one unchanged;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentCreateSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnTab, RapidFloatingActionButton rfabCreateTask,
      RapidFloatingActionLayout rfalCreateTask, RelativeLayout rlTab,
      AppCompatTextView tabApproval, AppCompatTextView tabBasicInfor, ViewPager viewPagerTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnTab = lnTab;
    this.rfabCreateTask = rfabCreateTask;
    this.rfalCreateTask = rfalCreateTask;
    this.rlTab = rlTab;
    this.tabApproval = tabApproval;
    this.tabBasicInfor = tabBasicInfor;
    this.viewPagerTask = viewPagerTask;
  }

  /**
   * Abstract so the concrete class decides what assigning the view model does beyond storing it.
   */
  public abstract void setCreateSurveysViewModel(@Nullable CreateSurveysViewModel createSurveysViewModel);

  @Nullable
  public CreateSurveysViewModel getCreateSurveysViewModel() {
    return mCreateSurveysViewModel;
  }

  @NonNull
  public static FragmentCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; root and attachToRoot
    // keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.fragment_create_surveys and casts the result to this
    // binding type.
    return ViewDataBinding.<FragmentCreateSurveysBinding>inflateInternal(inflater, R.layout.fragment_create_surveys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached to any
    // parent.
    return ViewDataBinding.<FragmentCreateSurveysBinding>inflateInternal(inflater, R.layout.fragment_create_surveys, null, false, component);
  }

  public static FragmentCreateSurveysBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one; the view should be the root
    // of R.layout.fragment_create_surveys, because that layout id is what bind is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSurveysBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked at compile time, so a binding of another type would fail here with
    // ClassCastException.
    return (FragmentCreateSurveysBinding)bind(component, view, R.layout.fragment_create_surveys);
  }
}
