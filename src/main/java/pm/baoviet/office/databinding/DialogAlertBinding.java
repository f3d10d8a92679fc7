/*
 * Declares the alert dialog layout's view references and the static ways to obtain them, either by
 * inflating a new view tree or by binding an existing one. The overloads without a component pass
 * the default component to the deprecated overloads. Those hand the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result. The constructor only stores the views it is given,
 * and a subclass supplies them from the mapped tree.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final Guideline guideline10;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final Guideline guideline9;
    @NonNull
    public final ImageView imgAlert;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final TextView tvMessage;
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnOk
        , Guideline guideline10
        , Guideline guideline4
        , Guideline guideline7
        , Guideline guideline8
        , Guideline guideline9
        , ImageView imgAlert
        , LinearLayout linearLayout7
        , TextView tvMessage
    ) {
        // _localFieldCount goes to the base class, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.guideline10 = guideline10;
        this.guideline4 = guideline4;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.imgAlert = imgAlert;
        this.linearLayout7 = linearLayout7;
        this.tvMessage = tvMessage;
    }
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_alert, root, attachToRoot, component);
    }
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root view comes back unattached and
        // without layout params from a parent.
        return androidx.databinding.ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, pm.baoviet.office.R.layout.dialog_alert, null, false, component);
    }
    public static DialogAlertBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to build for the given view.
        return (DialogAlertBinding)bind(component, view, pm.baoviet.office.R.layout.dialog_alert);
    }
}
