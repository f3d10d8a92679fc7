/*
 * Navigator contract for the refer-survey screen, adding nothing to BaseNavigator.
 */
package pm.baoviet.office.ui.task.referSurvey

import com.base.BaseNavigator

interface ReferSurveyNavigator : BaseNavigator
