/*
 * Declares the button callbacks that the date picker view model forwards clicks to.
 */
package pm.baoviet.office.widget.datepicker

import com.base.BaseNavigator

interface DatePickerNavigator : BaseNavigator {
    fun clickBtnNegative()

    fun clickBtnPositive()

    fun clickBtnUnSelect()
}
