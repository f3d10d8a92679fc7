/*
 * Abstract binding for the fragment_set_name_group layout. It holds one public final reference per
 * view that has an id, plus a bindable SetNameNewGroupModel, and offers static factories. The
 * inflate overloads inflate the layout and bind it, while bind attaches to a view already inflated
 * from that layout. A concrete subclass fills the view fields through the protected constructor
 * and implements the model setter.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupModel;

public abstract class FragmentSetNameGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNoItem;

  /**
   * Holds the bound model. getSetNameNewGroupModel reads this field and only the subclass setter
   * writes it, so it stays null until a model is set.
   */
  @Bindable
  protected SetNameNewGroupModel mSetNameNewGroupModel;

  /**
   * The parameter order must match the casts in the subclass constructor, because each view is
   * stored in the field of the same name. Three EditText/TextView pairs share types, so a swapped
   * argument would still compile. _localFieldCount is passed through to the base class unchanged.
   */
  protected FragmentSetNameGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent, EditText edtGroupName, View line, LinearLayout llContent,
      RecyclerView rcvData, TextView tvContent, TextView tvGroupName, TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.edtGroupName = edtGroupName;
    this.line = line;
    this.llContent = llContent;
    this.rcvData = rcvData;
    this.tvContent = tvContent;
    this.tvGroupName = tvGroupName;
    this.tvNoItem = tvNoItem;
  }

  public abstract void setSetNameNewGroupModel(@Nullable SetNameNewGroupModel setNameNewGroupModel);

  @Nullable
  public SetNameNewGroupModel getSetNameNewGroupModel() {
    return mSetNameNewGroupModel;
  }

  @NonNull
  public static FragmentSetNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_set_name_group with root as the parent. When attachToRoot is
    // false, root only supplies layout parameters and the view comes back unattached.
    return ViewDataBinding.<FragmentSetNameGroupBinding>inflateInternal(inflater, R.layout.fragment_set_name_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetNameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSetNameGroupBinding>inflateInternal(inflater, R.layout.fragment_set_name_group, null, false, component);
  }

  public static FragmentSetNameGroupBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetNameGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_set_name_group.
    return (FragmentSetNameGroupBinding)bind(component, view, R.layout.fragment_set_name_group);
  }
}
