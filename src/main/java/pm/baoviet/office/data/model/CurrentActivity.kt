/*
 * Pairs a string naming the current activity with an optional Bundle.
 */
package pm.baoviet.office.data.model

import android.os.Bundle

data class CurrentActivity(var currentActivity: String, var bundle: Bundle?)
