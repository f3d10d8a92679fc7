/*
 * Redeclares onReceive as abstract, so every subclass must supply its own handling of the
 * broadcast.
 */
package pm.baoviet.office.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the connectivity changes; a screen subclasses it to react to them.
 */
abstract class NetworkReceiver : BroadcastReceiver() {

    abstract override fun onReceive(context: Context, intent: Intent)
}
