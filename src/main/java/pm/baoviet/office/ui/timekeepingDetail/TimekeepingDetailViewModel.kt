/*
 * Fetches personal and department timekeeping lists, submits an explanation for a day's record,
 * and submits an approval decision, all through DataManager. Each call shows the navigator's
 * dialog first, then runs the request inside launch with ioToMainSingleScheduler so that results
 * arrive on the main thread. The dialog is hidden on both success and error. Errors are otherwise
 * dropped. Successful list fetches pass the response content to the navigator, while explanation
 * and approval trigger reloadPersonal or reloadExplanation.
 */
package pm.baoviet.office.ui.timekeepingDetail

import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ApproveRequest
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse
import pm.baoviet.office.data.model.ExplanationRequest
import pm.baoviet.office.utils.DateTimeUtil

class TimekeepingDetailViewModel(dataManager: DataManager,
                                 schedulerProvider: SchedulerProvider) :
        BaseViewModel<TimekeepingDetailNavigator>(dataManager, schedulerProvider) {
    fun getListTimekeeping(month: String?, year: String?, startDate: String?, endDate: String?, type: String?,
                           approve: String?, page: String?) {
        // When a start date is given but the end date is null or blank, the end date becomes the
        // current date-time from DateTimeUtil. With no start date, the end date passes through
        // unchanged, even if blank.
        var endDateNew = endDate
        if(!startDate.isNullOrEmpty()) {
            if(endDate.isNullOrBlank()) {
                endDateNew = DateTimeUtil.getCurrentDateYYYYMMDDHHMMSSZ()
            }
        }
        navigator.showDialog()
        launch { ->
            dataManager.getListTimekeeping(month, year, startDate, endDateNew, type, approve, page)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer { response ->
                        navigator.hideDialog()
                        // A null response.data gives the navigator null rather than an empty list.
                        navigator.showDataDetail(response.data?.content)
                    }, Consumer { navigator.hideDialog() })
        }
    }

    /**
     * Unlike the personal query, the from and to dates are passed through with no defaulting.
     */
    fun getListTimekeepingDepartment(departmentID: String?, userID: String?, from: String?, to: String?, type: String?,
                                     approve: String?) {
        navigator.showDialog()
        launch {
            dataManager.getListTimekeepingDepartment(departmentID, userID,
                    from, to, type, approve)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer { response ->
                        navigator.hideDialog()
                        navigator.showDataDetailDepartment(response.data?.content)
                    }, Consumer { navigator.hideDialog() })
        }
    }

    fun setExplanation(content: DetailTimekeepingPersonalResponse.Content?, explanation: String) {
        navigator.showDialog()
        val explanationRequest = ExplanationRequest()
        // For CHECKIN records, late takes precedence over leave, so a record with both flags set
        // sends "LATE". For any other typecheck, only soon is checked. If no flag matches, type
        // keeps whatever default ExplanationRequest has.
        if (content?.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN) {
            if (content?.late == true) {
                explanationRequest.type = "LATE"
            } else if (content?.leave == true) {
                explanationRequest.type = "LEAVE"
            }
        } else if (content?.soon == true){
            explanationRequest.type = "SOON"
        }
        // A null content gives a null date, though the request is still sent.
        explanationRequest.date = content?.timeKeepDate
        explanationRequest.reason = explanation

        launch {
            dataManager.setExplanation(explanationRequest)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        navigator.hideDialog()
                        // The personal list is reloaded so that it reflects the new explanation.
                        navigator.reloadPersonal()
                    }, Consumer { navigator.hideDialog() })
        }
    }

    fun setApprove(item: DetailTimekeepingPersonalResponse.Content, approve: Int?) {
        navigator.showDialog()
        val approveRequest = ApproveRequest()
        // The type rule is the same as in setExplanation. This request also carries the record's
        // userId and the possibly null approve value.
        if (item.typecheck == DetailTimekeepingPersonalResponse.TYPECHECK.CHECKIN) {
            if (item?.late == true) {
                approveRequest.type = "LATE"
            } else if (item?.leave == true) {
                approveRequest.type = "LEAVE"
            }
        } else if (item?.soon == true){
            approveRequest.type = "SOON"
        }
        approveRequest.userId = item.userId
        approveRequest.date = item.timeKeepDate
        approveRequest.approve = approve

        launch {
            dataManager.setApprove(approveRequest)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        navigator.hideDialog()
                        // After a decision, the explanation view is reloaded instead of the
                        // personal list.
                        navigator.reloadExplanation()
                    }, Consumer { navigator.hideDialog() })
        }
    }
}
