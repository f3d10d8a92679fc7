/*
 * Wires the report screen's clickable views to a ReportHomeViewModel. The constructor maps the
 * views, wraps itself in three OnClickListener objects numbered 1 to 3, and calls invalidateAll.
 * The first executeBindings pass sees bit 0x2 and attaches those listeners to rlName, ivGoBack and
 * tvDone. A click reaches _internalCallbackOnClick with its number, reads the model current at
 * that moment, and calls accountInfo, goBack or save. Setting the model marks bit 0x1, notifies
 * observers and requests a rebind.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickListener;
import pm.baoviet.office.ui.report.ReportHomeViewModel;

public class ActivityReportBindingImpl extends ActivityReportBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 (root, rlName, ivGoBack and tvDone) are found by their tags. Slots 4 to 9
        // are found by the ids listed here.
        sViewsWithIds.put(R.id.activityMain, 4);
        sViewsWithIds.put(R.id.iv_banner, 5);
        sViewsWithIds.put(R.id.tv_hi, 6);
        // This id is read from pm.baoviet.office.uat.R rather than from the R imported above, so
        // this entry takes that class's value for tv_name.
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_title_bao_cao, 8);
        sViewsWithIds.put(R.id.container_bao_cao, 9);
    }

    // listeners
    private final View.OnClickListener mCallback104;
    /**
     * The number carried by each listener is set in the constructor and does not follow the field
     * name. For example, mCallback102 carries 1.
     */
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;

    private long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are 10 slots: the root, three tagged views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: slot 4 is activityMain, 0 clRootView, 9
        // containerBaoCao, 5 ivBanner, 2 ivGoBack, 1 rlName, 3 tvDone, 6 tvHi, 7 tvName and 8
        // tvTitleBaoCao.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[9], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 3);
        // These numbers choose the case in _internalCallbackOnClick. The listeners are built
        // before invalidateAll, so executeBindings has them ready to attach.
        mCallback102 = new OnClickListener(this, 1);
        mCallback103 = new OnClickListener(this, 2);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the same id that setBaoCaoModel passes to notifyPropertyChanged.
        if (16 == variableId) {
            setBaoCaoModel((ReportHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaoCaoModel(@Nullable ReportHomeViewModel BaoCaoModel) {
        this.mBaoCaoModel = BaoCaoModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. For example, 0x2 | 0x1 gives 0x3, so the listeners are
            // still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear that this property changed.
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportHomeViewModel baoCaoModel = mBaoCaoModel;
        // 0x2 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x2L) != 0) {

            // ivGoBack is paired with callback 2 (goBack), rlName with 1 (accountInfo) and tvDone
            // with 3 (save).
            this.ivGoBack.setOnClickListener(mCallback103);
            this.rlName.setOnClickListener(mCallback102);
            this.tvDone.setOnClickListener(mCallback104);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the listener at construction. A number outside 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // baoCaoModel
                ReportHomeViewModel baoCaoModel = mBaoCaoModel;
                // baoCaoModel != null
                boolean baoCaoModelJavaLangObjectNull = false;



                // The model is read at click time, so a model replaced after binding is the one
                // called. With no model set, the click is ignored.
                baoCaoModelJavaLangObjectNull = (baoCaoModel) != (null);
                if (baoCaoModelJavaLangObjectNull) {




                    baoCaoModel.accountInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // baoCaoModel
                ReportHomeViewModel baoCaoModel = mBaoCaoModel;
                // baoCaoModel != null
                boolean baoCaoModelJavaLangObjectNull = false;



                baoCaoModelJavaLangObjectNull = (baoCaoModel) != (null);
                if (baoCaoModelJavaLangObjectNull) {




                    baoCaoModel.goBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // baoCaoModel
                ReportHomeViewModel baoCaoModel = mBaoCaoModel;
                // baoCaoModel != null
                boolean baoCaoModelJavaLangObjectNull = false;



                baoCaoModelJavaLangObjectNull = (baoCaoModel) != (null);
                if (baoCaoModelJavaLangObjectNull) {




                    // This is reached only from tvDone, whose listener carries 3.
                    baoCaoModel.save();
                }
                break;
            }
        }
    }
}
