/*
 * Forwards the date-time picker's negative and positive button clicks to the navigator and holds
 * no state.
 */
package pm.baoviet.office.widget.datetimepicker

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class DateTimePickerViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<DateTimePickerNavigator>(dataManager, schedulerProvider) {

    /**
     * Unlike the date picker's view model, this offers no unselect action.
     */
    fun onClickNegative() = navigator.clickBtnNegative()

    fun onClickPositive() = navigator.clickBtnPositive()

}
