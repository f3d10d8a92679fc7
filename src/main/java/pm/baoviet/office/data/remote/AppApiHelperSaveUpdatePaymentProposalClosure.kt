/*
 * Routes the request outcome to an OkResponseListener: a success status calls onResponseSuccess
 * without data, a status of exactly 500 hands over the body string, and every other status or a
 * null response uses one fixed message.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

class AppApiHelperSaveUpdatePaymentProposalClosure(private val okResponseListener: OkResponseListener) : OkHttpResponseListener {
    override fun onResponse(response: Response?) {
        if (response != null) {
            if (response.isSuccessful) {
                okResponseListener.onResponseSuccess()
            }
            else if (response.code() == 500) {
                // Only 500 gets this branch; a 404 or 503, for example, falls to the fixed message
                // below.
                okResponseListener.onError(response.body()!!.string())
            }
            else {
                okResponseListener.onError("Lỗi không xác định")
            }
        }
        else {
            okResponseListener.onError("Lỗi không xác định")
        }
    }

    override fun onError(anError: ANError?) {
        // Errors raised before any response go to the listener as an ANError rather than text.
        okResponseListener.onError(anError!!)
    }
}
