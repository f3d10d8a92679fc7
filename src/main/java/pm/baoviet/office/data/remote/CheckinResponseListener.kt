/*
 * Parses the body once with a new Gson instance, then picks the callback from both the HTTP status
 * and the parsed data.
 */
package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListenerV2
import pm.baoviet.office.data.model.CheckinResponse
import pm.baoviet.office.data.model.DataCheckin
import pm.baoviet.office.utils.getMessageError

/**
 * Reads the check-in answer: its data on success, otherwise the server's message, or the fixed
 * message when there is none.
 */
class CheckinResponseListener(private val listener: OkResponseListenerV2<DataCheckin>) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        // use closes the body after reading. A missing body leaves body null, which Gson turns
        // into a null CheckinResponse.
        val body = response.body()?.use { it.string() }
        val checkin = try {
            Gson().fromJson(body, CheckinResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val data = checkin?.data
        // Both must hold: a 200 without data, or data under a 500, still goes to onError.
        if (response.isSuccessful && data != null) {
            listener.onResponseSuccess(data)
        } else {
            listener.onError(checkin?.message ?: "Lỗi không xác định")
        }
    }

    override fun onError(anError: ANError) {
        // Request failures go through getMessageError, so the listener only ever sees text.
        listener.onError(anError.getMessageError())
    }
}
