/*
 * Runs a paged contact search by text for the current user. It forwards the resulting Contact
 * list, or an error string built by getMessageError, to the navigator's searchCanBoDauMoi
 * callbacks. No dialog is shown.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.utils.getMessageError

class CreateStatementFagViewModelSearchCanBoDauMoiByNameOrTelephoneClosure(private val viewModel: CreateStatementFagViewModel, private val textSearch: String, private val contactCanBoDauMoiPage: Int) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // viewModel.userId is converted to Long for the data call, and the page number passes
        // through unchanged.
        return viewModel.dataManager.searchCanBoDauMoiByNameOrSdt(textSearch, contactCanBoDauMoiPage, viewModel.userId.toLong())
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<List<Contact>> { viewModel.navigator.searchCanBoDauMoiSuccess(it) }, Consumer<Throwable> {
                    it.printStackTrace()
                    viewModel.navigator.searchCanBoDauMoiFailure(getMessageError(it))
                })
    }

}
