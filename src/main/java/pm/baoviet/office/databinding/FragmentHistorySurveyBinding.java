/*
 * Declares the typed binding for the history-survey layout. It holds the root ConstraintLayout and
 * the RecyclerView as final fields, plus one bindable HistorySurveyViewModel slot. Callers get an
 * instance from the inflate or bind factories, and each of them passes the fragment_history_survey
 * layout id to ViewDataBinding. The concrete subclass then supplies the looked-up views to the
 * constructor and implements the setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.task.historySurvey.HistorySurveyViewModel;

public abstract class FragmentHistorySurveyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HistorySurveyViewModel mHistorySurveyViewModel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected FragmentHistorySurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass implements this setter and owns the dirty-flag state that it may or may not
   * touch.
   */
  public abstract void setHistorySurveyViewModel(@Nullable HistorySurveyViewModel historySurveyViewModel);

  @Nullable
  public HistorySurveyViewModel getHistorySurveyViewModel() {
    return mHistorySurveyViewModel;
  }

  @NonNull
  public static FragmentHistorySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistorySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistorySurveyBinding>inflateInternal(inflater, R.layout.fragment_history_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistorySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistorySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistorySurveyBinding>inflateInternal(inflater, R.layout.fragment_history_survey, null, false, component);
  }

  @NonNull
  public static FragmentHistorySurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistorySurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_history_survey, because the lookup is keyed
    // by that layout id.
    return (FragmentHistorySurveyBinding)bind(component, view, R.layout.fragment_history_survey);
  }
}
