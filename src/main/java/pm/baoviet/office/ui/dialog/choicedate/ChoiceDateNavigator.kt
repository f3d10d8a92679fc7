/*
 * Declares the close and search actions that ChoiceDateViewModel forwards to its dialog.
 */
package pm.baoviet.office.ui.dialog.choicedate

import com.base.BaseNavigator

interface ChoiceDateNavigator : BaseNavigator {
    fun closePopUp()
    fun clickSearch()
}
