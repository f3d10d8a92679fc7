/*
 * Searches the departments that match the stored text: the dialog is shown first, then
 * dataManager.searchListPhongBanPhoiHop runs through the IO-to-main scheduler. Results and errors
 * go to two consumers that each hold this closure.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.disposables.Disposable

internal class LanhDaoApproveViewModelSearchPhongBansWithTextClosure(
    val viewModel: LanhDaoApproveViewModel,
    private val textSearch: String
) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()

        // The caller gets the Disposable, so it can dispose of the subscription while the search
        // is still pending.
        return viewModel.dataManager
            .searchListPhongBanPhoiHop(textSearch)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                LanhDaoApproveViewModelSearchPhongBansWithTextClosure1x1(this),
                LanhDaoApproveViewModelSearchPhongBansWithTextClosure1x2(this)
            )
    }
}
