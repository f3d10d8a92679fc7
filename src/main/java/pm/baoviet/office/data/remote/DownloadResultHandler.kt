/*
 * Maps the networking library's download callbacks onto an OkResponseListener. A finished download
 * counts as success, and a failed one arrives with its ANError.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import pm.baoviet.office.base.OkResponseListener

/**
 * Tells okResponseListener that the file is written, or why not.
 */
class DownloadResultHandler(private val okResponseListener: OkResponseListener) : DownloadListener {
    override fun onDownloadComplete() {
        okResponseListener.onResponseSuccess()
    }

    override fun onError(anError: ANError) {
        okResponseListener.onError(anError)
    }
}
