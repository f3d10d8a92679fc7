/*
 * Adapts the networking library's OkHttpResponseListener to a required OkResponseListener, calling
 * its onResponse directly instead of onOkResponse.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

/**
 * Hands the answer to okResponseListener, which tells success from failure by the status.
 */
class DeleteGroupTaskResponseListener(private val okResponseListener: OkResponseListener) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        // onResponse chooses onResponseSuccess or onError from the HTTP code and reads the body
        // only on failure.
        okResponseListener.onResponse(response)
    }

    override fun onError(anError: ANError) {
        okResponseListener.onError(anError)
    }
}
