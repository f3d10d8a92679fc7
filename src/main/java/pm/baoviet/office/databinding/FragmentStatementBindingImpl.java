/*
 * Concrete binding for fragment_statement. The constructor walks the inflated view tree once
 * through mapBindings into a 36-slot array, casts each slot into the parent's fields, clears the
 * temporary binding tags and schedules a first rebind. Rebinding is driven by a long of dirty
 * bits: invalidateAll sets bit 0x2, requestRebind queues executeBindings, and executeBindings
 * takes and clears the bits under a lock before acting. A rebind only passes swipeRefreshLayout
 * and the constant 1 to BindUtils.setSwipeColor. Setting the model stores it without marking
 * anything dirty.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentStatementBindingImpl extends FragmentStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slot 0 is the root. Slots 1 and 2
        // are absent from this map because mapBindings finds those views by their binding tags,
        // not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noItem, 3);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 4);
        sViewsWithIds.put(R.id.nest_scroll_view, 5);
        sViewsWithIds.put(R.id.quickSearchView, 6);
        sViewsWithIds.put(R.id.tv_title_chart, 7);
        sViewsWithIds.put(R.id.view_title_chart, 8);
        sViewsWithIds.put(R.id.rl_chart, 9);
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.ln_desc, 11);
        sViewsWithIds.put(R.id.tv_to_trinh_tam_luu, 12);
        sViewsWithIds.put(R.id.tv_to_trinh_cho_duyet, 13);
        sViewsWithIds.put(R.id.tv_to_trinh_da_duyet, 14);
        sViewsWithIds.put(R.id.tv_to_trinh_tra_ve_tu_choi, 15);
        sViewsWithIds.put(R.id.tv_to_trinh_luu_tru, 16);
        sViewsWithIds.put(R.id.tv_all_to_trinh, 17);
        sViewsWithIds.put(R.id.tv_to_trinh_forward, 18);
        sViewsWithIds.put(R.id.ln_so_tt, 19);
        sViewsWithIds.put(R.id.tv_so_tt, 20);
        sViewsWithIds.put(R.id.img_so_tt, 21);
        sViewsWithIds.put(R.id.ln_ten_tt, 22);
        sViewsWithIds.put(R.id.tv_ten_tt, 23);
        sViewsWithIds.put(R.id.img_ten_tt, 24);
        sViewsWithIds.put(R.id.ln_ngay_trinh, 25);
        sViewsWithIds.put(R.id.tv_ngay_trinh, 26);
        sViewsWithIds.put(R.id.img_ngay_trinh, 27);
        sViewsWithIds.put(R.id.ln_do_khan, 28);
        sViewsWithIds.put(R.id.tv_do_khan, 29);
        sViewsWithIds.put(R.id.img_do_khan, 30);
        sViewsWithIds.put(R.id.switchTaskDisplay, 31);
        sViewsWithIds.put(R.id.rcvToTrinh, 32);
        sViewsWithIds.put(R.id.rfabCreateStatement, 33);
        sViewsWithIds.put(R.id.btnCreateStatementPattern, 34);
        sViewsWithIds.put(R.id.btnCreateStatementFile, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The slot-2 LinearLayout has no public field in the parent. Like mboundView0, it is held here
     * so that its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the total slot count: the root, two tagged views, and 33 id-mapped views in slots
        // 3 to 35. This size must cover every index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle. Slot 1, found by its tag, becomes
        // swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[3]
            , (pm.baoviet.office.widget.QuickSearchView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[33]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings identifies tagged views by their binding tag; resetting the tag to null
        // afterwards hands the view tag back to app code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding as the root's tag so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Runs last, after every field is assigned, because the queued executeBindings reads
        // swipeRefreshLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 21 is accepted. It is routed to setStatementFragModel after a cast, which throws
     * ClassCastException for an object of another type. Any other id returns false, telling the
     * caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setStatementFragModel((pm.baoviet.office.ui.statement.statement.StatementFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementFragModel(@Nullable pm.baoviet.office.ui.statement.statement.StatementFragViewModel StatementFragModel) {
        this.mStatementFragModel = StatementFragModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            pm.baoviet.office.utils.BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
