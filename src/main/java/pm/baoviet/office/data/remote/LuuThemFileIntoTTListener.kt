/*
 * Forwards an OkHttp outcome to an optional OkResponseListener: the answer via onOkResponse, a
 * failed request via onError with the ANError. A null listener means both are ignored.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener

/*
* LuuThemFileIntoTTListener
* */
class LuuThemFileIntoTTListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}
