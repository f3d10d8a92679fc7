/*
 * Concrete statement binding. It unpacks the inflated tree into the base class fields, sets three
 * click listeners on the first full rebind, and forwards each click to whatever StatementViewModel
 * is set when the click happens. Changes are recorded as bits in one long guarded by
 * synchronized(this). setStatementModel and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them together. Only the full-invalidate bit leads to any view
 * work, since no shown view value is computed from the model.
 */
package pm.baoviet.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_statement: tvDone forwards clicks to statementModel.save(), rlName forwards
 * clicks to statementModel.accountInfo(), ivGoBack forwards clicks to statementModel.goBack().
 */
public class ActivityStatementBindingImpl extends ActivityStatementBinding implements pm.baoviet.office.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the three views that have only an id take slots 4 to 6, after the
        // root and the three clickable views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pm.baoviet.office.R.id.tvName, 4);
        sViewsWithIds.put(pm.baoviet.office.R.id.tv_title_to_trinh, 5);
        sViewsWithIds.put(pm.baoviet.office.R.id.container_to_trinh, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback317;
    @Nullable
    private final android.view.View.OnClickListener mCallback318;
    @Nullable
    private final android.view.View.OnClickListener mCallback319;

    public ActivityStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 is the root, 1 tvDone, 2 rlName, 3 ivGoBack, and 4 to 6 the views
        // that have only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the bound views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.ivGoBack.setTag(null);
        this.rlName.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback317 = new pm.baoviet.office.generated.callback.OnClickListener(this, 1);
        mCallback318 = new pm.baoviet.office.generated.callback.OnClickListener(this, 2);
        mCallback319 = new pm.baoviet.office.generated.callback.OnClickListener(this, 3);
        // A full invalidate, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; assigning it replaces the initial all-ones
                // value.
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
        // 122 is the only variable id accepted; any other id returns false and changes nothing.
        if (122 == variableId) {
            setStatementModel((pm.baoviet.office.ui.statement.StatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementModel(@Nullable pm.baoviet.office.ui.statement.StatementViewModel StatementModel) {
        this.mStatementModel = StatementModel;
        synchronized(this) {
            // Flag 0x1 is set but never tested in executeBindings, so replacing the model does not
            // re-wire the listeners; the next click simply reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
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
            // Reading and clearing under one lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Listeners are set only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivGoBack.setOnClickListener(mCallback319);
            this.rlName.setOnClickListener(mCallback318);
            this.tvDone.setOnClickListener(mCallback317);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // statementModel
        pm.baoviet.office.ui.statement.StatementViewModel statementModel = mStatementModel;
        // statementModel != null
        boolean statementModelJavaLangObjectNull = false;
        // The model is read once into a local, so the null check and the call see the same object;
        // with no model set, every click is ignored.
        switch(sourceId) {
            case 1: {
                statementModelJavaLangObjectNull = (statementModel) != (null);
                if (statementModelJavaLangObjectNull) {
                    statementModel.save();
                }
                break;
            }
            case 2: {
                statementModelJavaLangObjectNull = (statementModel) != (null);
                if (statementModelJavaLangObjectNull) {
                    statementModel.accountInfo();
                }
                break;
            }
            case 3: {
                statementModelJavaLangObjectNull = (statementModel) != (null);
                if (statementModelJavaLangObjectNull) {
                    statementModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statementModel
        flag 1 (0x2L): null
    flag mapping end*/
}
