/*
 * Declares the typed view references and the chat view-model slot for the activity_chat layout,
 * and leaves the setter to a subclass. Every static inflate and bind method resolves through
 * ViewDataBinding with R.layout.activity_chat. The overloads without a component supply
 * DataBindingUtil's default component, and the overloads that take one are deprecated.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivityViewModel;
import pm.baoviet.office.widget.CommonToolbar;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgToolbar;

  @NonNull
  public final RelativeLayout clRootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgFriend;

  @NonNull
  public final LinearLayout rlFrame;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Holds whatever was last passed to setChatModel; getChatModel returns it as stored, including
   * null.
   */
  @Bindable
  protected ChatActivityViewModel mChatModel;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgToolbar, RelativeLayout clRootView, FrameLayout containerMain,
      RelativeLayout footer, ImageView imgChat, ImageView imgFriend, LinearLayout rlFrame,
      CommonToolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgToolbar = bgToolbar;
    this.clRootView = clRootView;
    this.containerMain = containerMain;
    this.footer = footer;
    this.imgChat = imgChat;
    this.imgFriend = imgFriend;
    this.rlFrame = rlFrame;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by ActivityChatBindingImpl, which stores the model, sets a dirty bit and requests
   * a rebind.
   */
  public abstract void setChatModel(@Nullable ChatActivityViewModel chatModel);

  @Nullable
  public ChatActivityViewModel getChatModel() {
    return mChatModel;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root view is not added to any
    // view group.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view is expected
    // to come from activity_chat, whose layout id is passed for the lookup.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
