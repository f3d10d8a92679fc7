/*
 * Callbacks through which the view model passes loaded timekeeping records to the screen and
 * triggers a reload of the personal or department list.
 */
package pm.baoviet.office.ui.timekeepingDetail

import com.base.BaseNavigator

import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse.Content

interface TimekeepingDetailNavigator: BaseNavigator{
    @Throws(CloneNotSupportedException::class)
    fun showDataDetail(contents: List<Content>?)
    @Throws(CloneNotSupportedException::class)
    fun showDataDetailDepartment(content: List<Content>?)
    fun reloadExplanation()
    fun reloadPersonal()
}
