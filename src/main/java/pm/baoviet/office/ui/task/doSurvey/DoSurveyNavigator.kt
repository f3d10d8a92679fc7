/*
 * Callbacks the survey view model uses to report errors and successes.
 */
package pm.baoviet.office.ui.task.doSurvey

import com.base.BaseNavigator

interface DoSurveyNavigator : BaseNavigator {

    fun onShowError(messageError: String)

    fun uploadFileSuccess(data: Any?)

    fun acceptSurveySuccess()
}
