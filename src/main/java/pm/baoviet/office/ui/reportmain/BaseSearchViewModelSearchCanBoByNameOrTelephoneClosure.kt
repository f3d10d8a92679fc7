/*
 * Runs a paged search for users matching the typed text, on behalf of the signed-in user. It sends
 * the result list or the error to the navigator through a pair of consumers.
 */
package pm.baoviet.office.ui.reportmain

import io.reactivex.disposables.Disposable

class BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure(val viewModel: BaseSearchViewModel<*>, val inputText:String, val contactPage: Int) : () -> Disposable {

    override fun invoke(): Disposable {
        // The !! throws before any request is sent if currentUser or its id is null. The caller
        // owns the returned Disposable and must dispose it to cancel.
        return viewModel.dataManager
                .getAllUserByName(inputText, contactPage, viewModel.currentUser?.id!!.toLong())
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(BaseSearchViewModelSearchCanBoByNameOrTelephoneClosure1x1(this), SearchCanBoByNameErrorConsumer(this))

    }
}
