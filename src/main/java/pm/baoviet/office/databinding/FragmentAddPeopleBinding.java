/*
 * Declares the typed handle for the add-people layout. It holds public final fields for the search
 * box, the load-more and empty-state views, the two people lists and the container, plus a
 * bindable AddPeopleViewModel that the subclass sets. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_add_people and casts the result to this type. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.chat.addpeople.AddPeopleViewModel;

public abstract class FragmentAddPeopleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final View loadMore;
    @NonNull
    public final View noItem;
    @NonNull
    public final RecyclerView rcvPeople;
    @NonNull
    public final RecyclerView rcvSelectedPeople;
    @NonNull
    public final RelativeLayout rlContainer;
    /**
     * Holds the model last passed to setViewModel. getViewModel returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected AddPeopleViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0. The views are stored exactly as passed, so the argument order decides which view
     * lands in which field.
     */
    protected FragmentAddPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText edtSearch, View loadMore, View noItem, RecyclerView rcvPeople,
        RecyclerView rcvSelectedPeople, RelativeLayout rlContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.loadMore = loadMore;
        this.noItem = noItem;
        this.rcvPeople = rcvPeople;
        this.rcvSelectedPeople = rcvSelectedPeople;
        this.rlContainer = rlContainer;
    }

    /**
     * The implementation only stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable AddPeopleViewModel viewModel);

    @Nullable
    public AddPeopleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root, when
        // non-null, only supplies layout parameters.
        return ViewDataBinding.<FragmentAddPeopleBinding>inflateInternal(inflater, R.layout.fragment_add_people, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the view gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentAddPeopleBinding>inflateInternal(inflater, R.layout.fragment_add_people, null, false, component);
    }
    public static FragmentAddPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddPeopleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of fragment_add_people, whose layout id is passed
        // along for the lookup.
        return (FragmentAddPeopleBinding)bind(component, view, R.layout.fragment_add_people);
    }
}
