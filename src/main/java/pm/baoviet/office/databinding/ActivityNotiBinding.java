/*
 * Base type for the notification screen binding. Its protected constructor receives nine views
 * already located by a subclass and stores them in public final fields, next to a @Bindable
 * NotiViewModel that subclasses set through setNotiModel. The static inflate and bind overloads
 * target R.layout.activity_noti. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class ActivityNotiBinding extends ViewDataBinding {
    /**
     * Public final fields give callers typed access to each view without findViewById; they are
     * fixed at construction and never reassigned.
     */
    @NonNull
    public final android.widget.LinearLayout activityMain;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clRootView;
    @NonNull
    public final android.widget.FrameLayout containerNoti;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGoBack;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.TextView tvHi;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitleTask;
    /**
     * Protected so that the subclass setter can assign it; getNotiModel reads the same field.
     */
    @Bindable
    protected pm.baoviet.office.ui.noti.NotiViewModel mNotiModel;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The view parameters must stay in this
     * order, because the subclass passes them by position from its bindings array.
     */
    protected ActivityNotiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityMain
        , androidx.coordinatorlayout.widget.CoordinatorLayout clRootView
        , android.widget.FrameLayout containerNoti
        , androidx.appcompat.widget.AppCompatImageView ivBanner
        , androidx.appcompat.widget.AppCompatImageView ivGoBack
        , android.widget.RelativeLayout rlName
        , android.widget.TextView tvHi
        , android.widget.TextView tvName
        , android.widget.TextView tvTitleTask
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.clRootView = clRootView;
        this.containerNoti = containerNoti;
        this.ivBanner = ivBanner;
        this.ivGoBack = ivGoBack;
        this.rlName = rlName;
        this.tvHi = tvHi;
        this.tvName = tvName;
        this.tvTitleTask = tvTitleTask;
    }
    public abstract void setNotiModel(@Nullable pm.baoviet.office.ui.noti.NotiViewModel NotiModel);

    @Nullable
    public pm.baoviet.office.ui.noti.NotiViewModel getNotiModel() {
        return mNotiModel;
    }
    @NonNull
    public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityNotiBinding>inflateInternal(inflater, R.layout.activity_noti, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for placing the
        // returned root.
        return ViewDataBinding.<ActivityNotiBinding>inflateInternal(inflater, R.layout.activity_noti, null, false, component);
    }
    public static ActivityNotiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotiBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one; the result is cast to this type.
        return (ActivityNotiBinding)bind(component, view, R.layout.activity_noti);
    }
}
