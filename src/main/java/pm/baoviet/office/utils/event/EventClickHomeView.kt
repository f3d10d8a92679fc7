/*
 * Data class holding one View; its equality follows that View's equals.
 */
package pm.baoviet.office.utils.event

import android.view.View

data class EventClickHomeView(var view: View)
