/*
 * Declares the two button actions that the view model forwards to the dialog.
 */
package pm.baoviet.office.widget.timepicker

import com.base.BaseNavigator

interface TimePickerNavigator : BaseNavigator {
    fun clickBtnNegative()
    fun clickBtnPositive()
}
