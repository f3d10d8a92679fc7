/*
 * Turns close and search actions into calls on its navigator. ChoiceDateDialog registers itself as
 * that navigator in updateUI, so these actions should fire only after that point.
 */
package pm.baoviet.office.ui.dialog.choicedate

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ChoiceDateViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson)
    : BaseViewModel<ChoiceDateNavigator>(dataManager, schedulerProvider) {

    fun closePopup() = navigator.closePopUp()

    fun onSearch() = navigator.clickSearch()
}
