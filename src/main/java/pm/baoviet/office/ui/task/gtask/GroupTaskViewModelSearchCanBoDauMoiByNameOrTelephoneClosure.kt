/*
 * Searches staff by name or phone for one page, scoped to the view model's user, and passes either
 * the list or an error message to the navigator.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class GroupTaskViewModelSearchCanBoDauMoiByNameOrTelephoneClosure(
    private val viewModel: GroupTaskViewModel,
    private val textSearch: String,
    private val contactCanBoDauMoiPage: Int
) : () -> Disposable {
    /**
     * Each invoke starts a new request. The page number is fixed when the closure is built, so
     * fetching another page needs a new closure.
     */
    override fun invoke(): Disposable {
        return viewModel.dataManager.searchCanBoDauMoiByNameOrSdt(
            textSearch,
            contactCanBoDauMoiPage,
            viewModel.userId.toLong()
        ).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                { staffs ->
                    viewModel.navigator.searchCanBoDauMoiSuccess(staffs)
                },
                { throwable ->
                    throwable.printStackTrace()
                    viewModel.navigator.searchCanBoDauMoiFailure(getMessageError(throwable))
                })
    }
}
