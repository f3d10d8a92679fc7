/*
 * Maps seven views into slots, creates three click listeners and queues a first binding pass. The
 * listeners are attached only on a pass that follows a full invalidate. Later model changes set
 * bit 0x1, which executeBindings never tests. Each click reads mJobCalendarModel when the tap
 * happens, so replacing the model takes effect at once and a null model turns the clicks into
 * no-ops. There are no observed fields, so onFieldChange never requests work.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_job_calendar: tvSaveCalendar forwards clicks to jobCalendarModel.save(), rlName
 * forwards clicks to jobCalendarModel.accountInfo(), ivGoBack forwards clicks to
 * jobCalendarModel.goBack().
 */
public class ActivityJobCalendarBindingImpl extends ActivityJobCalendarBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen.
        sIncludes = null;
        // Slots 4 to 6 are filled by id. Slots 1 to 3 (tvSaveCalendar, rlName, ivGoBack) have no
        // id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tvName, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_calendar, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_calendar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source id 1, set on tvSaveCalendar and leading to save().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback312;
    /**
     * Source id 2, set on rlName and leading to accountInfo().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback313;
    /**
     * Source id 3, set on ivGoBack and leading to goBack().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback314;

    public ActivityJobCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one more than the highest slot, 6 for container_calendar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJobCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The views are cast from their slots, for example
        // tvSaveCalendar from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvSaveCalendar.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback312 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback313 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback314 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        // Called after the three listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit 0x2, the only bit
                // executeBindings tests.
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
        // Any other id returns false and leaves the model unchanged.
        if (133 == variableId) {
            setJobCalendarModel((pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJobCalendarModel(@Nullable pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel JobCalendarModel) {
        this.mJobCalendarModel = JobCalendarModel;
        synchronized(this) {
            // Makes hasPendingBindings report true until the next pass clears it, even though that
            // pass attaches nothing for this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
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
            // Snapshot and clear under the lock, so a flag set during binding is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: constructing the binding gives dirtyFlags 0x2, and all three listeners are
            // set. A pass caused only by setJobCalendarModel sees 0x1 and skips this block.
            this.ivGoBack.setOnClickListener(mCallback314);
            this.rlName.setOnClickListener(mCallback313);
            this.tvSaveCalendar.setOnClickListener(mCallback312);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // jobCalendarModel
        pm.baoviet.office.ui.jobcalendar.JobCalendarViewModel jobCalendarModel = mJobCalendarModel;
        // jobCalendarModel != null
        boolean jobCalendarModelJavaLangObjectNull = false;
        // A tap on tvSaveCalendar arrives as source 1, on rlName as 2 and on ivGoBack as 3. Any
        // other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                jobCalendarModelJavaLangObjectNull = (jobCalendarModel) != (null);
                if (jobCalendarModelJavaLangObjectNull) {
                    jobCalendarModel.save();
                }
                break;
            }
            case 2: {
                jobCalendarModelJavaLangObjectNull = (jobCalendarModel) != (null);
                if (jobCalendarModelJavaLangObjectNull) {
                    jobCalendarModel.accountInfo();
                }
                break;
            }
            case 3: {
                jobCalendarModelJavaLangObjectNull = (jobCalendarModel) != (null);
                if (jobCalendarModelJavaLangObjectNull) {
                    jobCalendarModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobCalendarModel
        flag 1 (0x2L): null
    flag mapping end*/
}
