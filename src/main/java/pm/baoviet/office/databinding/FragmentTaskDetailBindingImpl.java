/*
 * Concrete binding for the task detail layout: it finds every view once at construction, then
 * wires five clickable views to debounced callbacks that forward to the view model. mapBindings
 * fills a 25-slot array: slots 0 to 5 are the root and the views this class binds, and slots 6 to
 * 24 are found through the id table in sViewsWithIds. The constructor hands these slots to the
 * parent in its fixed order. mDirtyFlags, guarded by the instance lock, records pending work, and
 * executeBindings attaches the click handlers only on a full bind. Each click is routed by a
 * numeric source id through _internalCallbackOnClickWithDebounce, which reads the view model at
 * click time.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.BindingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import pm.baoviet.office.R;
import pm.baoviet.office.generated.callback.OnClickWithDebounce;
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailViewModel;

public class FragmentTaskDetailBindingImpl extends FragmentTaskDetailBinding implements OnClickWithDebounce.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; e.g. R.id.llJoin goes to slot 24, which
     * the private constructor casts to the llJoin LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final BindingUtils.OnClickWithDebounce mCallback11;
    @NonNull
    private final BindingUtils.OnClickWithDebounce mCallback8;
    @NonNull
    private final BindingUtils.OnClickWithDebounce mCallback12;
    @NonNull
    private final BindingUtils.OnClickWithDebounce mCallback10;
    @NonNull
    private final BindingUtils.OnClickWithDebounce mCallback9;
    /**
     * Bit 0x1 means the view model changed, bit 0x2 means a full bind is due, and zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rlTopBar, 6);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskStatusColor, 7);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvTaskName, 8);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskTime, 9);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskCatalog, 10);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.llNhiemVuDuAn, 11);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskStatus, 12);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskProcess, 13);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvTaskPriority, 14);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.llSuKienLichLamViec, 15);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.imvCanBoToChuc, 16);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvCanBoToChuc, 17);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvDonViToChuc, 18);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvDiaDiem, 19);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(pm.baoviet.office.uat.R.id.tvMoTa, 20);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvSoNguoiNhanDuocLoiMoi, 21);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvSoNguoiDaPhanHoi, 22);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.tvSoNguoiChuaPhanHoi, 23);
        FragmentTaskDetailBindingImpl.sViewsWithIds.put(R.id.llJoin, 24);
    }

    public FragmentTaskDetailBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        // Asks for 25 slots, indexes 0 to 24; the count must cover the highest index in
        // sViewsWithIds and the highest index cast in the private constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 25, FragmentTaskDetailBindingImpl.sIncludes, FragmentTaskDetailBindingImpl.sViewsWithIds));
    }

    private FragmentTaskDetailBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in its positional order;
        // e.g. slot 16 becomes imvCanBoToChuc and slot 3 becomes tvYes. A wrong index gives a
        // wrong view or a ClassCastException.
        super(dataBindingComponent, view, 0, (CircleImageView) bindings[16], (AppCompatImageView) bindings[2], (LinearLayout) bindings[24], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (RelativeLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[3]);
        // All bits are set until invalidateAll at the end narrows the flags to the full-bind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find views that have no id; setRootTag then
        // marks the root so this binding can be found again from the view.
        this.ivDot.setTag(null);
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag(null);
        final AppCompatImageView mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        (this.mboundView1 = mboundView1).setTag(null);
        this.tvCan.setTag(null);
        this.tvNo.setTag(null);
        this.tvYes.setTag(null);
        this.setRootTag(view);
        // The second argument is the source id passed back on click.
        // _internalCallbackOnClickWithDebounce switches on it, so 4 here must pair with the
        // selectNoJoin case, and so on for the others.
        this.mCallback11 = new OnClickWithDebounce(this, 4);
        this.mCallback8 = new OnClickWithDebounce(this, 1);
        this.mCallback12 = new OnClickWithDebounce(this, 5);
        this.mCallback10 = new OnClickWithDebounce(this, 3);
        this.mCallback9 = new OnClickWithDebounce(this, 2);
        // Schedules the first bind, which is what attaches the click handlers.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with the full-bind bit alone; no work is lost because
        // executeBindings does nothing for 0x1.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags; e.g. right after setTaskDetailViewModel
            // the value has at least bit 0x1 set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // 60 is the id this binding uses for its view model, the same id notified in
        // setTaskDetailViewModel. Any other id returns false so the caller knows the variable is
        // not handled here.
        if (60 == variableId) {
            this.setTaskDetailViewModel((TaskDetailViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTaskDetailViewModel(@Nullable final TaskDetailViewModel mTaskDetailViewModel) {
        // Callbacks read this field directly, so a click after this assignment already reaches the
        // new model.
        this.mTaskDetailViewModel = mTaskDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // The rebind requested next finds only bit 0x1 set, which executeBindings ignores, so
        // setting a model changes no view.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so bits set by another thread during
        // the bind stay pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
        // Only a full bind attaches listeners; the callback objects are created once in the
        // constructor and reused on each full bind.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            BindingUtils.clickWithDebounce(ivDot, mCallback9);
            BindingUtils.clickWithDebounce(mboundView1, mCallback8);
            BindingUtils.clickWithDebounce(tvCan, mCallback12);
            BindingUtils.clickWithDebounce(tvNo, mCallback11);
            BindingUtils.clickWithDebounce(tvYes, mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClickWithDebounce(final int sourceId) {
        int hasViewModel = 0;
        switch (sourceId) {
            case 5: {
                // Read into a local once, so the null check and the call use the same reference
                // even if setTaskDetailViewModel runs meanwhile.
                final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
                if (mTaskDetailViewModel != null) {
                    hasViewModel = 1;
                }
                if (hasViewModel != 0) {
                    mTaskDetailViewModel.selectCanJoin();
                    break;
                }
                break;
            }
            case 4: {
                final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
                if (mTaskDetailViewModel != null) {
                    hasViewModel = 1;
                }
                if (hasViewModel != 0) {
                    mTaskDetailViewModel.selectNoJoin();
                    break;
                }
                break;
            }
            case 3: {
                final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
                if (mTaskDetailViewModel != null) {
                    hasViewModel = 1;
                }
                if (hasViewModel != 0) {
                    mTaskDetailViewModel.selectYesJoin();
                    break;
                }
                break;
            }
            case 2: {
                final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
                if (mTaskDetailViewModel != null) {
                    hasViewModel = 1;
                }
                if (hasViewModel != 0) {
                    mTaskDetailViewModel.showBottomSheet();
                    break;
                }
                break;
            }
            case 1: {
                final TaskDetailViewModel mTaskDetailViewModel = this.mTaskDetailViewModel;
                if (mTaskDetailViewModel != null) {
                    hasViewModel = 1;
                }
                if (hasViewModel != 0) {
                    mTaskDetailViewModel.closeScreen();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
