/*
 * Holds the home screen's views and the main view model variable without binding any view property
 * to it. The constructor maps five slots, clears the root's tag, registers itself on root and
 * calls invalidateAll. setMainFragModel and invalidateAll mark bits in mDirtyFlags under this
 * object's lock and request a rebind, and executeBindings takes and clears them.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_main. Nothing is bound beyond the view model variable.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four ids fill slots 1 to 4 and the coordinator root takes slot 0, hence the count of 5
        // passed to mapBindings.
        sViewsWithIds.put(pm.baoviet.office.R.id.rl_tab_menu, 1);
        sViewsWithIds.put(pm.baoviet.office.R.id.tabLayout, 2);
        sViewsWithIds.put(pm.baoviet.office.R.id.tab_icon, 3);
        sViewsWithIds.put(pm.baoviet.office.R.id.main_view_page, 4);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // Unlike the single-list layouts, the root here is kept in the base class field
        // clRootView, so its tag is cleared through that field.
        this.clRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x2 even when the all-ones start value is still present.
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
        // The id checked here is the same one notified in setMainFragModel; other ids return false
        // and change nothing.
        if (80 == variableId) {
            setMainFragModel((pm.baoviet.office.ui.main.main.MainFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainFragModel(@Nullable pm.baoviet.office.ui.main.main.MainFragViewModel MainFragModel) {
        this.mMainFragModel = MainFragModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own properties are told the variable changed before the
        // rebind is scheduled.
        notifyPropertyChanged(80);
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
            // With no view bound to the model, the flags are only cleared, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainFragModel
        flag 1 (0x2L): null
    flag mapping end*/
}
