/*
 * Forwards negative and positive button clicks to the navigator; the time picker dialog sets
 * itself as navigator in updateUI, so the clicks reach clickBtnNegative and clickBtnPositive.
 */
package pm.baoviet.office.widget.timepicker

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class TimePickerViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<TimePickerNavigator>(dataManager, schedulerProvider) {

    fun onClickNegative() {
        navigator.clickBtnNegative()
    }

    fun onClickPositive() {
        navigator.clickBtnPositive()
    }

}
