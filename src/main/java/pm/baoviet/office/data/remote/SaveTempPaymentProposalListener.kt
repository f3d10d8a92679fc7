/*
 * Relays the networking library's callbacks to an OkResponseListener that may be null. Answers go
 * through onOkResponse, failures through onError with the ANError.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

/*
* SaveTempPaymentProposalListener
* */
class SaveTempPaymentProposalListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    /**
     * The response is forwarded unchanged. Reading and closing the body belongs to the receiving
     * listener.
     */
    override fun onResponse(response: Response) {

        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            // listener is private and never reassigned here, so the !! after the check does not
            // throw.
            listener!!.onError(error)
        }
    }
}
