/*
 * Drives the report screen: each action shows a progress dialog, runs a DataManager Single with
 * I/O work delivered on the main thread, then reports success or failure through the navigator and
 * hides the dialog. It also answers the report adapter's row callbacks by indexing into
 * listReport, so that list must match the rows on screen in content and order. Every request is
 * started through launch, inherited from the base view model.
 */
package pm.baoviet.office.ui.reportmain

import android.util.Log
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.TaskReport
import pm.baoviet.office.utils.getMessageError

class ReportMainFragViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) : BaseSearchViewModel<ReportMainFragNavigator>(
    dataManager, schedulerProvider, gson
), ReportAdapter.Interactor {

    /**
     * Backs the adapter callbacks below; the positions they receive index straight into it, so an
     * out-of-range position throws.
     */
    var listReport: ArrayList<TaskReport> = arrayListOf()
    /**
     * Falls back to 0 when no user is stored.
     */
    val userId: Int
        get() = dataManager.user?.id ?: 0

    fun searchWithReport(
        taskType: String?,
        taskName: String?,
        taskStatus: String?,
        taskPriority: String?,
        listIdDonViThucHien: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?,
        page: Int
    ) {
        launch {
            navigator.showDialog()
            // Requests the given page with a fixed page size of 5; the filters are passed through
            // unchanged and may be null.
            dataManager.searchReport(
                currentUser?.id.toString(),
                taskPriority, taskStatus, taskType, taskName,
                timeUpdateReportFrom, timeUpdateReportTo, listIdExcutorString,
                listIdDonViThucHien, listIdCanBoDauMoiString, listIdDonViDauMoiString,
                page, 5
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    if (it.status == 1) {
                        it.data?.let {
                            // The second argument flags an empty result: on page 0 it is true
                            // whenever the page is empty; on later pages it is true only if
                            // listReport is also empty, so page 2 with 10 rows already listed and
                            // no new rows gives false.
                            navigator.searchReportSuccess(it, if (page.equals(0)) it.isEmpty() else listReport.isEmpty() && it.isEmpty())
                            Log.d("===>Ket qua search: ", gson.toJson(it))
                        } ?: run {
                            // With no data, only page 0 reports an empty list; later pages just
                            // hide the dialog.
                            if (page.equals(0))
                                navigator.searchReportSuccess(arrayListOf(), true);
                        }
                    } else {
                        navigator.searchReportFailured(it.message)
                    }
                    navigator.hideDialog()
                }, {
                    navigator.hideDialog()
                    it.printStackTrace()
                    navigator.showErrorMessage(it.getMessageError())
                })
        }

    }

    override fun onClickIconExpandView(position: Int) {
        listReport[position].run {
            // Toggles the row's expanded state, then asks the navigator to redraw only that row.
            isExpandView = !isExpandView
        }
        navigator.updateItemList(position)
    }

    override fun onLongClickItem(position: Int) {
        listReport[position].run {
            navigator.showBottomDialog(this)
        }
    }

    override fun onClickTaskName(position: Int) {
        listReport[position].run {
            navigator.onClickTaskName(this)
        }
    }

    fun onGetListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        launch {
            navigator.showDialog()
            dataManager.run {
                getListGroupChat(userId.toString(), keySearch, groupType, parentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // The group query uses userId, so with no stored user it sends "0".
                        if (it.status == 1) {
                            (navigator as ReportMainFragNavigator).onGetListGroupChatSuccess(it.data)
                        } else
                            navigator.showError(it.message)
                        navigator.hideDialog()
                    }, {
                        navigator.hideDialog()
                        navigator.showError(it.getMessageError())
                    })
            }

        }
    }

    fun getTaskDetail(taskId: Long) {
        launch {
            navigator.showDialog()
            // There is no status check here: any emitted response goes to
            // getGroupTaskDetailSuccess.
            dataManager.getGroupTaskDetail(taskId).compose(schedulerProvider.ioToMainSingleScheduler()).subscribe({
                navigator.getGroupTaskDetailSuccess(it)
                navigator.hideDialog()
            }, {
                navigator.getGroupTaskDetailFailure(it.getMessageError())
                navigator.hideDialog()
            })
        }
    }

    fun createNewGroup(groupInfo: GroupInfo) {
        launch {
            navigator.showDialog()
            dataManager.saveGroupInfo(groupInfo).compose(schedulerProvider.ioToMainSingleScheduler()).subscribe({
                navigator.hideDialog()
                if (it.status == 1) {
                    // Converts the response data by writing it to JSON as a map and reading that
                    // JSON back as a GroupInfo.
                    val gr = gson.fromJson(gson.toJson(it.data, MutableMap::class.java), GroupInfo::class.java)
                    navigator.createGroupChatSuccess(gr)
                } else {
                    navigator.createGroupChatFailure(it.message)
                }
            }, {
                        navigator.hideDialog()
                        navigator.createGroupChatFailure(it.getMessageError())
                    })
        }
    }
}
