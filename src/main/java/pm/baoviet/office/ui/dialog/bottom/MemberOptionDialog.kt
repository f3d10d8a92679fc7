/*
 * Shows a one-action bottom sheet for a chat member, with a title taken from the arguments, whose
 * single action reports onRemoveMember to the listener. Setup happens in onCreateDialog, which
 * keeps the sheet's BottomSheetBehavior, and onStart expands the sheet through it.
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

class MemberOptionDialog : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    var onChatOptionListener: OnChatOptionListener? = null

    /**
     * The rename stops this function from clashing with the setter the public property generates;
     * from Kotlin, either form sets the same field.
     */
    @JvmName("setOnChatOptionListenerOf")
    fun setOnChatOptionListener(listener: OnChatOptionListener?) {
        onChatOptionListener = listener
    }

    /**
     * This runs after onCreateDialog has set mBehavior, and expanding here opens the sheet at full
     * height instead of its collapsed peek height.
     */
    override fun onStart() {
        super.onStart()
        mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView: View = View.inflate(context, R.layout.member_option_dialog, null)
        modalBottomSheetDialog.setContentView(contentView)
        val parent1 = contentView.parent as View

        mBehavior = BottomSheetBehavior.from(parent1)

        val bundle = arguments
        // This reads KEY_CHAT_USER_FULL_NAME, not the group-name key the other sheets use, though
        // it still fills tv_group_chat_name.
        if (bundle != null && bundle.containsKey("KEY_CHAT_USER_FULL_NAME")) {
            val tvGroupChatName: TextView = contentView.findViewById(R.id.tv_group_chat_name)
            tvGroupChatName.text = bundle.getString("KEY_CHAT_USER_FULL_NAME")
        }

        val btnLeaveChat = contentView.findViewById<AppCompatButton>(R.id.btn_leave_chat)
        btnLeaveChat.setOnClickListener {
            // In this layout, btn_leave_chat triggers onRemoveMember, and the sheet is dismissed
            // before the listener runs.
            this@MemberOptionDialog.dismissAllowingStateLoss()
            if (onChatOptionListener != null) {
                onChatOptionListener!!.onRemoveMember()
            }
        }

        val btnCancel = contentView.findViewById<AppCompatButton>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            this@MemberOptionDialog.dismissAllowingStateLoss()
        }
        return modalBottomSheetDialog
    }

    /**
     * The only callback; Cancel never calls it.
     */
    interface OnChatOptionListener {
        fun onRemoveMember()
    }
}
