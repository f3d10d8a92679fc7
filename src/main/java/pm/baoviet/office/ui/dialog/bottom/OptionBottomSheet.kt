/*
 * Shows a bottom sheet of actions for one statement and reports the tapped action to a listener as
 * an integer code. The statement and current user come from the fragment arguments set by the
 * factory. They are read back on every access. When the view is created, click handlers are wired
 * first. Then a fixed set of buttons is shown, and the statement's status picks a branch whose
 * checks reveal more buttons from the statement's flags and from whether the user owns it. Buttons
 * are only ever shown here, never hidden, apart from the opinion-history button.
 */
package pm.baoviet.office.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.ext.hide
import com.utils.ext.show

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.StatementType

class OptionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Argument keys, the status codes compared against the statement's status, and the action
     * codes passed to the listener.
     */
    companion object {
        const val DATA = "DATA"
        const val USER = "USER"
        const val STATUS_APPROVAL = 1
        const val STATUS_WAITING_APPROVAL = 3
        const val STATUS_SECRETARY_PASS = 10
        const val STATUS_APPROVED = 13
        const val STATUS_CANCEL = 15

        const val ACTION_DETAIL = 0
        const val ACTION_DETAIL_PDF = 1
        const val ACTION_OPINION = 2
        const val ACTION_OPINION_REFER = 3
        const val ACTION_OPINION_HISTORY = 4
        const val ACTION_APPROVAL = 5
        const val ACTION_APPROVAL_HISTORY = 6
        const val ACTION_SHARE = 7
        const val ACTION_CONTINUE_PORT = 8
        const val ACTION_EDIT = 9
        const val ACTION_DELETE = 10
        const val ACTION_SAVE = 11
        const val ACTION_UNSAVED = 12
        const val ACTION_HANDLED = 13
        const val ACTION_CREATE_MISSION = 14
        const val ACTION_REVIEWING = 15

        /**
         * Stores both objects as parcelables under DATA and USER, so they travel with the
         * fragment's arguments; a null user is stored as well and later reads back as null.
         */
        fun getInstances(content: Content, user: User?): OptionBottomSheet {
            val mCommentDialog = OptionBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(DATA, content)
            bundle.putParcelable(USER, user)
            mCommentDialog.arguments = bundle
            return mCommentDialog
        }
    }

    /**
     * A plain field that is not kept in the arguments, so it is not restored with them; until
     * setListener is called, every tap is ignored.
     */
    private var listener: OptionBottomSheetListener? = null

    /**
     * Re-read from the arguments on each access rather than cached, so every check below sees the
     * same parcelable that the factory stored.
     */
    private val content: Content?
        get() = arguments?.getParcelable(DATA)

    private val user: User?
        get() = arguments?.getParcelable(USER)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.option_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because requireView throws before that; handlers are
        // attached to every button, including ones that stay hidden.
        initButtonClickListener()
        requireView().findViewById<AppCompatButton>(R.id.btnDetail).show()
        requireView().findViewById<AppCompatButton>(R.id.btnViewPdf).show()
        requireView().findViewById<AppCompatButton>(R.id.btnHistoryApproved).show()
        // When checkHandOver is null, the opinion-history button is shown, because only an
        // explicit true hides it.
        if (content?.checkHandOver == true) {
            requireView().findViewById<AppCompatButton>(R.id.btnHistoryOpinion).hide()
        } else requireView().findViewById<AppCompatButton>(R.id.btnHistoryOpinion).show()
        // Statuses without a branch here, such as STATUS_SECRETARY_PASS or a null status, get only
        // the buttons shown above.
        when (content?.status) {
            STATUS_WAITING_APPROVAL, STATUS_APPROVAL -> onStatementWaitingForApproval()
            STATUS_APPROVED -> onStatementApproved()
            STATUS_CANCEL -> onStatementCancel()
        }
    }

    /**
     * Each handler forwards one fixed action code; the listener must tell the actions apart by
     * that number alone.
     */
    private fun initButtonClickListener() {
        requireView().findViewById<AppCompatButton>(R.id.btnDetail).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_DETAIL)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnViewPdf).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_DETAIL_PDF)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnOpinion).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_OPINION)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnOpinionRefer).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_OPINION_REFER)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnHistoryOpinion).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_OPINION_HISTORY)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnApproval).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_APPROVAL)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnHistoryApproved).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_APPROVAL_HISTORY)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnShare).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_SHARE)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnContinuePort).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_CONTINUE_PORT)
        }
        requireView()
            .findViewById<AppCompatButton>(R.id.btnCreateMission).setOnClickListener {
                listener?.onOptionBottomSheetListener(ACTION_CREATE_MISSION)
            }
        requireView().findViewById<AppCompatButton>(R.id.btnEdit).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_EDIT)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnDelete).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_DELETE)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_SAVE)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnUnsaved).setOnClickListener {
            listener?.onOptionBottomSheetListener(ACTION_UNSAVED)
        }
        requireView()
            .findViewById<AppCompatButton>(R.id.btnHandled).setOnClickListener {
                listener?.onOptionBottomSheetListener(ACTION_HANDLED)
            }
        requireView()
            .findViewById<AppCompatButton>(R.id.btnReviewing).setOnClickListener {
                listener?.onOptionBottomSheetListener(ACTION_REVIEWING)
            }
    }

    fun setListener(listener: OptionBottomSheetListener) {
        this.listener = listener
    }

    private fun onStatementDrag() {
        checkEdit()
    }

    private fun onStatementCancel() {
        checkEdit()
        checkProposalPayment()
    }

    /**
     * Create-mission and share are shown unconditionally for an approved statement; the remaining
     * buttons depend on the flag checks.
     */
    private fun onStatementApproved() {
        requireView().findViewById<AppCompatButton>(R.id.btnCreateMission).show()
        requireView().findViewById<AppCompatButton>(R.id.btnShare).show()
        checkContinuePort()
        checkProposalPayment()
    }

    /**
     * Order does not matter, because each check only shows its own button. With checkHandOver
     * true, handled is shown and opinion-refer and continue-port are not. With false, the opposite
     * holds. With null, handled and opinion-refer both stay hidden.
     */
    private fun onStatementWaitingForApproval() {
        checkContinuePort()
        checkApproval()
        checkOpinionRefer()
        checkEdit()
        checkHandled()
    }

    // Shown only when the statement is explicitly not handed over
    private fun checkOpinionRefer() {
        if (content?.checkHandOver != false) return
        requireView().findViewById<AppCompatButton>(R.id.btnOpinionRefer).show()
    }

    private fun checkProposalPayment() {
        // The ids are compared as Doubles, e.g. staffId 42.0 matches a user id of 42. If both
        // staffId and the user are null, the comparison also holds.
        if (content?.type == StatementType.CONG_TAC && content?.staffId == user?.id?.toDouble()) {
            requireView().findViewById<AppCompatButton>(R.id.btnProposalPayment).show()
        }
    }

    private fun checkHandled() {
        if (content?.checkHandOver == true) requireView().findViewById<AppCompatButton>(R.id.btnHandled).show()
    }

    /**
     * Requires the edit/delete flag, a status of 1 or 3, a non-null staffId, a non-null user and
     * matching ids. For example, staffId 42.0 and user id 42 show Edit, while a null user stops at
     * the second guard.
     */
    private fun checkEdit() {
        if (content?.checkEditOrDelete == true) {
            if (content?.status == STATUS_APPROVAL || content?.status == STATUS_WAITING_APPROVAL) {
                if (content?.staffId == null) return
                if (user == null) return
                if (content?.staffId != user?.id?.toDouble()) return
                requireView().findViewById<AppCompatButton>(R.id.btnEdit).show()
            }
        }
    }

    /**
     * Null flags count as false here, so the button is hidden only by an explicit true. A null
     * content therefore passes all three guards.
     */
    private fun checkContinuePort() {
        if (content?.checkHandOver == true) return
        if (content?.checkCanApprove == true) return
        if (content?.checkEnd == true) return
        requireView().findViewById<AppCompatButton>(R.id.btnContinuePort).show()
    }

    private fun checkApproval() {
        // Within the waiting branch, status 3 shows Approval when the flag is true, but status 1
        // does not, since only 3 and 10 qualify.
        if (content?.checkCanApprove != true) return
        if (content?.status == STATUS_WAITING_APPROVAL
            || content?.status == STATUS_SECRETARY_PASS
        ) requireView().findViewById<AppCompatButton>(R.id.btnApproval).show()
    }

    /**
     * Implemented by the host to receive one of the ACTION_ codes per tap.
     */
    interface OptionBottomSheetListener {
        fun onOptionBottomSheetListener(action: Int)
    }
}
