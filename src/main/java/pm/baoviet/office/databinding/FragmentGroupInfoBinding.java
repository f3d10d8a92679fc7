/*
 * Declares typed references to the views of the group info layout plus a GroupInfoViewModel slot,
 * and offers static inflate and bind entry points tied to R.layout.fragment_group_info. A subclass
 * passes all twenty-seven views to the protected constructor, which stores each one in a public
 * final field. The subclass also implements setViewModel, and getViewModel returns whatever that
 * setter stored. The overloads without a component forward DataBindingUtil.getDefaultComponent().
 * All inflation goes through ViewDataBinding.inflateInternal, and binding an existing view goes
 * through ViewDataBinding.bind.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoViewModel;

public abstract class FragmentGroupInfoBinding extends ViewDataBinding {
  /**
   * edtMoTaCv and tvTitle are the only EditText references in this binding, so text entered into
   * either is read from these fields.
   */
  @NonNull
  public final EditText edtMoTaCv;

  @NonNull
  public final AppCompatImageView imgAddPeople;

  /**
   * imgAvatar1 to imgAvatar3 are CircleImageView instances from the imported circleimageview
   * library, not AppCompatImageView, so code typed against AppCompatImageView cannot receive them.
   */
  @NonNull
  public final CircleImageView imgAvatar1;

  @NonNull
  public final CircleImageView imgAvatar2;

  @NonNull
  public final CircleImageView imgAvatar3;

  @NonNull
  public final AppCompatImageView imgEditName;

  /**
   * The document image fields are six separate fields, One to Five plus FiveXemThem, with no
   * array. Code that fills them by position must address each field by name.
   */
  @NonNull
  public final AppCompatImageView imvDocumentFive;

  @NonNull
  public final AppCompatImageView imvDocumentFiveXemThem;

  @NonNull
  public final AppCompatImageView imvDocumentFour;

  @NonNull
  public final AppCompatImageView imvDocumentOne;

  @NonNull
  public final AppCompatImageView imvDocumentThree;

  @NonNull
  public final AppCompatImageView imvDocumentTwo;

  /**
   * The image fields repeat the same six-field pattern as the document ones: imvOne to imvFive
   * plus imvFiveXemThem.
   */
  @NonNull
  public final AppCompatImageView imvFive;

  @NonNull
  public final AppCompatImageView imvFiveXemThem;

  @NonNull
  public final AppCompatImageView imvFour;

  @NonNull
  public final AppCompatImageView imvOne;

  @NonNull
  public final AppCompatImageView imvThree;

  @NonNull
  public final AppCompatImageView imvTwo;

  /**
   * layoutDocumentImg5 and layoutImg5 are RelativeLayout references, distinct from the
   * AppCompatImageView fields with similar names.
   */
  @NonNull
  public final RelativeLayout layoutDocumentImg5;

  @NonNull
  public final RelativeLayout layoutImg5;

  /**
   * llHaveDocument, llHaveImage, llNoDocument and llNoImage are four independent LinearLayout
   * references, and nothing in this class ties their states together.
   */
  @NonNull
  public final LinearLayout llHaveDocument;

  @NonNull
  public final LinearLayout llHaveImage;

  @NonNull
  public final LinearLayout llNoDocument;

  @NonNull
  public final LinearLayout llNoImage;

  /**
   * Typed as RelativeLayout although its prefix matches the LinearLayout fields, so a cast based
   * on the name would fail.
   */
  @NonNull
  public final RelativeLayout llSeeGroupMember;

  /**
   * Typed as LinearLayout, whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final EditText tvTitle;

  /**
   * Protected, so only subclasses assign it. It stays null until a subclass stores a model.
   */
  @Bindable
  protected GroupInfoViewModel mViewModel;

  /**
   * All parameters are positional and fourteen of them share the AppCompatImageView type.
   * Swapping, say, imvOne and imvTwo still compiles but binds each field to the other view.
   */
  protected FragmentGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtMoTaCv, AppCompatImageView imgAddPeople, CircleImageView imgAvatar1,
      CircleImageView imgAvatar2, CircleImageView imgAvatar3, AppCompatImageView imgEditName,
      AppCompatImageView imvDocumentFive, AppCompatImageView imvDocumentFiveXemThem,
      AppCompatImageView imvDocumentFour, AppCompatImageView imvDocumentOne,
      AppCompatImageView imvDocumentThree, AppCompatImageView imvDocumentTwo,
      AppCompatImageView imvFive, AppCompatImageView imvFiveXemThem, AppCompatImageView imvFour,
      AppCompatImageView imvOne, AppCompatImageView imvThree, AppCompatImageView imvTwo,
      RelativeLayout layoutDocumentImg5, RelativeLayout layoutImg5, LinearLayout llHaveDocument,
      LinearLayout llHaveImage, LinearLayout llNoDocument, LinearLayout llNoImage,
      RelativeLayout llSeeGroupMember, LinearLayout rlContainer, EditText tvTitle) {
    // The superclass is set up first, so the fields below are still unassigned while the
    // ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMoTaCv = edtMoTaCv;
    this.imgAddPeople = imgAddPeople;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.imgEditName = imgEditName;
    this.imvDocumentFive = imvDocumentFive;
    this.imvDocumentFiveXemThem = imvDocumentFiveXemThem;
    this.imvDocumentFour = imvDocumentFour;
    this.imvDocumentOne = imvDocumentOne;
    this.imvDocumentThree = imvDocumentThree;
    this.imvDocumentTwo = imvDocumentTwo;
    this.imvFive = imvFive;
    this.imvFiveXemThem = imvFiveXemThem;
    this.imvFour = imvFour;
    this.imvOne = imvOne;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.layoutDocumentImg5 = layoutDocumentImg5;
    this.layoutImg5 = layoutImg5;
    this.llHaveDocument = llHaveDocument;
    this.llHaveImage = llHaveImage;
    this.llNoDocument = llNoDocument;
    this.llNoImage = llNoImage;
    this.llSeeGroupMember = llSeeGroupMember;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);

  @Nullable
  public GroupInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentGroupInfoBinding>inflateInternal(inflater, R.layout.fragment_group_info, null, false, component);
  }

  @NonNull
  public static FragmentGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Instead, pass in a component from the Activity or Fragment.
   * From Activity, use: DataBindingUtil.setContentView(activity, layoutId);
   * From Fragment, use: DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
   */
  @Deprecated
  @NonNull
  public static FragmentGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for fragment_group_info, so view must be a root
    // inflated from that layout.
    return (FragmentGroupInfoBinding)bind(component, view, R.layout.fragment_group_info);
  }
}
