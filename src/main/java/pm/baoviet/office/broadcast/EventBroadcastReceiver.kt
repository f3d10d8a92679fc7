/*
 * Carries file upload and download events between parts of one app through broadcasts on a single
 * action. Static helpers in the companion fill an Intent with a type code and one or two strings,
 * limit it to the app's own package and send it. A registered receiver decodes the type and
 * forwards the strings to its OnEventListener. The receiver must be registered with
 * getIntentFilter and given a listener before events arrive, or they are only logged.
 */
package pm.baoviet.office.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

class EventBroadcastReceiver : BaseBroadcastReceiver {

    /**
     * Null until a constructor or setOnEventListener supplies one; while null, onReceive forwards
     * nothing.
     */
    private var onEventListener: OnEventListener? = null

    constructor() {}

    constructor(onEventListener: OnEventListener) {
        this.onEventListener = onEventListener
    }


    /**
     * Matches only ACTION, which every sender in the companion uses.
     */
    fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(ACTION)
        return filter
    }

    /**
     * Returns this so the call can be chained after construction or newInstance.
     */
    fun setOnEventListener(onEventListener: OnEventListener): EventBroadcastReceiver {
        this.onEventListener = onEventListener
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // An intent lacking DATA is dropped here even when its type is known.
        if (intent.extras != null && onEventListener != null && intent.hasExtra(
                DATA
            )
        ) {
            // A missing TYPE reads as 0, which matches no branch, so the event is ignored
            // silently.
            val type = intent.extras!!.getInt(TYPE)
            if (type == TYPE_UP_FILE) {
                onEventListener!!.upFile(intent.extras!!.getString(DATA))
            } else if (type == TYPE_DOWNLOAD_FILE) {
                // For example, downloadFile(context, url, uri) arrives here with DATA holding url
                // and DATA_EXT holding uri, under type 1012.
                onEventListener!!.downloadFile(
                    intent.extras!!.getString(DATA),
                    intent.extras!!.getString(DATA_EXT)
                )
            } else if (type == TYPE_DOWNLOAD_FILE_SUCCESS) {
                onEventListener!!.downloadFileSuccess(
                    intent.extras!!.getString(DATA)
                )
            } else if (type == TYPE_DOWNLOAD_FILE_FAIL) {
                onEventListener!!.downloadFileFail(
                    intent.extras!!.getString(DATA)
                )
            }
        } else {
            Log.e(TAG, "BroadcastReceived: NULL")
        }
    }


    interface OnEventListener {

        fun upFile(uri: String)
        fun downloadFile(url: String, uri: String)
        fun downloadFileSuccess(uri: String)
        fun downloadFileFail(msg: String)

    }

    companion object {

        val ACTION = "bvoffice.br.action.file"
        val DATA = "bvoffice.br.action.data"
        val TYPE = "bvoffice.br.action.type"
        private val TAG = "bvoffice.socket.service"

        /**
         * Type codes put under TYPE by the senders below and compared in onReceive; each maps to
         * one listener method.
         */
        private val TYPE_UP_FILE = 1011
        private val TYPE_DOWNLOAD_FILE = 1012
        private val TYPE_DOWNLOAD_FILE_FAIL = 1013
        private val TYPE_DOWNLOAD_FILE_SUCCESS = 1014

        private val DATA_EXT = "bvoffice.br.action.data.ext"


        fun newInstance(onEventListener: OnEventListener): EventBroadcastReceiver {
            return EventBroadcastReceiver(onEventListener)
        }


        fun upFile(context: Context, uri: String) {
            // setPackage keeps the broadcast inside this app's package.
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_UP_FILE)
            )
        }

        fun downloadFile(context: Context, url: String, uri: String) {
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, url)
                    .putExtra(DATA_EXT, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE)
            )
        }

        fun downloadFileSuccess(context: Context, uri: String) {
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE_SUCCESS)
            )
        }

        fun downloadFileFail(context: Context, uri: String) {
            context.sendBroadcast(
                dataIntent.setPackage(context.packageName)
                    .putExtra(DATA, uri)
                    .putExtra(TYPE, TYPE_DOWNLOAD_FILE_FAIL)
            )
        }

        /**
         * Never assigned in this class, so the dataIntent getter builds a new Intent on every
         * read.
         */
        private var mDataIntent: Intent? = null


        @JvmStatic
        private val dataIntent: Intent
            get() = mDataIntent ?: createIntentData(
                ACTION
            )
    }

}
