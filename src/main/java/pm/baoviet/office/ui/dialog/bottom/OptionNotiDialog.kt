/*
 * Inflates option_noti_dialog and wires its three buttons. The caller passes one listener through
 * setOnOptionNotiListener, and the mark-as-read button reaches it as onAction. With no listener
 * set, every button only closes the sheet.
 */
package pm.baoviet.office.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pm.baoviet.office.R

/**
 * Bottom sheet of actions for one notification: open its detail or mark it read. Each button
 * dismisses the sheet before the listener is told.
 */
class OptionNotiDialog : BottomSheetDialogFragment() {

    /**
     * Nullable, and replaced by each call to the setter, so only the last listener set is told.
     */
    private var onOptionNotiListener: OnOptionNotiListener? = null

    fun setOnOptionNotiListener(listener: OnOptionNotiListener) {
        onOptionNotiListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.option_noti_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btn_view_detail).setOnClickListener {
            // dismissAllowingStateLoss, unlike dismiss, does not throw when the host has already
            // saved its state.
            dismissAllowingStateLoss()
            onOptionNotiListener?.onViewDetail()
        }
        view.findViewById<AppCompatButton>(R.id.btn_mark_as_read).setOnClickListener {
            dismissAllowingStateLoss()
            onOptionNotiListener?.onAction()
        }
        view.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface OnOptionNotiListener {
        fun onViewDetail()
        fun onAction()
    }
}
