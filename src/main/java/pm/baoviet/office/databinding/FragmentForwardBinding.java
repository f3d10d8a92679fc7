/*
 * Gives typed access to the fragment_forward layout. Final fields expose its buttons, chip group,
 * two edit texts, two recycler views and four text views, and a protected bindable field holds the
 * ForwardViewModel. The inflate overloads create the view tree and the bind overloads attach to
 * one that already exists; the short overloads pass DataBindingUtil's default component. A
 * concrete subclass supplies the views through the constructor and implements setForwardViewModel.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.dialog.forward.ForwardViewModel;

public abstract class FragmentForwardBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final Button button2;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final AppCompatEditText edtName;
    @NonNull
    public final EditText edtNote;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewAttachments;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @Bindable
    protected ForwardViewModel mForwardViewModel;

    /**
     * View arguments must arrive in declaration order; the subclass supplies each one from a slot
     * of its bindings array.
     */
    protected FragmentForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSend, Button button2, ChipGroup chipGroup, AppCompatEditText edtName,
            EditText edtNote, RecyclerView recyclerView, RecyclerView recyclerViewAttachments,
            TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.button2 = button2;
        this.chipGroup = chipGroup;
        this.edtName = edtName;
        this.edtNote = edtNote;
        this.recyclerView = recyclerView;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * With attachToRoot true the new root is added to root. With false, root only lends layout
     * parameters.
     */
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_forward and returns the binding made for it, cast to
        // this type.
        return ViewDataBinding.<FragmentForwardBinding>inflateInternal(inflater, R.layout.fragment_forward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached to anything.
        return ViewDataBinding.<FragmentForwardBinding>inflateInternal(inflater, R.layout.fragment_forward, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentForwardBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of a tree inflated from
        // fragment_forward.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForwardBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentForwardBinding) bind(bindingComponent, view, R.layout.fragment_forward);
    }

    @Nullable
    public ForwardViewModel getForwardViewModel() {
        // Returns the last model set, or null if none has been set.
        return mForwardViewModel;
    }

    /**
     * Implementations must store the model in mForwardViewModel so getForwardViewModel returns it.
     */
    public abstract void setForwardViewModel(@Nullable ForwardViewModel forwardViewModel);
}
