/*
 * Abstract binding for fragment_option that exposes the search button and the optionModel
 * variable. The protected constructor takes the button already looked up. setOptionModel is left
 * to the subclass, and getOptionModel returns what it stored. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with R.layout.fragment_option,
 * filling in the default component when the caller gives none.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.report.option.OptionViewModel;

/**
 * Base class of the fragment_option binding.
 */
public abstract class FragmentOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  /**
   * Null until a model is set. FragmentOptionBindingImpl's click handler reads this field each
   * time the button is pressed.
   */
  @Bindable
  protected OptionViewModel mOptionModel;

  protected FragmentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the button reference cannot change after construction.
    this.btnSearch = btnSearch;
  }

  public abstract void setOptionModel(@Nullable OptionViewModel optionModel);

  @Nullable
  public OptionViewModel getOptionModel() {
    return mOptionModel;
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptionBinding>inflateInternal(inflater, R.layout.fragment_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller gets a detached root and must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentOptionBinding>inflateInternal(inflater, R.layout.fragment_option, null, false, component);
  }

  public static FragmentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_option layout.
    return (FragmentOptionBinding)bind(component, view, R.layout.fragment_option);
  }
}
