/*
 * Declares the negative and positive button callbacks that the date-time picker view model
 * forwards clicks to.
 */
package pm.baoviet.office.widget.datetimepicker

import com.base.BaseNavigator

interface DateTimePickerNavigator : BaseNavigator {
    fun clickBtnNegative()

    fun clickBtnPositive()
}
