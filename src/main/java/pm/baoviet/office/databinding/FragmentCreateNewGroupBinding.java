/*
 * Defines the typed binding for the create-new-group layout, which exposes its sixteen views as
 * final fields and holds a CreateNewGroupModel. Those views include three RecyclerViews, search
 * and text inputs, layout containers, and two plain View fields. The static inflate overloads
 * create the layout and return this binding, and the bind overloads wrap an already inflated root.
 * Each overload without a component argument supplies the default binding component and forwards
 * to a deprecated overload that calls ViewDataBinding. A subclass resolves each view, passes them
 * to the constructor, and implements setNewGroupModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.CreateNewGroupModel;

public abstract class FragmentCreateNewGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCv;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgGroup;

  @NonNull
  public final LinearLayout llCongviec;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * This field and noItem are typed as plain View, so any code that needs a more specific widget
   * type must cast them.
   */
  @NonNull
  public final View loadMore;

  @NonNull
  public final View noItem;

  /**
   * The three RecyclerView fields are exposed without adapters, so whatever uses this binding must
   * attach adapters and layout managers itself.
   */
  @NonNull
  public final RecyclerView rcvCongViec;

  @NonNull
  public final RecyclerView rcvPeople;

  @NonNull
  public final RecyclerView rcvSelectedPeople;

  /**
   * The subclass passes the root view of the layout into this field, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlNewGroup;

  @NonNull
  public final TextView tvNewgroup;

  @NonNull
  public final TextView tvPeople;

  /**
   * The subclass setter writes this field, and the subclass click handler reads it each time a
   * click arrives.
   */
  @Bindable
  protected CreateNewGroupModel mNewGroupModel;

  /**
   * The argument order must match the casts in the subclass constructor, because each view is
   * picked by its slot in the bindings array.
   */
  protected FragmentCreateNewGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edCv, AppCompatEditText edtSearch, ImageView imgArrow,
      CircleImageView imgGroup, LinearLayout llCongviec, LinearLayout llPeople,
      LinearLayout llSearch, View loadMore, View noItem, RecyclerView rcvCongViec,
      RecyclerView rcvPeople, RecyclerView rcvSelectedPeople, RelativeLayout rlContainer,
      RelativeLayout rlNewGroup, TextView tvNewgroup, TextView tvPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCv = edCv;
    this.edtSearch = edtSearch;
    this.imgArrow = imgArrow;
    this.imgGroup = imgGroup;
    this.llCongviec = llCongviec;
    this.llPeople = llPeople;
    this.llSearch = llSearch;
    this.loadMore = loadMore;
    this.noItem = noItem;
    this.rcvCongViec = rcvCongViec;
    this.rcvPeople = rcvPeople;
    this.rcvSelectedPeople = rcvSelectedPeople;
    this.rlContainer = rlContainer;
    this.rlNewGroup = rlNewGroup;
    this.tvNewgroup = tvNewgroup;
    this.tvPeople = tvPeople;
  }

  public abstract void setNewGroupModel(@Nullable CreateNewGroupModel newGroupModel);

  @Nullable
  public CreateNewGroupModel getNewGroupModel() {
    return mNewGroupModel;
  }

  @NonNull
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default binding component, keeping the caller's parent and
    // attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateNewGroupBinding>inflateInternal(inflater, R.layout.fragment_create_new_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentCreateNewGroupBinding>inflateInternal(inflater, R.layout.fragment_create_new_group, null, false, component);
  }

  public static FragmentCreateNewGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_create_new_group, because the base bind result is cast
    // to this type.
    return (FragmentCreateNewGroupBinding)bind(component, view, R.layout.fragment_create_new_group);
  }
}
