/*
 * An open receiver base whose onReceive does nothing, so subclasses override only what they need.
 * It also offers a helper that builds an Intent carrying only an action.
 */
package pm.baoviet.office.ui.statement.exchange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class  BaseBroadcastReceiver :BroadcastReceiver() {

    companion object{
        fun createIntentData(action:String) : Intent{
            return Intent().setAction(action)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
    }
}
