/*
 * Holds the web view of the fragment_screen_url layout together with a ScreenUrlViewModel slot.
 * Its static factories either inflate that layout or wrap a view already inflated from it. Every
 * overload ends in inflateInternal or bind with R.layout.fragment_screen_url; the shorter ones
 * only add DataBindingUtil's default component. Storing the view model and scheduling the rebind
 * are left to the concrete subclass's setViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlViewModel;

/**
 * Base class of the fragment_screen_url binding.
 */
public abstract class FragmentScreenUrlBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped for the web view's id, and final, so it
   * can be held for the binding's whole life.
   */
  @NonNull
  public final WebView webViewUrl;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  protected ScreenUrlViewModel mViewModel;

  protected FragmentScreenUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewUrl = webViewUrl;
  }

  public abstract void setViewModel(@Nullable ScreenUrlViewModel viewModel);

  @Nullable
  public ScreenUrlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScreenUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentScreenUrlBinding>inflateInternal(inflater, R.layout.fragment_screen_url, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentScreenUrlBinding>inflateInternal(inflater, R.layout.fragment_screen_url, null, false, component);
  }

  public static FragmentScreenUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_screen_url, since the binding found for it is cast to this
    // type.
    return (FragmentScreenUrlBinding)bind(component, view, R.layout.fragment_screen_url);
  }
}
