/*
 * Top-level date functions for the screens, each with a Kotlin extension and a JvmName-renamed
 * plain form for Java callers. Text from anywhere goes through parseAnyDate, which tries server
 * and screen patterns in turn, and the result is written with formatter. Patterns ending in a
 * literal 'Z' are read and written in UTC, all others in the device zone, so server text shown on
 * screen moves into local time. Unreadable input gives "", null or now, depending on the function.
 */
package pm.baoviet.office.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime

/** The form in which the server takes and gives dates. */
const val FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val FORMAT_SERVER_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val FORMAT_SHOW = "dd/MM/yyyy"
const val FORMAT_SHOW_TIME = "dd/MM/yyyy HH:mm"

/**
 * A new SimpleDateFormat on every call shares no format between threads. Locale.US keeps the
 * digits fixed whatever the device language.
 */
private fun formatter(pattern: String): SimpleDateFormat =
    SimpleDateFormat(pattern, Locale.US).apply {
        if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
    }

/**
 * Reads a date written in any of the server's or the screens' forms; null when none fits.
 */
fun String.parseAnyDate(): Date? {
    // Order matters: parse accepts a leading match and ignores trailing text, so patterns with
    // more fields come first. If "dd/MM/yyyy" came first, it would read text that has a time as
    // midnight.
    for (pattern in listOf(FORMAT_SERVER, FORMAT_SERVER_NO_MILLIS, FORMAT_SHOW_TIME, FORMAT_SHOW, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
        try {
            return formatter(pattern).parse(this)
        } catch (e: ParseException) {
        }
    }
    return null
}

/**
 * Reads text written in pattern, e.g. "dd/MM/yyyy HH:mm"; throws ParseException when it doesn't fit.
 */
fun String.toDate(pattern: String): Date = formatter(pattern).parse(this)!!

fun formatDateSendServer(date: Date): String = formatter(FORMAT_SERVER).format(date)

/**
 * This extension and the function above would both compile to formatDateSendServer(Date), so the
 * extension gets another JVM name.
 */
@JvmName("formatDateSendServerOf")
fun Date.formatDateSendServer(): String = formatDateSendServer(this)

/**
 * A date shown on screen or given by the server, in the server's form; "" when it can't be read.
 */
fun String.formatDateSendServer(): String = parseAnyDate()?.let { formatDateSendServer(it) } ?: ""

/**
 * The same clash with the String extension above; the plain form gets another JVM name.
 */
@JvmName("formatDateSendServerOfText")
fun formatDateSendServer(date: String): String = date.formatDateSendServer()

/**
 * The end of the day of a date shown on screen or given by the server, in the server's form, so
 * that a "to" bound takes in the whole day; "" when it can't be read.
 */
fun String.formatToDateSendServer(): String = parseAnyDate()?.let { date ->
    val calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    // The end of day is set in the device zone and then written in UTC. In a zone seven hours
    // ahead, local 23:59:59.999 is written as 16:59:59.999Z.
    formatDateSendServer(calendar.time)
} ?: ""

@JvmName("formatToDateSendServerOf")
fun formatToDateSendServer(date: String): String = date.formatToDateSendServer()

/**
 * A dd/MM/yyyy HH:mm picked on screen in the server's form; "" when it can't be read.
 */
fun String?.formatDDMMYYYYHHMMDateSendServer(): String = this?.parseAnyDate()?.let { formatDateSendServer(it) } ?: ""

/**
 * Both forms accept any text parseAnyDate reads, not only dd/MM/yyyy HH:mm.
 */
@JvmName("formatDDMMYYYYHHMMDateSendServerOf")
fun formatDDMMYYYYHHMMDateSendServer(date: String?): String = date.formatDDMMYYYYHHMMDateSendServer()

/**
 * A server date as dd/MM/yyyy; "" for null or an unreadable date.
 */
fun String?.formatToShowSSS(): String = this?.parseAnyDate()?.let { formatter(FORMAT_SHOW).format(it) } ?: ""

/**
 * A server time is read in UTC and shown in the device zone, so near midnight the shown day can
 * differ from the server's.
 */
@JvmName("formatToShowSSSOf")
fun formatToShowSSS(date: String?): String = date.formatToShowSSS()

/**
 * formatToShow, getDateDDMMMYYYY on text and formatDateFromServerToShow all give the same
 * dd/MM/yyyy as formatToShowSSS.
 */
fun String.formatToShow(): String = formatToShowSSS()

@JvmName("formatToShowOf")
fun formatToShow(date: String): String = date.formatToShow()

/**
 * Read the same way, shown with its time in the device zone.
 */
fun String?.formatToShowDDMMYYYYHHMM(): String = this?.parseAnyDate()?.let { formatter(FORMAT_SHOW_TIME).format(it) } ?: ""

@JvmName("formatToShowDDMMYYYYHHMMOf")
fun formatToShowDDMMYYYYHHMM(date: String?): String = date.formatToShowDDMMYYYYHHMM()

fun String?.getDateDDMMMYYYY(): String = formatToShowSSS()

@JvmName("getDateDDMMMYYYYOf")
fun getDateDDMMMYYYY(date: String?): String = date.getDateDDMMMYYYY()

/**
 * A Date is written directly in the device zone; null gives "".
 */
fun Date?.getDateDDMMMYYYY(): String = this?.let { formatter(FORMAT_SHOW).format(it) } ?: ""

@JvmName("getDateDDMMMYYYYOfDate")
fun getDateDDMMMYYYY(date: Date?): String = date.getDateDDMMMYYYY()

fun String?.formatDateFromServerToShow(): String = formatToShowSSS()

@JvmName("formatDateFromServerToShowOf")
fun formatDateFromServerToShow(date: String?): String = date.formatDateFromServerToShow()

/**
 * A date in any of the server's or the screens' forms as a Calendar; now when it can't be read.
 */
fun String?.convertDateToCalendar(): Calendar = Calendar.getInstance().apply {
    // this@convertDateToCalendar names the receiver string, since inside apply this is the new
    // Calendar. Without a readable date the Calendar keeps the current time.
    this@convertDateToCalendar?.parseAnyDate()?.let { time = it }
}

@JvmName("convertDateToCalendarOf")
fun convertDateToCalendar(date: String?): Calendar = date.convertDateToCalendar()

/**
 * A new Calendar in the default zone holding the same instant.
 */
fun Date.convertDateToCalendar(): Calendar = Calendar.getInstance().apply { time = this@convertDateToCalendar }

/**
 * The day of the month, e.g. "05".
 */
fun String?.formatTimeDDToShow(): String = this?.parseAnyDate()?.let { formatter("dd").format(it) } ?: ""

/**
 * The short weekday, "T2" for Monday to "T7" for Saturday and "CN" for Sunday.
 */
fun String?.formatTimeTToShow(): String = this?.parseAnyDate()?.let { date ->
    when (val day = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Monday's 2 becomes "T2".
        Calendar.SUNDAY -> "CN"
        else -> "T$day"
    }
} ?: ""

/**
 * The time of day, HH:mm.
 */
fun formatTimeHHSSToShow(date: String?): String = date?.parseAnyDate()?.let { formatter("HH:mm").format(it) } ?: ""

/**
 * The local time of day; null gives "".
 */
fun Date?.getDateHHmm(): String = this?.let { formatter("HH:mm").format(it) } ?: ""

@JvmName("getDateHHmmOf")
fun getDateHHmm(date: Date?): String = date.getDateHHmm()

/**
 * The month of a day code (yyyyMMdd), with its year: yyyyMM.
 */
fun getMonthCode(dayCode: String): String = dayCode.take(6)

/**
 * -1 when the date's day is before today, 0 when it is today, 1 when it is after; a date that
 * can't be read counts as today.
 */
fun String.compareWithToday(): Int {
    val date = parseAnyDate() ?: return 0
    // Both days are written as yyyyMMdd in the device zone, and same-length digit strings compare
    // in calendar order. For days ending "05" and "10", the first differing digits '0' and '1'
    // give -1, and coerceIn clamps larger differences to -1 or 1.
    val day = formatter("yyyyMMdd").format(date)
    return day.compareTo(formatter("yyyyMMdd").format(Date())).coerceIn(-1, 1)
}

@JvmName("compareWithTodayOf")
fun compareWithToday(date: String): Int = date.compareWithToday()

/**
 * Same as convertDateToCalendar: now when the text can't be read.
 */
fun String.convertDateServerToCalendar(): Calendar = convertDateToCalendar()

/**
 * The instant in whole seconds.
 */
fun DateTime.seconds(): Long = millis / 1000
