package pm.baoviet.office.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The form in which the server takes and gives dates. */
const val FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val FORMAT_SERVER_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val FORMAT_SHOW = "dd/MM/yyyy"
const val FORMAT_SHOW_TIME = "dd/MM/yyyy HH:mm"

private fun formatter(pattern: String): SimpleDateFormat =
    SimpleDateFormat(pattern, Locale.US).apply {
        if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
    }

/**
 * Reads a date written in any of the server's or the screens' forms; null when none fits.
 */
fun String.parseAnyDate(): Date? {
    for (pattern in listOf(FORMAT_SERVER, FORMAT_SERVER_NO_MILLIS, FORMAT_SHOW_TIME, FORMAT_SHOW, "yyyy-MM-dd")) {
        try {
            return formatter(pattern).parse(this)
        } catch (e: ParseException) {
        }
    }
    return null
}

fun formatDateSendServer(date: Date): String = formatter(FORMAT_SERVER).format(date)

@JvmName("formatDateSendServerOf")
fun Date.formatDateSendServer(): String = formatDateSendServer(this)

/**
 * A date shown on screen or given by the server, in the server's form; "" when it can't be read.
 */
fun String.formatDateSendServer(): String = parseAnyDate()?.let { formatDateSendServer(it) } ?: ""

/**
 * A server date as dd/MM/yyyy; "" for null or an unreadable date.
 */
fun String?.formatToShowSSS(): String = this?.parseAnyDate()?.let { formatter(FORMAT_SHOW).format(it) } ?: ""

@JvmName("formatToShowSSSOf")
fun formatToShowSSS(date: String?): String = date.formatToShowSSS()

fun String.formatToShow(): String = formatToShowSSS()

@JvmName("formatToShowOf")
fun formatToShow(date: String): String = date.formatToShow()

fun String.formatToShowDDMMYYYYHHMM(): String = parseAnyDate()?.let { formatter(FORMAT_SHOW_TIME).format(it) } ?: ""

fun String?.getDateDDMMMYYYY(): String = formatToShowSSS()

fun String.formatDateFromServerToShow(): String = formatToShowSSS()

@JvmName("formatDateFromServerToShowOf")
fun formatDateFromServerToShow(date: String): String = date.formatDateFromServerToShow()

fun String.convertDateToCalendar(): Calendar? = parseAnyDate()?.let { date ->
    Calendar.getInstance().apply { time = date }
}
