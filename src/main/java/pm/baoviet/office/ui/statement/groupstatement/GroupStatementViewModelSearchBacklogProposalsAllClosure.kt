/*
 * Builds a callable that runs one page of the data manager's searchBacklogProposalsAll query and
 * returns the subscription's Disposable, so the caller can cancel it. A separate consumer built
 * from this instance handles success. A failure prints the stack trace, sends a message to the
 * navigator and hides the dialog.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchBacklogProposalsAllClosure(val viewModel: GroupStatementViewModel,
                                                              private val contentRequest: AtomicReference<ContentRequest?>,
                                                              val page: Int,
                                                              private val pageSize: AtomicReference<Int?>,
                                                              private val sort: String?,
                                                              val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // contentRequest and pageSize are read when invoke runs, not when the closure is built, so
        // later changes to them are seen. Both must be non-null by then, or !! throws before any
        // request starts.
        return viewModel.dataManager.searchBacklogProposalsAll(contentRequest.get()!!, page, pageSize.get()!!, sort).
            compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(GroupStatementViewModelSearchBacklogProposalsAllClosure1x1(this), Consumer { e: Throwable ->
                e.printStackTrace()
                viewModel.navigator.onError(getMessageError(e))
                viewModel.navigator.hideDialog()
            })
    }
}
