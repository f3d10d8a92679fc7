/*
 * Wires the exchange screen's views to an ExchangeViewModel; its one binding attaches a click
 * listener to tvSeeAll, and a click calls onGetAllGroup() on the model set at that moment, or does
 * nothing when none is set. The root FrameLayout and an inner RelativeLayout are kept as private
 * fields because the base class exposes no field for them. mDirtyFlags is guarded by the instance
 * lock. Bit 0x2 marks a full rebind and 0x1 a model change, and only 0x2 causes view work.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.uat.R;
import pm.baoviet.office.ui.statement.exchange.ExchangeViewModel;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 3 to 10; slots 0, 1 and 2 (root, inner layout, tvSeeAll) have no entry and
        // are located by mapBindings without an id, giving 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.tvNothing, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.searchGroupList, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.rlTask, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.line, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcvGroupList, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1; built once and set again on
     * each full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback229;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (View) bindings[3]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags on slots 0, 1 and 2 are cleared here and below once mapBindings has read the
        // layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 so the next executeBindings sets the click
                // listener again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123 is the id this binding maps to TraoDoiModel; any other id returns false.
        if (123 == variableId) {
            setTraoDoiModel((ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTraoDoiModel(@Nullable ExchangeViewModel TraoDoiModel) {
        this.mTraoDoiModel = TraoDoiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock; with only 0x1 set after a model change,
            // 0x1 & 0x2 is 0 and tvSeeAll keeps the listener it already has.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeViewModel traoDoiModel = mTraoDoiModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSeeAll.setOnClickListener(mCallback229);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ExchangeViewModel traoDoiModel = mTraoDoiModel;


        // Uses the local copy so a concurrent model change cannot slip between the null check and
        // the call; neither sourceId nor the clicked view is consulted.
        if (traoDoiModel != null) {
            traoDoiModel.onGetAllGroup();
        }

    }
}
