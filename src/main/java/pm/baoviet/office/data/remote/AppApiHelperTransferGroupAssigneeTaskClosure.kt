/*
 * Turns the HTTP outcome into OkResponseListener calls: a 2xx status means success, and any other
 * status or a missing response yields one fixed message, with no body read.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

class AppApiHelperTransferGroupAssigneeTaskClosure(private val okResponseListener: OkResponseListener) : OkHttpResponseListener {
    override fun onResponse(response: Response?) {
        if (response != null) {
            if (response.isSuccessful) {
                okResponseListener.onResponseSuccess()
            }
            else {
                // A 500 also lands here, since no status besides success is told apart.
                okResponseListener.onError("Lỗi không xác định")
            }
        }
        else {
            okResponseListener.onError("Lỗi không xác định")
        }
    }

    override fun onError(anError: ANError?) {
        // Failures with no usable response pass the ANError through the other onError overload.
        okResponseListener.onError(anError!!)
    }
}
