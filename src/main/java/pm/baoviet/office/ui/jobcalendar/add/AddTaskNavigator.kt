/*
 * Declares nothing beyond BvNavigator; AddTaskFragment implements it.
 */
package pm.baoviet.office.ui.jobcalendar.add

import pm.baoviet.office.base.BvNavigator

interface AddTaskNavigator : BvNavigator {
}
