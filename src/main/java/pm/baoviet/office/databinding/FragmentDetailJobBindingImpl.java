/*
 * Binds the detail-job fragment layout to a DetailJobViewModel and routes three clickable views to
 * it through debounced click listeners. The constructor maps the inflated view tree into a
 * six-slot array. It hands slots 4 and 5 to the superclass, keeps slots 0 to 3 here, and creates
 * one listener per clickable view, tagged with source id 1, 2 or 3. The first executeBindings
 * pass, scheduled by invalidateAll, attaches those listeners. Later clicks come back through
 * _internalCallbackOnClickWithDebounce, which picks addTask, remind or save by source id on
 * whatever model is set at that moment. mDirtyFlags, guarded by synchronizing on this, records
 * what still needs rebinding.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pm.baoviet.office.R;

public class FragmentDetailJobBindingImpl extends FragmentDetailJobBinding implements pm.baoviet.office.generated.callback.OnClickWithDebounce.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are looked up by id, landing in slots 4 and 5; mapBindings fills
        // slots 0 to 3 from the layout's other bound views.
        sViewsWithIds.put(R.id.edt_ghi_chu, 4);
        sViewsWithIds.put(R.id.tv_ghi_chu, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback227;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback228;
    private final com.utils.BindingUtils.OnClickWithDebounce mCallback226;

    public FragmentDetailJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers indexes 0 to 5: the four views held in this class plus the two
        // id-mapped views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDetailJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each kept view has its tag cleared after mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 2);
        mCallback228 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 3);
        mCallback226 = new pm.baoviet.office.generated.callback.OnClickWithDebounce(this, 1);
        // Raises flag 0x2 and schedules a rebind, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 model flag is dropped; executeBindings
                // never reads that flag, so the result of the next pass is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that exists
            // until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 125 is handled; any other id returns false so the caller knows this
        // binding ignored it.
        if (125 == variableId) {
            setDetailJobModel((pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailJobModel(@Nullable pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel DetailJobModel) {
        this.mDetailJobModel = DetailJobModel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed; executeBindings does not act on it, but it
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        // The click handler reads the model at click time, so a new model takes effect for clicks
        // even before this rebind runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists and no
        // field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag raised while binding runs survives
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel detailJobModel = mDetailJobModel;

        // Listeners are attached only when 0x2 is set by invalidateAll; a model change alone (0x1)
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            com.utils.BindingUtils.clickWithDebounce(this.mboundView1, mCallback226);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView2, mCallback227);
            com.utils.BindingUtils.clickWithDebounce(this.mboundView3, mCallback228);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClickWithDebounce(int sourceId) {
        // localize variables for thread safety
        // detailJobModel
        pm.baoviet.office.ui.jobcalendar.detail.DetailJobViewModel detailJobModel = mDetailJobModel;
        boolean detailJobModelJavaLangObjectNull = false;
        // detailJobModel != null
        boolean detailJobModelJavaLangObjectNull1 = false;



        // The model is read once into a local, so a concurrent setDetailJobModel cannot swap it
        // between the null check and the call; with no model set, a click does nothing, and any id
        // other than 1 to 3 is ignored.
        switch(sourceId) {
            case 1: {
                // detailJobModel != null
                detailJobModelJavaLangObjectNull = (detailJobModel) != (null);
                if (detailJobModelJavaLangObjectNull) {



                    detailJobModel.addTask();
                }
                break;
            }
            case 2: {
                // detailJobModel != null
                detailJobModelJavaLangObjectNull = (detailJobModel) != (null);
                if (detailJobModelJavaLangObjectNull) {



                    detailJobModel.remind();
                }
                break;
            }
            case 3: {
                // detailJobModel != null
                detailJobModelJavaLangObjectNull1 = (detailJobModel) != (null);
                if (detailJobModelJavaLangObjectNull1) {



                    detailJobModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailJobModel
        flag 1 (0x2L): null
    flag mapping end*/
}
