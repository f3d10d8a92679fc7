/*
 * Declares the callbacks that view models use to report search and catalog results back to the
 * screen. Each lookup has a success/failure pair, and every failure method takes a nullable
 * message.
 */
package pm.baoviet.office.ui.reportmain

import com.base.BaseNavigator

import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.PhongBanPhoiHop

interface BaseSearchNavigator : BaseNavigator {
    /**
     * The failure messages are nullable because callers pass values such as Throwable.message,
     * which can be null.
     */
    fun getDataSourceToTrinhFailure(messageError: String?)

    /**
     * A successful lookup delivers a single DataSourceType rather than a list.
     */
    fun getDataSourceToTrinhSuccess(sourceType: DataSourceType)

    fun getListDonViSuccess(listDonViThucHien: List<PhongBanPhoiHop>)

    fun getListDonViFailure(message: String?)

    fun searchCanBoContactFailure(messageError: String?)

    fun searchCanBoContactSuccess(contacts: List<Contact>)

    /**
     * The task type, priority and status lookups all deliver their results as DataSourceItem
     * lists.
     */
    fun onGetTaskTypeSuccess(taskCatalogs: List<DataSourceItem>)

    fun onGetTaskTypeFailure(messageError: String?)

    fun onGetDataTaskPrioritySuccess(taskPriorities: List<DataSourceItem>)

    fun onGetDataTaskPriorityFailure(messageError: String?)

    fun onGetDataTaskStatusSuccess(listTaskStatus: List<DataSourceItem>)

    fun onGetDataTaskStatusFailure(messageError: String?)
}
