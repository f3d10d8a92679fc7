/*
 * Connects the assign screen views to its view model through three click callbacks. Construction
 * maps the inflated views into slots, passes them to the base class and creates callbacks with
 * source ids 1 to 3. Setters and invalidateAll set dirty bits and request a rebind.
 * executeBindings consumes those bits and, on a full invalidate, attaches the done, name-row and
 * back-arrow listeners. Every click goes to _internalCallbackOnClick, which dispatches on the
 * source id to save, accountInfo or goBack on the model held at that moment.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_assign: tvDone forwards clicks to assignModel.save(), rlName forwards clicks to
 * assignModel.accountInfo(), ivGoBack forwards clicks to assignModel.goBack().
 */
public class ActivityAssignBindingImpl extends ActivityAssignBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots found by id: name 4, title 5, container 6. Slots 0 to 3 (root, done text, name
        // row, back arrow) are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tvName, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_giao_viec, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_giao_viec, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback305;
    @Nullable
    private final android.view.View.OnClickListener mCallback306;
    @Nullable
    private final android.view.View.OnClickListener mCallback307;

    public ActivityAssignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAssignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: container 6, back arrow
        // 3, name row 2, done 1, name 4, title 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags now that these views are held in fields.
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback305 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback306 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback307 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        // Leaves only the full-invalidate bit set, so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any model bit; that bit triggers no view work
                // here anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any bit, including the model bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 151 is the id setAssignModel announces; other ids are rejected with false.
        if (151 == variableId) {
            setAssignModel((pm.baoviet.office.ui.assign.AssignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignModel(@Nullable pm.baoviet.office.ui.assign.AssignViewModel AssignModel) {
        this.mAssignModel = AssignModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model bit 0x1 has no view effect in executeBindings; clicks read mAssignModel
        // directly.
        notifyPropertyChanged(151);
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
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            // Back arrow gets id 3 (goBack), name row id 2 (accountInfo), done text id 1 (save).
            this.ivGoBack.setOnClickListener(mCallback307);
            this.rlName.setOnClickListener(mCallback306);
            this.tvDone.setOnClickListener(mCallback305);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // assignModel
        pm.baoviet.office.ui.assign.AssignViewModel assignModel = mAssignModel;
        // assignModel != null
        boolean assignModelJavaLangObjectNull = false;
        // Each case re-checks the model read at click time; with no model set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                assignModelJavaLangObjectNull = (assignModel) != (null);
                if (assignModelJavaLangObjectNull) {
                    assignModel.save();
                }
                break;
            }
            case 2: {
                assignModelJavaLangObjectNull = (assignModel) != (null);
                if (assignModelJavaLangObjectNull) {
                    assignModel.accountInfo();
                }
                break;
            }
            case 3: {
                assignModelJavaLangObjectNull = (assignModel) != (null);
                if (assignModelJavaLangObjectNull) {
                    assignModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignModel
        flag 1 (0x2L): null
    flag mapping end*/
}
