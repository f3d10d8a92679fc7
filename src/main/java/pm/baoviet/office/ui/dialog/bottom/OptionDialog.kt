/*
 * Builds its buttons at view creation from the arguments alone: optional title and time lines, a
 * cancel button, then one button per option of the chosen kind, added in order to ll_options.
 * Listeners come through setters, not arguments, so the caller sets the one for its kind before
 * the sheet is shown. A listener left null makes its options close the sheet and do nothing else.
 * Options are only ever added, and each kind has its own builder method.
 */
package pm.baoviet.office.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.enum_.StatementType

/**
 * Bottom sheet of actions on one item. TYPE_OPTION in the arguments chooses the item kind: 1, 2
 * and 8 a task (flags IS_CAN_UPDATE, IS_CAN_SPLIT, IS_HAS_SPLIT, ...), 4 a plan, 6 a statement
 * (TYPE_TO_TRINH tells the list it was opened from), 10 a report, 11 the pending-approval
 * information of a statement. Each option dismisses the sheet, then tells the listener set for
 * that kind.
 */
class OptionDialog : BottomSheetDialogFragment() {

    /**
     * All are null until their setter is called; only the one matching the sheet's kind is
     * consulted.
     */
    private var onOptionListener: OnOptionListener? = null
    private var onOptionSplitLister: OnOptionSplitLister? = null
    private var onOptionPlanListener: OnOptionPlanListener? = null
    private var onOptionReportListener: OnOptionReportListener? = null
    private var onOptionToTrinhListener: OnOptionToTrinhListener? = null
    private var inforToTrinhListener: onOptionInforToTrinhListener? = null

    /**
     * Set in onViewCreated; addOption relies on it, so options can only be built after the view
     * exists.
     */
    private lateinit var llOptions: LinearLayout

    fun setOnOptionListener(listener: OnOptionListener) {
        onOptionListener = listener
    }

    fun setOnOptionSplitLister(listener: OnOptionSplitLister) {
        onOptionSplitLister = listener
    }

    fun setOnOptionPlanListener(listener: OnOptionPlanListener) {
        onOptionPlanListener = listener
    }

    fun setOnOptionReportListener(listener: OnOptionReportListener) {
        onOptionReportListener = listener
    }

    fun setOnOptionToTrinhListener(listener: OnOptionToTrinhListener) {
        onOptionToTrinhListener = listener
    }

    fun setOnOptionInformastionToTrinhListener(listener: onOptionInforToTrinhListener) {
        inforToTrinhListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.option_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llOptions = view.findViewById(R.id.ll_options)
        // Without arguments an empty Bundle is read, so every key takes its default and the sheet
        // shows task options.
        val args = arguments ?: Bundle()
        // The title and time lines stay hidden unless their text is passed.
        args.getString("TASK_NAME")?.let {
            view.findViewById<TextView>(R.id.tv_option_title).apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        args.getString("TASK_DATE_TIME")?.let {
            view.findViewById<TextView>(R.id.tv_option_time).apply {
                text = it
                visibility = View.VISIBLE
            }
        }
        // Cancel closes the sheet for every kind, but only inforToTrinhListener is told, and only
        // when it has been set.
        view.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener { dismissAllowingStateLoss(); inforToTrinhListener?.onHuyBoClick() }
        // Kind 1 is the default, and any number not listed here, 2 and 8 among them, also falls
        // through to task options.
        when (args.getInt("TYPE_OPTION", 1)) {
            4 -> addPlanOptions()
            6 -> addStatementOptions(args)
            10 -> addReportOptions()
            11 -> addInformationOptions()
            else -> addTaskOptions(args)
        }
    }

    /**
     * Each button fills the width and wraps its text; a click dismisses first and then runs
     * action, so the action runs after the sheet has started closing.
     */
    private fun addOption(text: String, action: () -> Unit) {
        val button = AppCompatButton(requireContext())
        button.text = text
        button.setOnClickListener {
            // Unlike dismiss, dismissAllowingStateLoss does not throw when the host's state is
            // already saved.
            dismissAllowingStateLoss()
            action()
        }
        llOptions.addView(
            button,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Task options go to the split listener when one is set (the split lists), else to the task
     * listener. A key that is not given keeps its option hidden, except split and view.
     */
    private fun addTaskOptions(args: Bundle) {
        // Captured once, when the options are built; a listener set after that is not seen by
        // these buttons.
        val split = onOptionSplitLister
        val task = onOptionListener
        // Routes an option to the split listener when one is set, else to the task listener, else
        // nowhere; with both set, only the split listener is called.
        fun each(block: (OnOptionListener) -> Unit, splitBlock: (OnOptionSplitLister) -> Unit) {
            if (split != null) splitBlock(split) else task?.let(block)
        }
        // canUpdate shows edit and transfer, and shows delete too, with IS_SHOW_CANCEL as the
        // alternative.
        val canUpdate = args.getBoolean("IS_CAN_UPDATE", false)
        val isGroupTask = args.getBoolean("isGroupTask", false)
        // The detail option has no flag and always comes first.
        addOption(getString(R.string.chi_tiet)) { each({ it.onViewTask() }, { it.onViewTask() }) }
        if (canUpdate) {
            addOption(getString(R.string.edit)) { each({ it.onEditClick() }, { it.onEditClick() }) }
        }
        // Copy is the one option that a true flag hides: isGroupTask.
        if (!isGroupTask) {
            addOption("Sao chép") { each({ it.onCopyClick() }, { it.onCopyClick() }) }
        }
        // Split defaults to shown; the caller must pass IS_CAN_SPLIT false to hide it.
        if (args.getBoolean("IS_CAN_SPLIT", true)) {
            addOption("Chia nhỏ công việc") { each({ it.onSplitClick() }, { it.onSplitClick() }) }
        }
        if (args.getBoolean("IS_HAS_SPLIT", false)) {
            addOption("Danh sách công việc chia nhỏ") { each({ it.onListSplitClick() }, { it.onListSplitClick() }) }
        }
        if (canUpdate) {
            addOption("Chuyển người thực hiện") { each({ it.onTransferClick() }, { it.onTransferClick() }) }
        }
        // One flag adds two options, onUpdateProgress and onUpdateProcessCompletionTask.
        if (args.getBoolean("IS_SHOW_UPDATE_PROGRESS", false)) {
            addOption("Cập nhật tiến độ") { each({ it.onUpdateProgress() }, { it.onUpdateProgress() }) }
            addOption("Cập nhật hoàn thành") {
                each({ it.onUpdateProcessCompletionTask() }, { it.onUpdateProcessCompletionTask() })
            }
        }
        if (args.getBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", false)) {
            addOption("Lịch sử tiến độ") { each({ it.onViewProgressHistory() }, { it.onViewProgressHistory() }) }
        }
        // Either of two keys turns on the onChat option.
        if (args.getBoolean("IS_TRADE_TASK", false) || args.getBoolean("IS_SHOW_TRAO_DOI", false)) {
            addOption("Trao đổi") { each({ it.onChat() }, { it.onChat() }) }
        }
        if (args.getBoolean("IS_SHOW_REJECT_TASK", false)) {
            addOption("Từ chối") { each({ it.onRejectTask() }, { it.onRejectTask() }) }
        }
        if (args.getBoolean("IS_TRA_LAI", false)) {
            addOption("Trả lại") { each({ it.thuHoiTraLai() }, { it.thuHoiTraLai() }) }
        }
        if (args.getBoolean("HAVE_LUU_TRU", false)) {
            addOption(getString(R.string.luu_tru)) { each({ it.onLuuTru() }, { it.onLuuTru() }) }
        }
        if (args.getBoolean("REMOVE_LUU_TRU", false)) {
            addOption("Bỏ lưu trữ") { each({ it.onBoLuuTru() }, { it.onBoLuuTru() }) }
        }
        if (canUpdate || args.getBoolean("IS_SHOW_CANCEL", false)) {
            addOption(getString(R.string.delete)) { each({ it.onDeleteClick() }, { it.onDeleteClick() }) }
        }
    }

    private fun addPlanOptions() {
        addOption(getString(R.string.edit)) { onOptionPlanListener?.onEditClick() }
        addOption(getString(R.string.delete)) { onOptionPlanListener?.onDeleteClick() }
    }

    private fun addReportOptions() {
        addOption(getString(R.string.chi_tiet)) { onOptionReportListener?.onViewDetail() }
        addOption(getString(R.string.history_report)) { onOptionReportListener?.onViewHistory() }
        addOption("Giao việc") { onOptionReportListener?.onGiaoViec() }
        addOption("Trao đổi") { onOptionReportListener?.onTraoDoi() }
    }

    private fun addInformationOptions() {
        addOption("Thông tin chờ duyệt Ban Tổng giám đốc") { inforToTrinhListener?.onInformationBTGDClick() }
        addOption("Thông tin chờ duyệt khác") { inforToTrinhListener?.onInformationOtherClick() }
    }

    /**
     * TYPE_TO_TRINH: 18 a draft or forwarded statement, 19 a sent one, 22 an approved one, 23 and
     * 25 (with check-in) an incoming one, 24 one of the whole list.
     */
    private fun addStatementOptions(args: Bundle) {
        // A missing TYPE_TO_TRINH counts as 24, the whole-list kind.
        val type = args.getInt("TYPE_TO_TRINH", 24)
        val content = args.getParcelable<Content>("CONTENT_TT")
        // Status comes from STATUS_TO_TRINH, else from the content, else -1, which matches none of
        // the status checks below.
        val status = args.getInt("STATUS_TO_TRINH", content?.status ?: -1)
        val listener = onOptionToTrinhListener
        // These three options are offered for every statement kind.
        addOption("Xem tờ trình") { listener?.onViewToTrinh() }
        addOption("Xem PDF") { listener?.onViewToTrinhPdf() }
        addOption(getString(R.string.lich_su_phe_duyet)) { listener?.onLichSuToTrinh() }
        // Edit and delete are always shown for 18; for other kinds they need content that allows
        // edit or delete and a status of 1 or 3. Example: type 19, status 3, checkEditOrDelete
        // true shows them; with no content they stay hidden.
        if (type == 18 || (content?.checkEditOrDelete == true && status in listOf(1, 3))) {
            addOption(getString(R.string.edit)) { listener?.onEditToTrinh() }
            addOption(getString(R.string.delete)) { listener?.onXoaToTrinh() }
        }
        // A type-18 statement stops here, with at most five options.
        if (type == 18) return
        addOption("Trao đổi") { listener?.onTraoDoi() }
        addOption("Xem tờ trình liên quan") { listener?.onXemToTrinhLienQuan() }
        // onContinue needs type 19, status 1 or 3, and checkEnd not true; missing content counts
        // as not ended.
        if (type == 19 && status in listOf(1, 3) && content?.checkEnd != true) {
            addOption("Trình tiếp") { listener?.onContinue() }
        }
        // Incoming kinds always get onForward; onPheDuyet, onThongQua and onHanded each need their
        // own flag.
        if (type == 23 || type == 25) {
            if (content?.checkCanApprove == true) {
                addOption(getString(R.string.phe_duyet)) { listener?.onPheDuyet() }
            }
            if (args.getBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY", false)) {
                addOption("Thông qua") { listener?.onThongQua() }
            }
            if (content?.checkHandOver == true) {
                addOption("Đã xử lý") { listener?.onHanded() }
            }
            addOption("Chuyển tiếp") { listener?.onForward() }
        }
        if (args.getBoolean("IS_SHOW_CHO_Y_KIEN", false)) {
            addOption("Cho ý kiến") { listener?.onChoYKien() }
        }
        if (type != 25) {
            // The two opinion checks differ on missing content: refer needs checkHandOver to be
            // exactly false, so no content hides it, while history needs it to be not true, so no
            // content shows it.
            if (args.getBoolean("TYPE_OPINION_REFER", true) && content?.checkHandOver == false) {
                addOption("Ý kiến tham khảo") { listener?.onOpinionRefer() }
            }
            if (args.getBoolean("TYPE_OPINION_HISTORY", true) && content?.checkHandOver != true) {
                addOption("Lịch sử ý kiến") { listener?.onOpinionHistory() }
            }
        }
        // Status 13 alone is enough here, whatever the type.
        if (type == 22 || status == 13) {
            addOption("Giao việc") { listener?.onGiaoViec() }
            if (content?.type == StatementType.CONG_TAC) {
                addOption("Đề xuất thanh toán") { listener?.onDeXuatThanhToan() }
            }
        }
        // Check-in defaults to shown only for type 25; an explicit IS_SHOW_CHECK_IN overrides that
        // default for any type.
        if (args.getBoolean("IS_SHOW_CHECK_IN", type == 25)) {
            addOption("Check in điểm đến") { listener?.onCheckInDestination() }
        }
        if (content?.checkRelateTo == true) {
            addOption("Tham gia khảo sát") { listener?.onParticipateSurvey() }
        }
    }

    /**
     * OnOptionListener and OnOptionSplitLister declare the same callbacks; addTaskOptions calls
     * the same method on whichever listener it chooses.
     */
    interface OnOptionListener {
        fun onViewTask()
        fun onEditClick()
        fun onCopyClick()
        fun onDeleteClick()
        fun onSplitClick()
        fun onListSplitClick()
        fun onTransferClick()
        fun onUpdateProgress()
        fun onUpdateProcessCompletionTask()
        fun onViewProgressHistory()
        fun onChat()
        fun onRejectTask()
        fun thuHoiTraLai()
        fun onLuuTru()
        fun onBoLuuTru()
    }

    interface OnOptionSplitLister {
        fun onViewTask()
        fun onEditClick()
        fun onCopyClick()
        fun onDeleteClick()
        fun onSplitClick()
        fun onListSplitClick()
        fun onTransferClick()
        fun onUpdateProgress()
        fun onUpdateProcessCompletionTask()
        fun onViewProgressHistory()
        fun onChat()
        fun onRejectTask()
        fun thuHoiTraLai()
        fun onLuuTru()
        fun onBoLuuTru()
    }

    interface OnOptionPlanListener {
        fun onEditClick()
        fun onDeleteClick()
    }

    interface OnOptionReportListener {
        fun onViewDetail()
        fun onViewHistory()
        fun onGiaoViec()
        fun onTraoDoi()
    }

    /**
     * Reached only for TYPE_OPTION 6; onOptionInforToTrinhListener serves kind 11 and the cancel
     * button.
     */
    interface OnOptionToTrinhListener {
        fun onViewToTrinh()
        fun onViewToTrinhPdf()
        fun onEditToTrinh()
        fun onXoaToTrinh()
        fun onLichSuToTrinh()
        fun onPheDuyet()
        fun onThongQua()
        fun onChoYKien()
        fun onOpinionRefer()
        fun onOpinionHistory()
        fun onContinue()
        fun onForward()
        fun onGiaoViec()
        fun onTraoDoi()
        fun onDeXuatThanhToan()
        fun onCheckInDestination()
        fun onHanded()
        fun onParticipateSurvey()
        fun onXemToTrinhLienQuan()
    }

    interface onOptionInforToTrinhListener {
        fun onHuyBoClick()
        fun onInformationOtherClick()
        fun onInformationBTGDClick()
    }
}
