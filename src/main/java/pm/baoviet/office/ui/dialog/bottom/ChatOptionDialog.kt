/*
 * Shows a bottom sheet of chat actions for a group and reports the chosen one to an
 * OnChatOptionListener. onCreateDialog inflates the sheet, keeps its BottomSheetBehavior, fills in
 * the group name from the arguments and wires each button, and onStart then expands the sheet
 * through that behavior. Each action button closes the sheet first and then calls its listener
 * method, while Cancel only closes it.
 */
package pm.baoviet.office.ui.dialog.bottom

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pm.baoviet.office.R

class ChatOptionDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog and read in onStart, which the DialogFragment lifecycle runs later, so
     * the !! there holds once the dialog exists.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    var onChatOptionListener: OnChatOptionListener? = null

    /**
     * The property already generates a JVM setter named setOnChatOptionListener, and this rename
     * avoids a platform declaration clash; from Kotlin, both forms set the same field.
     */
    @JvmName("setOnChatOptionListenerOf")
    fun setOnChatOptionListener(listener: OnChatOptionListener?) {
        onChatOptionListener = listener
    }

    override fun onStart() {
        super.onStart()
        mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated without a parent because setContentView places it inside the sheet's container.
        val contentView: View = View.inflate(context, R.layout.chat_option_dialog, null)
        modalBottomSheetDialog.setContentView(contentView)
        // After setContentView, the content's parent is the sheet view that carries the
        // BottomSheetBehavior. BottomSheetBehavior.from throws for a view without one, so this
        // must come after setContentView.
        val parent1 = contentView.parent as View

        mBehavior = BottomSheetBehavior.from(parent1)

        val bundle = arguments
        // The header is filled only when the caller puts KEY_CHAT_GROUP_NAME in the arguments;
        // otherwise the layout's own text stays.
        if (bundle != null && bundle.containsKey("KEY_CHAT_GROUP_NAME")) {
            val tvGroupChatName: TextView = contentView.findViewById(R.id.tv_group_chat_name)
            tvGroupChatName.text = bundle.getString("KEY_CHAT_GROUP_NAME")
        }

        val btnMarkAsUnread = contentView.findViewById<AppCompatButton>(R.id.btn_mark_as_unread)
        btnMarkAsUnread.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host has already saved its state. The
            // listener is called after the dismiss, and with no listener a tap just closes the
            // sheet.
            this@ChatOptionDialog.dismissAllowingStateLoss()
            if (onChatOptionListener != null) {
                onChatOptionListener!!.onMarkAsUnread()
            }
        }

        val btnPinChat = contentView.findViewById<AppCompatButton>(R.id.btn_pin_chat)
        btnPinChat.setOnClickListener {
            this@ChatOptionDialog.dismissAllowingStateLoss()
            if (onChatOptionListener != null) {
                onChatOptionListener!!.onPinChat()
            }
        }

        val btnIgnoreGroup = contentView.findViewById<AppCompatButton>(R.id.btn_ignore_group)
        btnIgnoreGroup.setOnClickListener {
            this@ChatOptionDialog.dismissAllowingStateLoss()
            if (onChatOptionListener != null) {
                onChatOptionListener!!.onIgnoreGroup()
            }
        }

        val btnLeaveChat = contentView.findViewById<AppCompatButton>(R.id.btn_leave_chat)
        btnLeaveChat.setOnClickListener {
            this@ChatOptionDialog.dismissAllowingStateLoss()
            if (onChatOptionListener != null) {
                onChatOptionListener!!.onLeaveChat()
            }
        }


        // Cancel calls no listener method.
        val btnCancel = contentView.findViewById<AppCompatButton>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            this@ChatOptionDialog.dismissAllowingStateLoss()
        }

        return modalBottomSheetDialog
    }

    /**
     * Callers implement one method per action button, and that method is called once for each tap,
     * after the sheet is dismissed.
     */
    interface OnChatOptionListener {
        fun onMarkAsUnread()
        fun onPinChat()
        fun onIgnoreGroup()
        fun onLeaveChat()
    }
}
