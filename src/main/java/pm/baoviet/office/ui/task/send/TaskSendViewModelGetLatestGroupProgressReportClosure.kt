/*
 * Fetches the group progress report for one task id and passes the resulting ProgressHistory to
 * model.updateProcessDoneTask after the io-to-main transform.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.ProgressHistory

class TaskSendViewModelGetLatestGroupProgressReportClosure(
        val model: TaskSendViewModel,
        val taskId: Long
) : () -> Disposable {
    override fun invoke(): Disposable
            = model.dataManager.getGroupProgressReport(taskId)
            .compose<ProgressHistory>(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                model.updateProcessDoneTask(it)
            }, {
                it.printStackTrace()
                // On error the trace is printed and the navigator is told the update failed, with
                // no message attached.
                model.navigator.updateGroupProgressReportFailue()
            })
}
