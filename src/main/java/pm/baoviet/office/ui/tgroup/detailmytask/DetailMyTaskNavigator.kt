/*
 * Declares the callbacks through which results come back: user lists, group and person task
 * details, dropdown data sources, error messages, and requests to toggle the two expandable
 * groups.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User

interface DetailMyTaskNavigator : BvNavigator, BaseNavigator {

    fun onGetUserListSuccess(users: List<User>?)

    fun onError(msg: String?)

    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)

    /**
     * Person task details arrive in the same GroupTaskDetail type that group details use.
     */
    fun getPersonTaskDetailSuccess(personTaskDetail: GroupTaskDetail)

    /**
     * Each of the four lists may be null on its own, so an implementer must handle any missing
     * source.
     */
    fun onGetDataSourcesSuccess(
        taskFrom: List<DataSourceItem>?,
        taskPriority: List<DataSourceItem>?,
        taskCatalog: List<DataSourceItem>?,
        taskProgressUpdate: List<DataSourceItem>?
    )

    fun expandCollapseGroup()

    fun expandCollapseOtherGroup()
}
