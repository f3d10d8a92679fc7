/*
 * Connects the PDF preview layout's views to a binding object. A static table assigns each view id
 * a slot. The public constructor walks the inflated tree into a nine-slot array, and the private
 * constructor casts each slot and hands it to the superclass. One long of dirty flags, guarded by
 * the instance lock, records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The only variable this binding
 * accepts is the preview view model, which is just stored.
 */
package pm.baoviet.office.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pm.baoviet.office.R;

public class FragmentPreviewPdfBindingImpl extends FragmentPreviewPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 index the array built by mapBindings, and slot 0 is the root. For
        // example, the view with id btnOk lands in slot 3 and is passed to the superclass as a
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
        sViewsWithIds.put(R.id.rcvListUser, 4);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.pdfViewer, 5);
        sViewsWithIds.put(pm.baoviet.office.uat.R.id.layoutDrawUser, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }

    public FragmentPreviewPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.containerAllSinger.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, so hasPendingBindings reports true until
                // executeBindings next clears them.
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
        // Any other id leaves the model untouched and returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (114 == variableId) {
            setPreviewPdfData((pm.baoviet.office.ui.preview.pdf.PreviewPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreviewPdfData(@Nullable pm.baoviet.office.ui.preview.pdf.PreviewPdfViewModel PreviewPdfData) {
        // Only stores the model; no flag is set and no rebind is requested here.
        this.mPreviewPdfData = PreviewPdfData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a change flagged while the
            // pass runs is left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
