/*
 * Does for the LuuTru search what the LuuTam page closure does: it requests one page with an
 * optional sort, merges it into listToTrinh and reports that page with statementSection. pageSize
 * comes from the shared AtomicReference when invoke runs, so a later change to that reference
 * affects only requests started afterwards.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTLuuTruClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val sort: String?,
    private val statementSection: StatementSection?
) : () -> Disposable {

    /**
     * Calling invoke with pageSize still null throws at once, with no request made.
     */
    override fun invoke(): Disposable =
        model.dataManager.searchInToTrinhLuuTru(contentRequest, page, pageSize.get()!!, sort)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The first page replaces the list, later pages append to it
                if (page == 0) {
                    // Page 0 drops any earlier results by pointing listToTrinh at the new page's
                    // list.
                    model.listToTrinh = it
                } else {
                    // Later pages append in the order their responses arrive, with no check for
                    // repeated pages.
                    model.listToTrinh.addAll(it)
                }
                (model.navigator as StatementFragNavigator).onSearchSuccess(it, statementSection)
                model.navigator.hideDialog()
            }, {
                // On error, listToTrinh is left unchanged and only the message from
                // getMessageError reaches the navigator.
                it.printStackTrace()
                model.navigator.onError(it.getMessageError())
                model.navigator.hideDialog()
            })
}
