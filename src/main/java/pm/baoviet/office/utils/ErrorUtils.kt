package pm.baoviet.office.utils

/**
 * The text shown for a failed call: the error's own message, or its class name when it has none.
 */
fun Throwable?.getMessageError(): String = this?.message ?: this?.javaClass?.simpleName ?: ""

@JvmName("getMessageErrorOf")
fun getMessageError(t: Throwable?): String = t.getMessageError()
