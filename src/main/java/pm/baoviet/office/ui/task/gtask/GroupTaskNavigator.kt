/*
 * Callback contract, extending ContactBaseNavigator, through which the code that loads, saves,
 * searches and uploads group task data reports its results and UI actions to the screen that
 * implements it.
 */
package pm.baoviet.office.ui.task.gtask

import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.contactbase.ContactBaseNavigator

interface GroupTaskNavigator : ContactBaseNavigator {
    fun expandCollapse()

    fun getGroupTaskDetail(groupTaskDetail: GroupTaskDetail)

    fun onChooseAttachFile()

    /**
     * Delivers all four DataSourceItem lists in one call, so the caller must have every list ready
     * before invoking it.
     */
    fun onGetDataSources(
        taskFrom: List<DataSourceItem>, taskPriority: List<DataSourceItem>,
        taskCatalog: List<DataSourceItem>, taskProgressUpdate: List<DataSourceItem>
    )

    fun onGetUserList(users: List<User>)

    fun onSaveGroupTaskSuccess()

    fun onUpdateGroupTaskSuccess()

    fun searchCanBoDauMoiFailure(messageError: String)

    fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>)

    fun uploadFileListSuccess(listPath: List<AttachFile>)
}
