/*
 * Holds typed references to the views of the fragment_statement layout, plus one bindable
 * StatementFragViewModel slot. The static inflate and bind factories all pass through
 * ViewDataBinding, which inflates or wraps the layout, builds the concrete subclass and hands each
 * view to the protected constructor. Callers then reach views through the public final fields and
 * set the model through the abstract setter. The getter only returns what the setter stored. The
 * overloads that take a component are deprecated; they let a binding component other than
 * DataBindingUtil's default be passed explicitly.
 */
package pm.baoviet.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.statement.StatementFragViewModel;
import pm.baoviet.office.widget.QuickSearchView;

/**
 * Abstract so that view lookup and rebinding live in FragmentStatementBindingImpl; code that uses
 * this layout should depend on this type, not on the implementation.
 */
public abstract class FragmentStatementBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCreateStatementFile;
    @NonNull
    public final MaterialButton btnCreateStatementPattern;
    /**
     * Typed as the charting library's PieChart; no rebind in the shown implementation touches it,
     * so callers must supply its data directly.
     */
    @NonNull
    public final PieChart chart;
    @NonNull
    public final ImageView imgDoKhan;
    @NonNull
    public final ImageView imgNgayTrinh;
    @NonNull
    public final ImageView imgSoTt;
    @NonNull
    public final ImageView imgTenTt;
    @NonNull
    public final LinearLayout lnDesc;
    @NonNull
    public final LinearLayout lnDoKhan;
    @NonNull
    public final LinearLayout lnNgayTrinh;
    @NonNull
    public final LinearLayout lnSoTt;
    @NonNull
    public final LinearLayout lnTenTt;
    /**
     * loadMore and noItem are typed as plain View, so only View-level calls such as visibility
     * changes are available without a cast.
     */
    @NonNull
    public final View loadMore;
    @NonNull
    public final NestedScrollView nestScrollView;
    @NonNull
    public final View noItem;
    @NonNull
    public final QuickSearchView quickSearchView;
    @NonNull
    public final RecyclerView rcvToTrinh;
    @NonNull
    public final RapidFloatingActionButton rfabCreateStatement;
    @NonNull
    public final RelativeLayout rlChart;
    /**
     * The implementation passes this view to BindUtils.setSwipeColor on each full rebind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Declared as a MaterialCheckBox, so its state is read and set through the checkbox API.
     */
    @NonNull
    public final MaterialCheckBox switchTaskDisplay;
    @NonNull
    public final TextView tvAllToTrinh;
    @NonNull
    public final TextView tvDoKhan;
    @NonNull
    public final TextView tvNgayTrinh;
    @NonNull
    public final TextView tvSoTt;
    @NonNull
    public final TextView tvTenTt;
    @NonNull
    public final TextView tvTitleChart;
    @NonNull
    public final TextView tvToTrinhChoDuyet;
    @NonNull
    public final TextView tvToTrinhDaDuyet;
    @NonNull
    public final TextView tvToTrinhForward;
    @NonNull
    public final TextView tvToTrinhLuuTru;
    @NonNull
    public final TextView tvToTrinhTamLuu;
    @NonNull
    public final TextView tvToTrinhTraVeTuChoi;
    @NonNull
    public final View viewTitleChart;
    /**
     * Backing field for the bindable model. Only the subclass setter writes it and
     * getStatementFragModel returns it unchanged; it stays null until a model is set.
     */
    @Bindable
    protected StatementFragViewModel mStatementFragModel;

    /**
     * Stores each view reference once. The parameter order must match the casts in
     * FragmentStatementBindingImpl: swapping two views of the same type, such as two TextViews,
     * would still compile but wire the wrong view to the field. _localFieldCount sizes
     * ViewDataBinding's table of observed fields.
     */
    protected FragmentStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnCreateStatementFile, MaterialButton btnCreateStatementPattern,
        PieChart chart, ImageView imgDoKhan, ImageView imgNgayTrinh, ImageView imgSoTt,
        ImageView imgTenTt, LinearLayout lnDesc, LinearLayout lnDoKhan, LinearLayout lnNgayTrinh,
        LinearLayout lnSoTt, LinearLayout lnTenTt, View loadMore, NestedScrollView nestScrollView,
        View noItem, QuickSearchView quickSearchView, RecyclerView rcvToTrinh,
        RapidFloatingActionButton rfabCreateStatement, RelativeLayout rlChart,
        SwipeRefreshLayout swipeRefreshLayout, MaterialCheckBox switchTaskDisplay,
        TextView tvAllToTrinh, TextView tvDoKhan, TextView tvNgayTrinh, TextView tvSoTt,
        TextView tvTenTt, TextView tvTitleChart, TextView tvToTrinhChoDuyet,
        TextView tvToTrinhDaDuyet, TextView tvToTrinhForward, TextView tvToTrinhLuuTru,
        TextView tvToTrinhTamLuu, TextView tvToTrinhTraVeTuChoi, View viewTitleChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateStatementFile = btnCreateStatementFile;
        this.btnCreateStatementPattern = btnCreateStatementPattern;
        this.chart = chart;
        this.imgDoKhan = imgDoKhan;
        this.imgNgayTrinh = imgNgayTrinh;
        this.imgSoTt = imgSoTt;
        this.imgTenTt = imgTenTt;
        this.lnDesc = lnDesc;
        this.lnDoKhan = lnDoKhan;
        this.lnNgayTrinh = lnNgayTrinh;
        this.lnSoTt = lnSoTt;
        this.lnTenTt = lnTenTt;
        this.loadMore = loadMore;
        this.nestScrollView = nestScrollView;
        this.noItem = noItem;
        this.quickSearchView = quickSearchView;
        this.rcvToTrinh = rcvToTrinh;
        this.rfabCreateStatement = rfabCreateStatement;
        this.rlChart = rlChart;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switchTaskDisplay = switchTaskDisplay;
        this.tvAllToTrinh = tvAllToTrinh;
        this.tvDoKhan = tvDoKhan;
        this.tvNgayTrinh = tvNgayTrinh;
        this.tvSoTt = tvSoTt;
        this.tvTenTt = tvTenTt;
        this.tvTitleChart = tvTitleChart;
        this.tvToTrinhChoDuyet = tvToTrinhChoDuyet;
        this.tvToTrinhDaDuyet = tvToTrinhDaDuyet;
        this.tvToTrinhForward = tvToTrinhForward;
        this.tvToTrinhLuuTru = tvToTrinhLuuTru;
        this.tvToTrinhTamLuu = tvToTrinhTamLuu;
        this.tvToTrinhTraVeTuChoi = tvToTrinhTraVeTuChoi;
        this.viewTitleChart = viewTitleChart;
    }

    /**
     * The implementation accepts null and simply clears the stored model.
     */
    public abstract void setStatementFragModel(@Nullable StatementFragViewModel statementFragModel);

    @Nullable
    public StatementFragViewModel getStatementFragModel() {
        return mStatementFragModel;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one has
     * been registered.
     */
    @NonNull
    public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.fragment_statement through DataBindingUtil and returns the
     * binding for its root; with attachToRoot true, the inflated view is also added to root.
     */
    @NonNull
    @Deprecated
    public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStatementBinding>inflateInternal(inflater, R.layout.fragment_statement, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root element's XML layout params are
     * not resolved against any container.
     */
    @NonNull
    public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentStatementBinding>inflateInternal(inflater, R.layout.fragment_statement, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_statement layout.
     */
    @NonNull
    public static FragmentStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStatementBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind dispatches on R.layout.fragment_statement; the cast holds because
        // that layout maps to this binding type.
        return (FragmentStatementBinding)bind(component, view, R.layout.fragment_statement);
    }
}
