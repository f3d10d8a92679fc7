/*
 * Connects the multiselect executor window to a ContactBaseViewModel through two tagged
 * LinearLayouts: a click on mboundView2 calls cancel() and a click on mboundView3 calls select()
 * on whatever view model is set at that moment. The constructor maps the view tree into a
 * twelve-slot array and passes the views that have ids to the parent. It then creates both
 * listeners and calls invalidateAll, so the first executeBindings attaches them. mDirtyFlags,
 * guarded by synchronized(this), carries pending work from the setters to executeBindings. The
 * callbacks read mViewModel at click time, so replacing the view model needs no listener
 * rebinding.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiselectExecutorWindowBindingImpl extends MultiselectExecutorWindowBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.no_item, 4);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.load_more, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.root_multi, 6);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rcv_multi_selected, 7);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.rcv_multi, 8);
        sViewsWithIds.put(pm.baoviet.office.R.id.ln_bottom_multi, 9);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_yes, 10);
        sViewsWithIds.put(pm.baoviet.office.R.id.btn_no, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // bit 0: view model set, bit 1: click listeners still to be bound
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each listener is created once with source id 1 or 2, and that id tells
     * _internalCallbackOnClick which view was clicked.
     */
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback158;

    public MultiselectExecutorWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 12 slots, one per mapped view, which the
        // private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MultiselectExecutorWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order, so each cast picks that view's
        // own slot; for example, btnNo comes from slot 11 and searchContact, the root card, from
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views, now that they
        // are held in fields.
        this.lnRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.searchContact.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding on root
        // returns this instance.
        setRootTag(root);
        mCallback157 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback158 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        // Sets bit 1 so the first pass of executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the listener bit is requested; executeBindings
                // does not act on bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 111 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (111 == variableId) {
            setViewModel((pm.baoviet.office.ui.contactbase.ContactBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pm.baoviet.office.ui.contactbase.ContactBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 records the new model. The listeners are not reattached, because they read
            // mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property id 111 are notified before the rebind is scheduled.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a bit set by a setter during
            // binding is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pm.baoviet.office.ui.contactbase.ContactBaseViewModel viewModel = mViewModel;
        // Listeners are attached only when bit 1 is set: mboundView2 gets source id 1 and
        // mboundView3 gets source id 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback157);
            this.mboundView3.setOnClickListener(mCallback158);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (mboundView2) maps to cancel() and source id 2 (mboundView3) maps to
        // select(). Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.contactbase.ContactBaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check and the call both use the local copy, so a concurrent
                // setViewModel(null) between them cannot cause a NullPointerException. With no
                // model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                pm.baoviet.office.ui.contactbase.ContactBaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select();
                }
                break;
            }
        }
    }
}
