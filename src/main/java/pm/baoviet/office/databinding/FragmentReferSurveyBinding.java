/*
 * Abstract binding for fragment_refer_survey that holds its ViewPager and the referSurveyViewModel
 * variable. Subclasses pass the pager in through the protected constructor and implement
 * setReferSurveyViewModel. The getter returns whatever was stored, which is null until set. The
 * static inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_refer_survey, defaulting to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyViewModel;

/**
 * Base class of the fragment_refer_survey binding.
 */
public abstract class FragmentReferSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @Bindable
  protected ReferSurveyViewModel mReferSurveyViewModel;

  protected FragmentReferSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the pager cannot be swapped after construction.
    this.pager = pager;
  }

  public abstract void setReferSurveyViewModel(@Nullable ReferSurveyViewModel referSurveyViewModel);

  @Nullable
  public ReferSurveyViewModel getReferSurveyViewModel() {
    return mReferSurveyViewModel;
  }

  @NonNull
  public static FragmentReferSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentReferSurveyBinding>inflateInternal(inflater, R.layout.fragment_refer_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<FragmentReferSurveyBinding>inflateInternal(inflater, R.layout.fragment_refer_survey, null, false, component);
  }

  public static FragmentReferSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_refer_survey layout.
    return (FragmentReferSurveyBinding)bind(component, view, R.layout.fragment_refer_survey);
  }
}
