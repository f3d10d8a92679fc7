/*
 * Runs the two server calls of the progress-update screen and reports each outcome through the
 * navigator. Each request goes through dataManager inside launch and is switched by
 * ioToMainSingleScheduler. A dialog is shown before the call and hidden in both callbacks;
 * getPlans does this only when isShowLoading is true. getPlans unpacks the JSON reply into
 * PlanDesc items, a total count and a PlanBv, while updateListProgress sends edited PlanDescVM
 * items for a task.
 */
package pm.baoviet.office.ui.task.view.progress.update

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.data.model.PlanDescVM
import pm.baoviet.office.utils.getMessageError

class UpdateProgressViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) :
	BaseViewModel<UpdateProgressNavigator>(dataManager, schedulerProvider) {

	fun save() {
		navigator.save()
	}

	fun updateListProgress(list: List<PlanDescVM>, taskId: Int) {
		navigator.showDialog()
		launch {
			dataManager.updateListProgress(list, taskId)
				.compose(schedulerProvider.ioToMainSingleScheduler())
				.subscribe({
					navigator.hideDialog()
					navigator.updateProgressSuccess()
				}, {
					it.printStackTrace()
					navigator.hideDialog()
					// The failure report is guarded, so an exception from getMessageError or the
					// navigator is only printed.
					try {
						navigator.updateProgressFailed(getMessageError(it))
					} catch (e: Exception) {
						e.printStackTrace()
					}
				})
		}
	}

	fun getPlans(page: Int, taskId: Int, fromDate: String?, toDate: String, isShowLoading: Boolean) {
		if (isShowLoading) navigator.showDialog()
		launch {
			dataManager.getPlansToUpdate(page, taskId, fromDate, toDate)
				.compose(schedulerProvider.ioToMainSingleScheduler())
				.subscribe({
					if (isShowLoading) navigator.hideDialog()
					try {
						// Expects progressReports to hold content and totalElements, alongside a
						// top-level plan object.
						val data = it.getAsJsonObject("progressReports")
						val progressDescVMS = gson.fromJson<List<PlanDesc>>(
							data.getAsJsonArray("content"),
							ListOfSomething(PlanDesc::class.java)
						)
						val totalCount = data.get("totalElements").asInt
						val planBv: PlanBv = gson.fromJson(it.getAsJsonObject("plan"), PlanBv::class.java)
						for (progressDesc in progressDescVMS) {
							// completed arrives as a decimal string; keep its integer part, 0 if unparsable
							try {
								// For example, "42.7" parses to 42.7f and truncates to 42.
								progressDesc.currentCompleleted = progressDesc.completed.toFloat().toInt()
							} catch (e: Exception) {
								e.printStackTrace()
								progressDesc.currentCompleleted = 0
							}
						}
						navigator.getListPlanSuccess(totalCount, progressDescVMS, planBv)
					} catch (e: JsonSyntaxException) {
						e.printStackTrace()
					}
				}, {
					if (isShowLoading) navigator.hideDialog()
					try {
						val mess = getMessageError(it)
						navigator.getListPlanFailed(mess)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				})
		}
	}
}
