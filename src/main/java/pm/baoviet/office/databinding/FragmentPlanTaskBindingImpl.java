/*
 * Concrete binding for fragment_plan_task that wires three debounced button clicks to the
 * PlanTaskViewModel and calls BindUtils.setSwipeColor on the refresh container. mapBindings fills
 * an 11-slot array from the root: sViewsWithIds places slots 5 to 10, while the SwipeRefreshLayout
 * root, the inner LinearLayout and the three buttons occupy slots 0 to 4. The constructor builds
 * one callback per button with source ids 1 to 3, then invalidateAll sets bit 0x2 so the first
 * executeBindings attaches them. Clicks return through _internalCallbackOnClickWithDebounce, which
 * reads the model at that moment. So setDetailModel may run before or after the first rebind.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import pm.baoviet.office.uat.R;
import pm.baoviet.office.utils.BindUtils;

public class FragmentPlanTaskBindingImpl extends FragmentPlanTaskBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 5 to 10 are keyed by view id here. Slots 0 to 4 hold the root and the four
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_item, 5);
        sViewsWithIds.put(R.id.load_more, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.nest_scroll_view, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_no_plan, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_top, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.rcv_detail_task, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback221;
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback222;
    @Nullable
    private final BindingUtils.OnClickWithDebounce mCallback220;

    public FragmentPlanTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, four bound views at 1 to 4 and six id-only views at 5 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlanTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, lnTop
        // comes from slot 9 and swipeRefreshLayout from root slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.btnLapKeHoach.setTag(null);
        this.btnPheDuyet.setTag(null);
        this.btnPheDuyetOutSide.setTag(null);
        // The parent has no field for slot 1's LinearLayout, so this class keeps its own
        // reference.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Records this binding on the root view so a later bind call on it returns this instance.
        setRootTag(root);
        // listeners
        mCallback221 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback222 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback220 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Runs last, after every final field and callback is assigned, because the rebind it
        // schedules attaches those callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next executeBindings attach the click handlers and run the
                // swipe setup again.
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
        // Only id 96 is accepted, the same id setDetailModel announces through
        // notifyPropertyChanged. Other ids return false.
        if (96 == variableId) {
            setDetailModel((pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailModel(@Nullable pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 0x1 is set under the lock before the rebind request. With 0x2 clear, the next
            // executeBindings does no view work, because the handlers read mDetailModel only when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 96 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel detailModel = mDetailModel;
        // Only bit 0x2 triggers work. After a model change alone (0x1), the handlers attached
        // earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // one-time setup: debounced click handlers and refresh indicator colors
            BindingUtils.clickWithDebounce(this.btnLapKeHoach, mCallback220);
            BindingUtils.clickWithDebounce(this.btnPheDuyet, mCallback221);
            BindingUtils.clickWithDebounce(this.btnPheDuyetOutSide, mCallback222);
            BindUtils.setSwipeColor(this.swipeRefreshLayout, 1);
        }
    }

    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // sourceId is the id each callback got in the constructor. 1 calls setPlan, while 2 and 3
        // both call submission, so btnPheDuyet and btnPheDuyetOutSide act alike. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;

                // A null model, for example before setDetailModel has run, turns the click into a
                // no-op instead of throwing.
                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.setPlan();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.submission();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                pm.baoviet.office.ui.task.view.plantask.PlanTaskViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.submission();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
