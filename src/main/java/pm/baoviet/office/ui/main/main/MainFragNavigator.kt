/*
 * Callbacks for the main fragment: a staff report request, the success or failure of loading a
 * task detail, and notification counts.
 */
package pm.baoviet.office.ui.main.main

import pm.baoviet.office.data.model.GroupTaskDetail

interface MainFragNavigator {

    fun reportForStaff()

    fun getTaskDetailToCheckNotifySuccess(
        groupTaskDetail: GroupTaskDetail?,
        actionType: String?
    )

    fun getTaskDetailToCheckNotifyFailure(messageError: String?)

    fun notification()

    fun getNotificationNumberSuccess(data: Int)

}
