/*
 * Declares the typed handle for the all-department statement layout. It holds, as public final
 * fields, an MPAndroidChart horizontal bar chart, two line images, legend and note containers and
 * a progress bar, plus a bindable AllDepartmentStatementViewModel. Every inflate and bind overload
 * routes to ViewDataBinding with R.layout.fragment_all_department_statement and casts the result
 * to this type. DataBindingUtil.getDefaultComponent() is filled in when no component is passed.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement.AllDepartmentStatementViewModel;

public abstract class FragmentAllDepartmentStatementBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalBarChart allDepartmentStatementChart;
    @NonNull
    public final AppCompatImageView imgLine1;
    @NonNull
    public final AppCompatImageView imgLine2;
    @NonNull
    public final LinearLayout lnLegend;
    @NonNull
    public final LinearLayout lnNote;
    @NonNull
    public final ProgressBar progressLayout;
    /**
     * Holds the model last given to setAllDepartmentStatementViewModel. The getter reads it back,
     * and it is null until set.
     */
    @Bindable
    protected AllDepartmentStatementViewModel mAllDepartmentStatementViewModel;

    /**
     * The subclass passes 0 local fields and the six views in this parameter order. That order
     * differs from their slot numbers in the array that supplies them.
     */
    protected FragmentAllDepartmentStatementBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HorizontalBarChart allDepartmentStatementChart,
        AppCompatImageView imgLine1, AppCompatImageView imgLine2, LinearLayout lnLegend,
        LinearLayout lnNote, ProgressBar progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDepartmentStatementChart = allDepartmentStatementChart;
        this.imgLine1 = imgLine1;
        this.imgLine2 = imgLine2;
        this.lnLegend = lnLegend;
        this.lnNote = lnNote;
        this.progressLayout = progressLayout;
    }

    /**
     * The implementation only stores the value and requests no rebind.
     */
    public abstract void setAllDepartmentStatementViewModel(
            @Nullable AllDepartmentStatementViewModel AllDepartmentStatementViewModel);

    @Nullable
    public AllDepartmentStatementViewModel getAllDepartmentStatementViewModel() {
        return mAllDepartmentStatementViewModel;
    }

    @NonNull
    public static FragmentAllDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root, if any,
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentAllDepartmentStatementBinding>inflateInternal(inflater, R.layout.fragment_all_department_statement, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAllDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllDepartmentStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view comes back unattached.
        return ViewDataBinding.<FragmentAllDepartmentStatementBinding>inflateInternal(inflater, R.layout.fragment_all_department_statement, null, false, component);
    }
    public static FragmentAllDepartmentStatementBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAllDepartmentStatementBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects the root of fragment_all_department_statement; the layout id is passed for the
        // lookup.
        return (FragmentAllDepartmentStatementBinding)bind(component, view, R.layout.fragment_all_department_statement);
    }
}
