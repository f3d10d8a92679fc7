/*
 * Relays the date picker's negative, positive and unselect button clicks straight to the attached
 * navigator, holding no state and using no data of its own.
 */
package pm.baoviet.office.widget.datepicker

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class DatePickerViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<DatePickerNavigator>(dataManager, schedulerProvider) {

    fun onClickNegative() = navigator.clickBtnNegative()

    fun onClickPositive() = navigator.clickBtnPositive()

    fun onClickUnSelect() = navigator.clickBtnUnSelect()
    
}
