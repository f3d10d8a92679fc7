/*
 * Backs an evaluation dialog by forwarding close and save clicks to the navigator, loading
 * progress rates, completion progress and a task's evaluation report, and submitting an
 * evaluation. Each request goes through dataManager, is composed with schedulerProvider's
 * ioToMainSingleScheduler, and is subscribed inside launch. Results and errors come back only
 * through navigator callbacks, so the navigator must be attached before any method runs.
 */
package pm.baoviet.office.ui.dialog.evaluation

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.ProgressEvaluatingVM
import pm.baoviet.office.utils.getMessageError

class EvaluationViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<EvaluationNavigator>(dataManager, schedulerProvider) {

    fun close() {
        navigator.close()
    }

    fun save() {
        navigator.save()
    }

    fun saveEvaluatingProgress(progressEvaluatingVM: ProgressEvaluatingVM) {
        // Only the save shows the progress dialog, and both the success and the error branch hide
        // it before reporting.
        navigator.showDialog()
        launch {
            dataManager.evaluatingReport(progressEvaluatingVM)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({

                    navigator.hideDialog()
                    navigator.saveEvaluatingSuccess()

                }, {
                    navigator.hideDialog()
                    navigator.saveEvaluatingFailed(it.getMessageError())
                })
        }
    }

    /**
     * Unlike the save, none of the loads shows or hides the progress dialog.
     */
    fun getProgressRate() {
        launch {
            dataManager.getProgressRate()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getProgressRate(it)
                }, {
                    // A failed load is shown in the same message as a failed save.
                    it.printStackTrace()
                    navigator.saveEvaluatingFailed(it.getMessageError())
                })
        }
    }

    fun getProgressEvaluate() {
        launch {
            dataManager.getProgressCompleteEvaluating()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getProgressEvaluate(it)
                }, {
                    it.printStackTrace()
                    navigator.saveEvaluatingFailed(it.getMessageError())
                })
        }
    }

    /**
     * taskId is passed unchanged to getDetailEvaluatingReport, and the loaded report is handed to
     * navigator.getEvaluatingReport.
     */
    fun getEvaluatingReport(taskId: Int) {
        launch {
            dataManager.getDetailEvaluatingReport(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getEvaluatingReport(it)
                }, {
                    it.printStackTrace()
                    navigator.saveEvaluatingFailed(it.getMessageError())
                })
        }
    }
}
