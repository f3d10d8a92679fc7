/*
 * Passes the networking library's outcome to an optional OkResponseListener: answers through
 * onOkResponse, request failures through the ANError form of onError.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

/*
* DeleteCheckInListener
* */
class DeleteCheckInListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    /**
     * If the listener is null, the response is dropped without notice, and its body is neither
     * read nor closed here.
     */
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    /**
     * A null listener means the error is ignored. No exception is thrown back to the networking
     * library.
     */
    override fun onError(error: ANError) {
        if (listener != null) {
            // listener is private and never reassigned in this class, so after the null check the
            // !! does not throw.
            listener!!.onError(error)
        }
    }

}
