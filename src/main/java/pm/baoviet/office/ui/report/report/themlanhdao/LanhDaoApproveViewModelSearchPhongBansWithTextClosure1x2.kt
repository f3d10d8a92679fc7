/*
 * Handles a failed department search: it logs the error, passes its message to the navigator and
 * hides the dialog.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.functions.Consumer

internal class LanhDaoApproveViewModelSearchPhongBansWithTextClosure1x2(
    private val closure: LanhDaoApproveViewModelSearchPhongBansWithTextClosure
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val viewModel = closure.viewModel
        e.printStackTrace()
        // The message may be null, and it is passed on unchanged.
        viewModel.navigator.getListPhongBanPhoiHopDaFailure(e.message)
        viewModel.navigator.hideDialog()
    }
}
