/*
 * Exposes the views of the fragment_year layout as typed, final fields and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. The layout
 * has a TableLayout root plus, for each of the twelve months, a RelativeLayout holder, a TextView
 * label and a SmallMonthView. A caller gets an instance from inflate or bind, then hands it a
 * YearViewModel through setYearViewModel, whose behaviour the concrete subclass decides. Every
 * view field is assigned once in the constructor, so it points at the same view for the whole life
 * of the binding.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.calendar_home.year.YearViewModel;
import pm.baoviet.office.widget.SmallMonthView;

/**
 * Holds only the view references and the model field; subclasses supply the model setter and the
 * binding logic.
 */
public abstract class FragmentYearBinding extends ViewDataBinding {
  /**
   * Root of the layout; the month fields after it come in triples (SmallMonthView, holder, label),
   * one triple per month number.
   */
  @NonNull
  public final TableLayout calendarHolder;

  @NonNull
  public final SmallMonthView month1;

  @NonNull
  public final SmallMonthView month10;

  @NonNull
  public final RelativeLayout month10Holder;

  @NonNull
  public final TextView month10Label;

  @NonNull
  public final SmallMonthView month11;

  @NonNull
  public final RelativeLayout month11Holder;

  @NonNull
  public final TextView month11Label;

  @NonNull
  public final SmallMonthView month12;

  @NonNull
  public final RelativeLayout month12Holder;

  @NonNull
  public final TextView month12Label;

  @NonNull
  public final RelativeLayout month1Holder;

  @NonNull
  public final TextView month1Label;

  @NonNull
  public final SmallMonthView month2;

  @NonNull
  public final RelativeLayout month2Holder;

  @NonNull
  public final TextView month2Label;

  @NonNull
  public final SmallMonthView month3;

  @NonNull
  public final RelativeLayout month3Holder;

  @NonNull
  public final TextView month3Label;

  @NonNull
  public final SmallMonthView month4;

  @NonNull
  public final RelativeLayout month4Holder;

  @NonNull
  public final TextView month4Label;

  @NonNull
  public final SmallMonthView month5;

  @NonNull
  public final RelativeLayout month5Holder;

  @NonNull
  public final TextView month5Label;

  @NonNull
  public final SmallMonthView month6;

  @NonNull
  public final RelativeLayout month6Holder;

  @NonNull
  public final TextView month6Label;

  @NonNull
  public final SmallMonthView month7;

  @NonNull
  public final RelativeLayout month7Holder;

  @NonNull
  public final TextView month7Label;

  @NonNull
  public final SmallMonthView month8;

  @NonNull
  public final RelativeLayout month8Holder;

  @NonNull
  public final TextView month8Label;

  @NonNull
  public final SmallMonthView month9;

  @NonNull
  public final RelativeLayout month9Holder;

  @NonNull
  public final TextView month9Label;

  /**
   * Null until setYearViewModel stores a model; getYearViewModel returns whatever was stored last.
   */
  @Bindable
  protected YearViewModel mYearViewModel;

  /**
   * The parameter order is the order the subclass passes its casts in, with names sorted as text,
   * so month10 to month12 follow month1 rather than month9. If the two orders drift apart, views
   * of different types fail their cast at runtime, and views of the same type land silently in the
   * wrong field.
   */
  protected FragmentYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout calendarHolder, SmallMonthView month1, SmallMonthView month10,
      RelativeLayout month10Holder, TextView month10Label, SmallMonthView month11,
      RelativeLayout month11Holder, TextView month11Label, SmallMonthView month12,
      RelativeLayout month12Holder, TextView month12Label, RelativeLayout month1Holder,
      TextView month1Label, SmallMonthView month2, RelativeLayout month2Holder,
      TextView month2Label, SmallMonthView month3, RelativeLayout month3Holder,
      TextView month3Label, SmallMonthView month4, RelativeLayout month4Holder,
      TextView month4Label, SmallMonthView month5, RelativeLayout month5Holder,
      TextView month5Label, SmallMonthView month6, RelativeLayout month6Holder,
      TextView month6Label, SmallMonthView month7, RelativeLayout month7Holder,
      TextView month7Label, SmallMonthView month8, RelativeLayout month8Holder,
      TextView month8Label, SmallMonthView month9, RelativeLayout month9Holder,
      TextView month9Label) {
    // The local field count sets how many observable fields the base class tracks; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarHolder = calendarHolder;
    this.month1 = month1;
    this.month10 = month10;
    this.month10Holder = month10Holder;
    this.month10Label = month10Label;
    this.month11 = month11;
    this.month11Holder = month11Holder;
    this.month11Label = month11Label;
    this.month12 = month12;
    this.month12Holder = month12Holder;
    this.month12Label = month12Label;
    this.month1Holder = month1Holder;
    this.month1Label = month1Label;
    this.month2 = month2;
    this.month2Holder = month2Holder;
    this.month2Label = month2Label;
    this.month3 = month3;
    this.month3Holder = month3Holder;
    this.month3Label = month3Label;
    this.month4 = month4;
    this.month4Holder = month4Holder;
    this.month4Label = month4Label;
    this.month5 = month5;
    this.month5Holder = month5Holder;
    this.month5Label = month5Label;
    this.month6 = month6;
    this.month6Holder = month6Holder;
    this.month6Label = month6Label;
    this.month7 = month7;
    this.month7Holder = month7Holder;
    this.month7Label = month7Label;
    this.month8 = month8;
    this.month8Holder = month8Holder;
    this.month8Label = month8Label;
    this.month9 = month9;
    this.month9Holder = month9Holder;
    this.month9Label = month9Label;
  }

  /**
   * Takes the view model; a null argument is allowed.
   */
  public abstract void setYearViewModel(@Nullable YearViewModel yearViewModel);

  @Nullable
  public YearViewModel getYearViewModel() {
    return mYearViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_year under the given parent and returns the
    // binding for it, typed as this class.
    return ViewDataBinding.<FragmentYearBinding>inflateInternal(inflater, R.layout.fragment_year, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentYearBinding>inflateInternal(inflater, R.layout.fragment_year, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_year instead of inflating a new one.
   */
  @NonNull
  public static FragmentYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (FragmentYearBinding)bind(component, view, R.layout.fragment_year);
  }
}
