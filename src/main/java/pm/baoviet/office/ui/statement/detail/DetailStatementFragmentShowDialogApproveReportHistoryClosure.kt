/*
 * Routes ReportHistoryApproveDialog callbacks back into the DetailStatementFragment: dismissing
 * the dialog navigates back, while a continue-approval request asks for confirmation before it
 * opens ContinueApprovalDialog.
 */
package pm.baoviet.office.ui.statement.detail

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.report.report.ReportHistoryApproveDialog
import pm.baoviet.office.utils.AlertUtils

class DetailStatementFragmentShowDialogApproveReportHistoryClosure internal constructor(private val fragment: DetailStatementFragment) : ReportHistoryApproveDialog.OnListener {
    override fun onDismiss() {
        fragment.onBack()
    }

    override fun onShowPopupTrinhTiep(content: Content) {
        // The confirm prompt goes on the fragment's childFragmentManager, and only a yes listener
        // is given, so only a yes answer opens the approval dialog.
        AlertUtils.show(fragment.childFragmentManager, fragment.getString(R.string.msg_trinh_len_cap_tren_xin_y_kien), yesListener = object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                // The content from the history dialog is passed on unchanged, and the new dialog
                // is shown with its own tag.
                val continueApprovalDialog = ContinueApprovalDialog.Companion.getInstance(content)
                continueApprovalDialog.show(fragment.childFragmentManager, continueApprovalDialog.tag)
            }
        })
    }
}
