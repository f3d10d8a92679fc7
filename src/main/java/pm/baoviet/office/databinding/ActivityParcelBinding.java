/*
 * Base type for the parcel screen binding. The protected constructor stores ten views, passed in
 * by a subclass, as public final fields. Those views include a tvDone text view, a container for
 * content and two header views. The @Bindable ParcelViewModel field is filled through the abstract
 * setParcelModel. The static factories target R.layout.activity_parcel, and the overloads without
 * a component argument delegate to the deprecated ones with DataBindingUtil's default component.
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

public abstract class ActivityParcelBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding never points at a
     * different view later.
     */
    @NonNull
    public final android.widget.LinearLayout activityMain;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clRootView;
    @NonNull
    public final android.widget.FrameLayout containerBuuPham;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGoBack;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.TextView tvDone;
    @NonNull
    public final android.widget.TextView tvHi;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitleBuuPham;
    /**
     * Protected so that the subclass setter can write it; getParcelModel returns it, or null
     * before a model is set.
     */
    @Bindable
    protected pm.baoviet.office.ui.parcel.ParcelViewModel mParcelModel;
    /**
     * The order of the view parameters matters: the subclass passes bindings-array slots by
     * position, and swapping two of the same type, such as the TextViews, would compile but bind
     * the wrong view.
     */
    protected ActivityParcelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityMain
        , androidx.coordinatorlayout.widget.CoordinatorLayout clRootView
        , android.widget.FrameLayout containerBuuPham
        , androidx.appcompat.widget.AppCompatImageView ivBanner
        , androidx.appcompat.widget.AppCompatImageView ivGoBack
        , android.widget.RelativeLayout rlName
        , android.widget.TextView tvDone
        , android.widget.TextView tvHi
        , android.widget.TextView tvName
        , android.widget.TextView tvTitleBuuPham
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.clRootView = clRootView;
        this.containerBuuPham = containerBuuPham;
        this.ivBanner = ivBanner;
        this.ivGoBack = ivGoBack;
        this.rlName = rlName;
        this.tvDone = tvDone;
        this.tvHi = tvHi;
        this.tvName = tvName;
        this.tvTitleBuuPham = tvTitleBuuPham;
    }
    public abstract void setParcelModel(@Nullable pm.baoviet.office.ui.parcel.ParcelViewModel ParcelModel);

    @Nullable
    public pm.baoviet.office.ui.parcel.ParcelViewModel getParcelModel() {
        return mParcelModel;
    }
    @NonNull
    public static ActivityParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the activity_parcel layout id; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ActivityParcelBinding>inflateInternal(inflater, R.layout.activity_parcel, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityParcelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<ActivityParcelBinding>inflateInternal(inflater, R.layout.activity_parcel, null, false, component);
    }
    public static ActivityParcelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityParcelBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of creating one, then casts the result to
        // this type.
        return (ActivityParcelBinding)bind(component, view, R.layout.activity_parcel);
    }
}
