/*
 * Gives typed access to the fragment_grid_view layout, exposing its single ImageGridView and a
 * bindable GridViewFragViewModel field. The inflate overloads create the view tree and the bind
 * overloads attach to one already inflated. The shorter overloads fill in DataBindingUtil's
 * default component. A concrete subclass passes in the grid view and implements
 * setGridViewFragModel.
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
import pm.baoviet.office.ui.statement.exchange.customview.ImageGridView;
import pm.baoviet.office.ui.viewgrid.GridViewFragViewModel;

public abstract class FragmentGridViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageGridView vImageGridView;
    /**
     * Null until a subclass's setter stores a model; getGridViewFragModel reads it back.
     */
    @Bindable
    protected GridViewFragViewModel mGridViewFragModel;

    /**
     * _localFieldCount tells the base class how many observer slots the subclass needs;
     * vImageGridView is the only view passed up.
     */
    protected FragmentGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageGridView vImageGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vImageGridView = vImageGridView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root itself.
     */
    public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentGridViewBinding>inflateInternal(inflater, R.layout.fragment_grid_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and false, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentGridViewBinding>inflateInternal(inflater, R.layout.fragment_grid_view, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGridViewBinding bind(@NonNull View view) {
        // Attaches to a view tree already inflated from fragment_grid_view, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGridViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentGridViewBinding) bind(bindingComponent, view, R.layout.fragment_grid_view);
    }

    @Nullable
    public GridViewFragViewModel getGridViewFragModel() {
        return mGridViewFragModel;
    }

    /**
     * Implementations must store the model in mGridViewFragModel so the getter returns it.
     */
    public abstract void setGridViewFragModel(@Nullable GridViewFragViewModel gridViewFragModel);
}
