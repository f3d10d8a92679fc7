/*
 * Requests one page of users that match the keyword, with the page size taken from
 * viewModel.pageSize. The list goes back to the navigator with requestCode, so the caller can tell
 * which search it answers. Errors show their message.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.UserSearch

class CreateStatementFagViewModelSearchUserByNameClosure(private val viewModel: CreateStatementFagViewModel, private val keyword: String, private val page: Int, private val requestCode: Int) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getAllUserByNameNew(keyword, page, viewModel.pageSize)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<List<UserSearch>> { viewModel.navigator.searchUserByNameSuccess(it, requestCode) }, Consumer<Throwable> {
                    // The throwable is handled as nullable, so a missing message is passed on as
                    // null.
                    viewModel.navigator.showError(it?.message)
                })
    }
}
