/*
 * Sends and receives file events as broadcasts on one action string. The companion's static
 * senders put a payload under DATA, an optional second value under DATA_EXT and an int event code
 * under TYPE, and then send the intent. A receiver registered with getIntentFilter matches that
 * action, and onReceive routes each code to the matching OnEventListener method. A listener must
 * be set through the constructor, newInstance or setOnEventListener before any event is delivered.
 */
package pm.baoviet.office.ui.statement.exchange

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

class EventBroadcastReceiver : BaseBroadcastReceiver {
    private var onEventListener: OnEventListener? = null

    constructor()
    constructor(onEventListener: OnEventListener) {
        this.onEventListener = onEventListener
    }

    fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Companion.ACTION)
        return intentFilter
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnEventListener(onEventListener: OnEventListener): EventBroadcastReceiver {
        this.onEventListener = onEventListener
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Events are dropped with an error log unless the intent has extras, a listener is set and
        // DATA is present.
        if (intent.extras != null && onEventListener != null && intent.hasExtra(DATA)) {
            // getInt gives 0 when TYPE is missing, and 0 or any other unknown code matches no
            // branch, so no listener method is called.
            val type = intent.extras!!.getInt(TYPE)
            if (type == TYPE_UP_FILE) {
                onEventListener!!.upFile(intent.extras!!.getString(DATA))

            } else if (type == TYPE_DOWNLOAD_FILE) {
                // Only the download event carries a second string, which is read from DATA_EXT.
                onEventListener!!.downloadFile(intent.extras!!.getString(DATA),
                        intent.extras!!.getString(DATA_EXT))

            } else if (type == TYPE_DOWNLOAD_FILE_SUCCESS) {
                onEventListener!!.downloadFileSuccess(intent.extras!!.getString(DATA))

            } else if (type == TYPE_DOWNLOAD_FILE_FAIL) {
                onEventListener!!.downloadFileFail(intent.extras!!.getString(DATA))

            }
        } else {
            Log.e(TAG, "BroadcastReceived: NULL")
        }
    }

    interface OnEventListener {
        fun upFile(uri: String?)
        fun downloadFile(url: String?, uri: String?)
        fun downloadFileSuccess(uri: String?)
        fun downloadFileFail(msg: String?)
    }

    companion object {

        val ACTION = "bvoffice.br.action.file"
        val DATA = "bvoffice.br.action.data"
        private var DATA_EXT = "bvoffice.br.action.data.ext"
        val TYPE = "bvoffice.br.action.type"
        private var mDataIntent: Intent? = null
        private var TAG = "bvoffice.socket.service"

        //type event
        private var TYPE_UP_FILE = 1011
        private var TYPE_DOWNLOAD_FILE = 1012
        private var TYPE_DOWNLOAD_FILE_FAIL = 1013
        private var TYPE_DOWNLOAD_FILE_SUCCESS = 1014

        fun newInstance(onMessageListener: OnEventListener): EventBroadcastReceiver {
            return EventBroadcastReceiver(onMessageListener)
        }

        fun upFile(context: Context, uri: String) {
            context.sendBroadcast(getDataIntent()
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_UP_FILE))
        }

        fun downloadFile(context: Context, url: String, uri: String) {
            context.sendBroadcast(getDataIntent()
                    .putExtra(DATA, url)
                    .putExtra(DATA_EXT, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE))
        }

        fun downloadFileSuccess(context: Context, uri: String) {
            context.sendBroadcast(getDataIntent()
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE_SUCCESS))
        }

        fun downloadFileFail(context: Context, uri: String) {
            context.sendBroadcast(getDataIntent()
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE_FAIL))
        }

        /**
         * Returns the held intent when one is set. Nothing in this class sets mDataIntent, so each
         * send starts from a new intent that createIntentData makes for ACTION.
         */
        private fun getDataIntent(): Intent {
            return if (mDataIntent == null) {
                BaseBroadcastReceiver.createIntentData(Companion.ACTION)
            } else mDataIntent!!
        }
    }
}
