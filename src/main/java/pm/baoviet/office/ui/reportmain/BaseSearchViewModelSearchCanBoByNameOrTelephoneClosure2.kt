/*
 * Runs a paged name-or-phone search through searchCanBoDauMoiByNameOrSdt and sends the outcome to
 * the navigator through the A consumer pair.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.disposables.Disposable

class BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure2(val viewModel: BaseSearchViewModel<*>, val inputText:String, val contactPage: Int) : () -> Disposable {

    override fun invoke(): Disposable {
        // currentUser and its id must be non-null, or !! throws here. The returned Disposable
        // belongs to the caller, who disposes it to cancel.
        return viewModel.dataManager
                .searchCanBoDauMoiByNameOrSdt(inputText, contactPage, viewModel.currentUser?.id!!.toLong())
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(SearchCanBoDauMoiASuccessConsumer(this), SearchCanBoDauMoiAErrorConsumer(this))

    }
}
