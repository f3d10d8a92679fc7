/*
 * Turns a failure into the text shown to the user. It prefers the server's ApiError title or
 * detail from an ANError body, then the exception's message, then its class name.
 */
package pm.baoviet.office.utils

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import pm.baoviet.office.data.model.ApiError

/**
 * The text shown for a failed call: the server's own words for a refusal it explains (an error
 * body that reads as [ApiError]), else the error's own message, or its class name when it has none.
 */
fun Throwable?.getMessageError(): String =
    (this as? ANError)?.errorBody?.apiErrorMessage() ?: this?.message ?: this?.javaClass?.simpleName ?: ""

/**
 * The Java-facing name; a null throwable gives "".
 */
@JvmName("getMessageErrorOf")
fun getMessageError(t: Throwable?): String = t.getMessageError()

/**
 * The title (else the detail) of an error body that reads as [ApiError]; null for any other text.
 */
fun String.apiErrorMessage(): String? = try {
    // Empty text makes Gson return null, and JSON without those fields gives an ApiError with
    // nulls; both end as null. Malformed or non-object text throws JsonSyntaxException, a
    // JsonParseException caught below.
    Gson().fromJson(this, ApiError::class.java)?.let { e -> listOf(e.title, e.detail).firstOrNull { !it.isNullOrEmpty() } }
} catch (e: JsonParseException) {
    null
}
