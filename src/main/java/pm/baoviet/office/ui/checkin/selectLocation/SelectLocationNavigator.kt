/*
 * Callback through which the ViewModel hands loaded locations to the screen.
 */
package pm.baoviet.office.ui.checkin.selectLocation

import com.base.BaseNavigator

import pm.baoviet.office.data.model.InforLocation

interface SelectLocationNavigator : BaseNavigator {
    fun showListDataAddress(data:MutableList<InforLocation>?)
}
