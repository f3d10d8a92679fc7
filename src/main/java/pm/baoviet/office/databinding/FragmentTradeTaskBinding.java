/*
 * Offers a TradeTaskViewModel slot for the fragment_trade_task layout, plus static factories that
 * inflate the layout or bind an existing view of it. The binding keeps no view fields of its own,
 * so the root is the only view it reaches. All overloads end in inflateInternal or bind with
 * R.layout.fragment_trade_task; those without a component use DataBindingUtil's default. The
 * concrete subclass implements the setter.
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

import pm.baoviet.office.R;
import pm.baoviet.office.ui.jobcalendar.trade.TradeTaskViewModel;

/**
 * Base class of the fragment_trade_task binding.
 */
public abstract class FragmentTradeTaskBinding extends ViewDataBinding {
  /**
   * Null until setTradeTaskModel runs; getTradeTaskModel returns the last value set, including
   * null.
   */
  @Bindable
  protected TradeTaskViewModel mTradeTaskModel;

  /**
   * No view references are passed, so callers reach only the root through this binding.
   */
  protected FragmentTradeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTradeTaskModel(@Nullable TradeTaskViewModel tradeTaskModel);

  @Nullable
  public TradeTaskViewModel getTradeTaskModel() {
    return mTradeTaskModel;
  }

  @NonNull
  public static FragmentTradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<FragmentTradeTaskBinding>inflateInternal(inflater, R.layout.fragment_trade_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is neither attached nor given container layout parameters.
    return ViewDataBinding.<FragmentTradeTaskBinding>inflateInternal(inflater, R.layout.fragment_trade_task, null, false, component);
  }

  public static FragmentTradeTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from fragment_trade_task, since the result is cast to this
    // type.
    return (FragmentTradeTaskBinding)bind(component, view, R.layout.fragment_trade_task);
  }
}
