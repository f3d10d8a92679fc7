/*
 * Connects the activity_detail_task view tree to a DetailTaskViewModel and to the binding of an
 * included item_toolbar. The constructor maps the layout's views into an array, passes them to the
 * superclass, creates two click listeners and calls invalidateAll to queue the first binding pass.
 * executeBindings attaches the listeners only when the full-invalidate bit 0x4 is set, then
 * rebinds the toolbar. Clicks come back through _internalCallbackOnClick, which reads
 * mDetailTaskModel at click time, so swapping the model never requires the listeners to be
 * reattached. mDirtyFlags is shared state and is always touched inside synchronized(this).
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_detail_task: tvDone forwards clicks to detailTaskModel.save(), ivGoBack forwards
 * clicks to detailTaskModel.goBack().
 */
public class ActivityDetailTaskBindingImpl extends ActivityDetailTaskBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the same count that is passed to mapBindings. The include sits inside slot
        // 0, the root LinearLayout, and its binding is placed at bindings[3].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"},
            new int[] {3},
            new int[] {pm.baoviet.office.R.layout.item_toolbar});
        // These views are looked up by id, each at a fixed slot. For example, tvName goes to
        // bindings[4] and content_progress_task goes to bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tvName, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_task, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_detail, 6);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_task, 7);
        sViewsWithIds.put(pm.baoviet.office.R.id.content_progress_task, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener for source id 1. executeBindings sets it on tvDone, so a tap on tvDone ends in
     * save().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback308;
    /**
     * Listener for source id 2. It is set on ivGoBack, so a tap there ends in goBack().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback309;

    public ActivityDetailTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one more than the highest slot in use, which is 8 for content_progress_task.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDetailTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The included toolbar binding is local
        // field 0, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (pm.baoviet.office.databinding.ItemToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.tvDone.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback308 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback309 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are replaced by 0x4 alone. That
                // is enough, because executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // A pending toolbar rebind also counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id leaves the binding unchanged and returns false.
        if (113 == variableId) {
            setDetailTaskModel((pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailTaskModel(@Nullable pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel DetailTaskModel) {
        this.mDetailTaskModel = DetailTaskModel;
        synchronized(this) {
            // Sets bit 0x2. executeBindings never tests this bit, but while it is set,
            // hasPendingBindings reports true until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar uses the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((pm.baoviet.office.databinding.ItemToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(pm.baoviet.office.databinding.ItemToolbarBinding LayoutToolbar, int fieldId) {
        // Field id 0 marks the toolbar dirty with bit 0x1 and returns true. Every other field id
        // is ignored and returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A flag set while the
            // views are being bound is then kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: after invalidateAll, dirtyFlags is 0x4, so 0x4 & 0x4 is nonzero and both
            // listeners are set. After setDetailTaskModel alone, dirtyFlags is 0x2 and this block
            // is skipped.
            this.ivGoBack.setOnClickListener(mCallback309);
            this.tvDone.setOnClickListener(mCallback308);
        }
        // Runs on every pass whatever the flags are, so the toolbar's own pending changes are
        // always flushed.
        executeBindingsOn(layoutToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // detailTaskModel
        pm.baoviet.office.ui.task.view.detail.DetailTaskViewModel detailTaskModel = mDetailTaskModel;
        // detailTaskModel != null
        boolean detailTaskModelJavaLangObjectNull = false;
        // If the model is null when the tap happens, neither branch calls anything and the click
        // is a no-op.
        switch(sourceId) {
            case 1: {
                detailTaskModelJavaLangObjectNull = (detailTaskModel) != (null);
                if (detailTaskModelJavaLangObjectNull) {
                    detailTaskModel.save();
                }
                break;
            }
            case 2: {
                detailTaskModelJavaLangObjectNull = (detailTaskModel) != (null);
                if (detailTaskModelJavaLangObjectNull) {
                    detailTaskModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): detailTaskModel
        flag 2 (0x4L): null
    flag mapping end*/
}
