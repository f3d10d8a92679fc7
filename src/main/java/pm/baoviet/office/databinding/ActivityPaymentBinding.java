/*
 * Base type for the payment activity binding. It keeps three views as public final fields: a frame
 * container, the root linear layout and a CommonToolbar. It also holds a @Bindable
 * PaymentViewModel that subclasses set through setPaymentViewModel. The static inflate and bind
 * overloads target R.layout.activity_payment, and the overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
    /**
     * The views are final fields set once in the constructor, giving callers typed access without
     * findViewById.
     */
    @NonNull
    public final android.widget.FrameLayout containerView;
    @NonNull
    public final android.widget.LinearLayout llRootView;
    @NonNull
    public final pm.baoviet.office.widget.CommonToolbar toolbar;
    /**
     * Protected so that the subclass setter can assign it; getPaymentViewModel returns it, or null
     * until a model is set.
     */
    @Bindable
    protected pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel mPaymentViewModel;
    /**
     * The view arguments must arrive in this order, because a subclass passes them by position
     * from its bindings array.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerView
        , android.widget.LinearLayout llRootView
        , pm.baoviet.office.widget.CommonToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.llRootView = llRootView;
        this.toolbar = toolbar;
    }
    public abstract void setPaymentViewModel(@Nullable pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel PaymentViewModel);

    @Nullable
    public pm.baoviet.office.ui.statement.payment.activity.PaymentViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels into this call with the activity_payment layout id;
        // attachToRoot decides whether the new view joins root.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one, casting the result to this
        // type.
        return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
    }
}
