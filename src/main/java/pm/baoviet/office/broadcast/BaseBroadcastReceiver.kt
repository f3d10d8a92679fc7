/*
 * Supplies receivers with an empty onReceive to override and a helper that builds a bare Intent
 * carrying just an action.
 */
package pm.baoviet.office.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class BaseBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }

    companion object {

        fun createIntentData(action: String): Intent {
            return Intent().setAction(action)
        }
    }

}
