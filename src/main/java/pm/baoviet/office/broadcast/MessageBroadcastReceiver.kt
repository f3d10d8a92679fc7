/*
 * Relays Message objects inside the app by broadcast, tagging each as sent or received.
 * sendMessage and receiverMessage attach the Message and a type to one shared Intent, restrict it
 * to the app's package and broadcast it. A registered receiver reads the Message back and calls
 * the matching OnMessageListener method.
 */
package pm.baoviet.office.broadcast

import android.content.Context
import android.content.Intent
import android.util.Log

import pm.baoviet.office.data.model.Message

class MessageBroadcastReceiver : BaseBroadcastReceiver() {

    private var onMessageListener: OnMessageListener? = null

    fun setOnMessageListener(onMessageListener: OnMessageListener): MessageBroadcastReceiver {
        this.onMessageListener = onMessageListener
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Assumes every intent carries a parcelable Message under DATA; the non-null assertions
        // throw if the extras or that Message are missing.
        val message = intent.extras!!.getParcelable<Message>(DATA)!!
        Log.e(TAG, "BroadcastReceived: $message")
        // The Message is logged even when no listener is set, and then dropped.
        if (onMessageListener != null) {
            val type = intent.extras!!.getInt(TYPE)
            if (type == TYPE_RECEIVER) {
                onMessageListener!!.onMessageReceiver(message)
            } else if (type == TYPE_SEND) {
                onMessageListener!!.onMessageSend(message)
            }
        }
    }

    interface OnMessageListener {

        fun onMessageReceiver(message: Message)

        fun onMessageSend(message: Message)
    }

    companion object {

        val ACTION = "chungld.br.action.message"
        val DATA = "chungld.br.action.data"
        val TYPE = "chungld.br.action.type"

        private val TYPE_RECEIVER = 1001

        private val TYPE_SEND = 1002

        private val TAG = "chungld.socket.service"

        private var mDataIntent: Intent? = null


        fun newInstance(): MessageBroadcastReceiver {
            return MessageBroadcastReceiver()
        }


        // Created once and shared by every broadcast sent from here
        private val dataIntent: Intent = mDataIntent ?: createIntentData(
            ACTION
        )

        fun sendMessage(context: Context, message: Message) {
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, message)
                    .putExtra(TYPE, TYPE_SEND)
            )
        }

        fun receiverMessage(context: Context, message: Message?) {
            // A null message sends nothing.
            if (message == null) return
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, message)
                    .putExtra(TYPE, TYPE_RECEIVER)
            )
        }
    }

}
