/*
 * Connects the statement detail layout to a DetailStatementViewModel. mapBindings fills four
 * slots. Slot 0 is the RelativeLayout root, kept in mboundView0 because the parent declares no
 * field for it, and slots 1 to 3 are the WebView, button and floating button listed in
 * sViewsWithIds. The dirty-flag field, guarded by synchronized(this), is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import pm.baoviet.office.R;
import pm.baoviet.office.ui.statement.detail.DetailStatementViewModel;

public class FragmentDetailStatementBindingImpl extends FragmentDetailStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example
        // btnChoYKien in slot 2 becomes the first view argument.
        sViewsWithIds.put(R.id.pdf_view, 1);
        sViewsWithIds.put(R.id.btnChoYKien, 2);
        sViewsWithIds.put(R.id.rfabDownload, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentDetailStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (WebView) bindings[1]
            , (RapidFloatingActionButton) bindings[3]
            );
        // Holds the root container; its tag is cleared once mapBindings has used it, then
        // setRootTag links the root back to this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any other variable id returns false, telling the caller this binding does not own that
        // variable.
        if (101 == variableId) {
            setChiTietModel((DetailStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChiTietModel(@Nullable DetailStatementViewModel ChiTietModel) {
        this.mChiTietModel = ChiTietModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the pending flags in one locked step, so later invalidations raise
        // fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
