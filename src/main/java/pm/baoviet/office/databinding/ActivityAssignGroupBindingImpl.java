/*
 * Binds the assign-group screen. It maps the inflated views and an included toolbar binding into
 * the typed fields of ActivityAssignGroupBinding, wires three click listeners, and sends each
 * click to the AssignGroupViewModel. A dirty-flag word guarded by synchronized(this) holds the
 * shared state: invalidateAll and setAssignGroupModel set bits and request a rebind, and
 * executeBindings takes and clears them, attaching listeners only when the full-invalidate bit is
 * set. The click handler reads the current model at click time, so a model swapped in later is
 * used without reattaching listeners.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAssignGroupBindingImpl extends ActivityAssignGroupBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all; slot 1 holds an include of item_toolbar, and that include's
        // binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_toolbar"},
            new int[] {5},
            new int[] {pm.baoviet.office.R.layout.item_toolbar});
        // These views are located by resource id rather than by tag, and they fill slots 6 to 10
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.iv_banner, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_hi, 7);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.tv_name, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_giao_viec, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_giao_viec, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ActivityAssignGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array in slot order. The
        // private constructor then casts each slot to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAssignGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: the included toolbar binding, watched as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that marked these views for mapping, now that the references are held in
        // fields.
        this.activityMain.setTag(null);
        this.clRootView.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback108 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback109 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        // Sets the full-invalidate bit, so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4 is left. executeBindings tests no
                // other bit, so clearing 0x1 and 0x2 here changes nothing it does.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar too, so both bindings redraw on the same pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this screen.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setAssignGroupModel reports through
        // notifyPropertyChanged. Any other id returns false, so a caller can tell the variable was
        // not set here.
        if (6 == variableId) {
            setAssignGroupModel((pm.baoviet.office.ui.assign_group.AssignGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignGroupModel(@Nullable pm.baoviet.office.ui.assign_group.AssignGroupViewModel AssignGroupModel) {
        this.mAssignGroupModel = AssignGroupModel;
        synchronized(this) {
            // executeBindings updates no view for bit 0x2. The click handler reads
            // mAssignGroupModel directly, so storing the field is what makes the new model take
            // effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included toolbar binding, so both observe under one
        // lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other local field id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true to report the change; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // set then raises fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.assign_group.AssignGroupViewModel assignGroupModel = mAssignGroupModel;
        // Listeners are attached only after a full invalidate, for example once after
        // construction. A model change alone (bit 0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivGoBack.setOnClickListener(mCallback108);
            this.rlName.setOnClickListener(mCallback107);
            this.tvDone.setOnClickListener(mCallback109);
        }
        // Always flushes the toolbar's own pending bindings, whichever bits were set here.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // assignGroupModel
        pm.baoviet.office.ui.assign_group.AssignGroupViewModel assignGroupModel = mAssignGroupModel;
        // assignGroupModel != null
        boolean assignGroupModelJavaLangObjectNull = false;



        // The model is read once per click, and the click is dropped if it is null. An id outside
        // 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // assignGroupModel != null
                assignGroupModelJavaLangObjectNull = (assignGroupModel) != (null);
                if (assignGroupModelJavaLangObjectNull) {




                    assignGroupModel.accountInfo();
                }
                break;
            }
            case 2: {
                // assignGroupModel != null
                assignGroupModelJavaLangObjectNull = (assignGroupModel) != (null);
                if (assignGroupModelJavaLangObjectNull) {




                    assignGroupModel.goBack();
                }
                break;
            }
            case 3: {
                // assignGroupModel != null
                assignGroupModelJavaLangObjectNull = (assignGroupModel) != (null);
                if (assignGroupModelJavaLangObjectNull) {




                    assignGroupModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): assignGroupModel
        flag 2 (0x4L): null
    flag mapping end*/
}
