/*
 * Starts a paged search for users whose names match the search text, scoped to the view model's
 * user id, and returns the subscription so the caller can dispose it. Results go to the 1x1
 * consumer, which is handed this closure; failures are printed and reported to the navigator as a
 * contact-list error.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

internal class CreateStatementFagViewModelGetAllUserByNameClosure(val viewModel: CreateStatementFagViewModel, val textSearch: String, val page: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getAllUserByNameV2(textSearch, page, viewModel.userId.toLong())
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(CreateStatementFagViewModelGetAllUserByNameClosure1x1(this), Consumer<Throwable> { t ->
                t.printStackTrace()
                viewModel.navigator.getContactListFailed(t.getMessageError())
            })
    }
}
