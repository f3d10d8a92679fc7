/*
 * Shows a progress dialog and searches the coordinating departments by an optional text. Both
 * consumers hide the dialog again once the search ends.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.disposables.Disposable

class BaseSearchViewModelSearchListDonViWithTextClosure(val viewModel: BaseSearchViewModel<*>, val textSearch:String?) : () -> Disposable {

    override fun invoke(): Disposable {
        (viewModel.navigator as BaseSearchNavigator).showDialog()
        // The dialog opened above stays visible until one of the two consumers runs, on success or
        // on error.
        return viewModel.dataManager
                .searchListPhongBanPhoiHop(textSearch)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(SearchListDonViSuccessConsumer(this), SearchListDonViErrorConsumer(this))
    }
}
