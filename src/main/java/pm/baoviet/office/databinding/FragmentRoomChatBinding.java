/*
 * Abstract binding for the fragment_room_chat layout. It holds a public final reference to each
 * view the chat screen uses, from the message and image lists to the reply preview, the footer
 * input row and the user avatars, plus a bindable ChatRoomViewModel. The constructor only stores
 * the views it receives; a concrete subclass finds them and implements setRoomChatModel. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated, all keyed by R.layout.fragment_room_chat.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.ChatRoomViewModel;

public abstract class FragmentRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imgAttachFile;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgGalary;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgQuoto;

  /**
   * imgU1 to imgU3 are CircleImageView instances from the circleimageview library, not plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView imgU1;

  @NonNull
  public final CircleImageView imgU2;

  @NonNull
  public final CircleImageView imgU3;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout llMessageOption;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Despite its prefix this is an EditText, so it accepts text input.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvContentReply;

  @NonNull
  public final TextView tvFileAttach;

  @NonNull
  public final TextView tvNoItem;

  @NonNull
  public final TextView tvNumberUser;

  @NonNull
  public final TextView tvParentDetail;

  @NonNull
  public final TextView tvParentNameReply;

  @NonNull
  public final TextView tvRemoveMessage;

  @NonNull
  public final TextView tvReply;

  /**
   * This is an ImageView, not a TextView, so it has no text setters.
   */
  @NonNull
  public final ImageView tvSend;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewReply;

  /**
   * Null until setRoomChatModel is called; getRoomChatModel returns it as it is.
   */
  @Bindable
  protected ChatRoomViewModel mRoomChatModel;

  protected FragmentRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout footer, ImageView imgAttachFile, ImageView imgCamera, ImageView imgEmoji,
      ImageView imgGalary, ImageView imgOther, ImageView imgQuoto, CircleImageView imgU1,
      CircleImageView imgU2, CircleImageView imgU3, ImageView imgVoice,
      RelativeLayout llMessageOption, LinearLayout llOther, LinearLayout llRead,
      LinearLayout llReply, RecyclerView rcvData, RecyclerView rcvImage, RelativeLayout rlBottom,
      RelativeLayout rlContainer, RelativeLayout rlFooter, SwipeRefreshLayout swipeRefreshLayout,
      EditText tvContent, TextView tvContentReply, TextView tvFileAttach, TextView tvNoItem,
      TextView tvNumberUser, TextView tvParentDetail, TextView tvParentNameReply,
      TextView tvRemoveMessage, TextView tvReply, ImageView tvSend, View viewReply) {
    // Each argument is stored unchanged in the field of the same name. The subclass must pass
    // views in this exact order, because neighbouring parameters of the same type would be swapped
    // without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.imgAttachFile = imgAttachFile;
    this.imgCamera = imgCamera;
    this.imgEmoji = imgEmoji;
    this.imgGalary = imgGalary;
    this.imgOther = imgOther;
    this.imgQuoto = imgQuoto;
    this.imgU1 = imgU1;
    this.imgU2 = imgU2;
    this.imgU3 = imgU3;
    this.imgVoice = imgVoice;
    this.llMessageOption = llMessageOption;
    this.llOther = llOther;
    this.llRead = llRead;
    this.llReply = llReply;
    this.rcvData = rcvData;
    this.rcvImage = rcvImage;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rlFooter = rlFooter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvContent = tvContent;
    this.tvContentReply = tvContentReply;
    this.tvFileAttach = tvFileAttach;
    this.tvNoItem = tvNoItem;
    this.tvNumberUser = tvNumberUser;
    this.tvParentDetail = tvParentDetail;
    this.tvParentNameReply = tvParentNameReply;
    this.tvRemoveMessage = tvRemoveMessage;
    this.tvReply = tvReply;
    this.tvSend = tvSend;
    this.viewReply = viewReply;
  }

  public abstract void setRoomChatModel(@Nullable ChatRoomViewModel roomChatModel);

  @Nullable
  public ChatRoomViewModel getRoomChatModel() {
    return mRoomChatModel;
  }

  @NonNull
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentRoomChatBinding>inflateInternal(inflater, R.layout.fragment_room_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomChatBinding>inflateInternal(inflater, R.layout.fragment_room_chat, null, false, component);
  }

  public static FragmentRoomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_room_chat layout.
    return (FragmentRoomChatBinding)bind(component, view, R.layout.fragment_room_chat);
  }
}
