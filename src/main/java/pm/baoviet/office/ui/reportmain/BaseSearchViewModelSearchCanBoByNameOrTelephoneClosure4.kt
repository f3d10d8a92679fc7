/*
 * Runs the name-or-phone search once more, this time sending the result or the failure to the
 * navigator through the C consumer pair.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.disposables.Disposable

class BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure4(val viewModel: BaseSearchViewModel<*>, val inputText:String, val contactPage: Int) : () -> Disposable {

    override fun invoke(): Disposable {
        // currentUser and its id must be non-null, or !! throws. The caller keeps the returned
        // Disposable so it can cancel the search.
        return viewModel.dataManager
                .searchCanBoDauMoiByNameOrSdt(inputText, contactPage, viewModel.currentUser?.id!!.toLong())
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(SearchCanBoDauMoiCSuccessConsumer(this), SearchCanBoDauMoiCErrorConsumer(this))

    }
}
