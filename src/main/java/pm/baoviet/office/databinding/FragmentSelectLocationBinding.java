/*
 * Exposes the address search field and the address list of the fragment_select_location layout,
 * and keeps a SelectLocationViewModel slot for the layout's data. The static inflate and bind
 * overloads all resolve to inflateInternal or bind with R.layout.fragment_select_location. The
 * overloads without a component argument supply DataBindingUtil's default component. A concrete
 * subclass implements setSelectLocationViewModel and stores into the protected field that the
 * getter reads.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.checkin.selectLocation.SelectLocationViewModel;

/**
 * Base binding for the select-location screen: the address search field and the address list.
 */
public abstract class FragmentSelectLocationBinding extends ViewDataBinding {
    /**
     * Both view fields are final and assigned once in the constructor from views mapped by id, so
     * callers may keep them for the binding's lifetime.
     */
    @NonNull
    public final EditText edtSearAddress;

    @NonNull
    public final RecyclerView recyclerAddress;

    /**
     * Null until the subclass setter runs; the getter returns whatever was last set, including
     * null.
     */
    @Bindable
    protected SelectLocationViewModel mSelectLocationViewModel;

    protected FragmentSelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtSearAddress, RecyclerView recyclerAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearAddress = edtSearAddress;
        this.recyclerAddress = recyclerAddress;
    }

    public abstract void setSelectLocationViewModel(@Nullable SelectLocationViewModel selectLocationViewModel);

    @Nullable
    public SelectLocationViewModel getSelectLocationViewModel() {
        return mSelectLocationViewModel;
    }

    @NonNull
    public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only lends its
        // layout parameters.
        return ViewDataBinding.<FragmentSelectLocationBinding>inflateInternal(inflater, R.layout.fragment_select_location, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root is detached and carries no container
        // layout parameters.
        return ViewDataBinding.<FragmentSelectLocationBinding>inflateInternal(inflater, R.layout.fragment_select_location, null, false, component);
    }

    public static FragmentSelectLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_select_location, because the result is cast
        // to this binding type.
        return (FragmentSelectLocationBinding)bind(component, view, R.layout.fragment_select_location);
    }
}
