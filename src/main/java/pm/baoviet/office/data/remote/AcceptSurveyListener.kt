/*
 * Bridges the networking library's OkHttpResponseListener to an OkResponseListener. Answers go to
 * onOkResponse, and failed requests go to the ANError form of onError. The listener may be null
 * from construction, and then both callbacks do nothing.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

/**
 * This class follows the same forwarding rule as the other listeners: it passes both outcomes on
 * when a listener is present and drops them when it is null.
 */
class AcceptSurveyListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener?.onError(error)
        }
    }
}
