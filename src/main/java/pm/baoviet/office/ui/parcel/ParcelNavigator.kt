/*
 * Adds nothing to TaskNavigator; it names the parcel package's navigator.
 */
package pm.baoviet.office.ui.parcel

import pm.baoviet.office.ui.task.TaskNavigator

interface ParcelNavigator : TaskNavigator
