/*
 * A central date helper. Every format and parse goes through format, which hands out a per-thread
 * cached SimpleDateFormat keyed by pattern and zone, and through parse, which turns empty or
 * unreadable text into null. Public members combine the two to move between server text, screen
 * text, Calendar, Date, Joda DateTime, day codes and second timestamps. The zone defaults from a
 * pattern's trailing 'Z', but some members force it either way.
 */
package pm.baoviet.office.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Date and time texts of the screens, the pickers and the server.
 *
 * A pattern that ends in a literal 'Z' is a server date and is read and written in UTC, except
 * where a member says otherwise. Day codes, as the calendars pass them around, are "yyyyMMdd".
 */
object DateTimeUtil {
    private const val DAY_CODE = "yyyyMMdd"
    private const val SERVER_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // SimpleDateFormat is not thread-safe: each thread keeps its own formats.
    private val cacheDateFormat = object : ThreadLocal<HashMap<String, SimpleDateFormat>>() {
        // Each thread's first get builds its own map from DateTimeUtilCacheDateFormatClosure2.
        override fun initialValue(): HashMap<String, SimpleDateFormat> = DateTimeUtilCacheDateFormatClosure2()
    }

    /**
     * The key holds the zone flag as well as the pattern, because a SimpleDateFormat keeps its
     * time zone. The same pattern with utc false and true gives two cached formats.
     */
    private fun format(pattern: String, utc: Boolean = pattern.endsWith("'Z'")): SimpleDateFormat =
        cacheDateFormat.get()!!.getOrPut("$utc $pattern") {
            SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
            }
        }

    private fun parse(date: String?, pattern: String, utc: Boolean = pattern.endsWith("'Z'")): Date? {
        // Null or empty text gives null without trying to parse.
        if (date.isNullOrEmpty()) return null
        return try {
            format(pattern, utc).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Truncated: 1999 ms after the epoch is second 1.
     */
    val nowSeconds: Long
        get() = System.currentTimeMillis() / 1000

    /**
     * date read with fromFormat and written with toFormat; "" when it can't be read.
     */
    fun convertDate(date: String?, fromFormat: String, toFormat: String): String =
        parse(date, fromFormat)?.let { format(toFormat).format(it) } ?: ""

    /**
     * A date as the date choosers show it (dd/MM/yyyy, with or without the time) or as the server
     * gives it; today when it can't be read.
     */
    fun convertDate(date: String): Calendar = Calendar.getInstance().apply {
        // Without a match, the Calendar keeps the current date and time, not midnight.
        date.parseAnyDate()?.let { time = it }
    }

    /**
     * The zone follows the pattern: UTC only when it ends in 'Z'.
     */
    fun convertDateFromServer(date: String?, format: String): Date? = parse(date, format)

    /**
     * Read in UTC whatever fromFormat is, and written in the device zone even when toFormat ends
     * in 'Z'.
     */
    fun convertDateFromServerToShow(date: String?, fromFormat: String, toFormat: String): String =
        parse(date, fromFormat, true)?.let { format(toFormat, false).format(it) } ?: ""

    /**
     * As convertDateFromServerToShow, for dates that were written in local time with a 'Z'
     * (getDateYYYYMMDDHHMMSSZMMM): read and shown in local time.
     */
    fun convertDateFromServerToShowNotSetTimeZone(date: String?, fromFormat: String, toFormat: String): String =
        parse(date, fromFormat, false)?.let { format(toFormat, false).format(it) } ?: ""

    /**
     * dd/MM/yyyy HH:mm cut to its date, dd/MM/yyyy; null when it can't be read.
     */
    fun convertDateHourMinToDate(date: String): String? =
        parse(date, FORMAT_SHOW_TIME)?.let { format(FORMAT_SHOW).format(it) }

    /**
     * null gives ""; the zone follows the pattern's trailing 'Z'.
     */
    fun toStringWithFormat(date: Date?, format: String): String = date?.let { format(format).format(it) } ?: ""

    fun formatCalendarToString(calendar: Calendar): String = format(FORMAT_SHOW).format(calendar.time)

    /**
     * Writes dd/MM/yyyy HH:mm in the device zone; null gives "".
     */
    fun formatDateYYYMMDDHHMMSS(date: Date?): String = toStringWithFormat(date, FORMAT_SHOW_TIME)

    fun getDateDDMMYYYY(date: Date): String = format(FORMAT_SHOW).format(date)

    /**
     * The date in the form the date pickers read (day/month/year), as getDateDDMMYYYY.
     */
    fun getDateYYYYMMDD(date: Date): String = getDateDDMMYYYY(date)

    /**
     * Device zone.
     */
    fun getTimeHHMM(date: Date): String = format("HH:mm").format(date)

    fun getDateDDMMYYYYHHMM(date: Date): String = format(FORMAT_SHOW_TIME).format(date)

    /**
     * SERVER_NO_MILLIS ends in 'Z', so this is UTC without milliseconds.
     */
    fun getDateYYYYMMDDHHMMSSZ(date: Date): String = format(SERVER_NO_MILLIS).format(date)

    fun getCurrentDateYYYYMMDDHHMMSSZ(): String = getDateYYYYMMDDHHMMSSZ(Date())

    /**
     * The server's form written in local time; getLocalTimeToUTCDate turns it into UTC.
     */
    fun getDateYYYYMMDDHHMMSSZMMM(date: Date): String = format(FORMAT_SERVER, false).format(date)

    /**
     * Millis written in UTC, with milliseconds.
     */
    fun getDateYYYYMMDDHHMMSSZMMMUTC(millis: Long): String = format(FORMAT_SERVER).format(Date(millis))

    /**
     * A server-form date written in local time, rewritten in UTC; unchanged when it can't be read.
     */
    fun getLocalTimeToUTCDate(date: String): String =
        parse(date, FORMAT_SERVER, false)?.let { format(FORMAT_SERVER).format(it) } ?: date

    /**
     * Same as getLocalTimeToUTCDate, which in a zone seven hours ahead turns a local
     * "T10:00:00.000Z" into "T03:00:00.000Z".
     */
    fun getLocalToUTCDate(date: String): String = getLocalTimeToUTCDate(date)

    /**
     * Whole days from one dd/MM/yyyy date to another; null when either can't be read.
     */
    fun getDaysBetween2Dates(from: String, to: String): Long? {
        val start = parse(from, FORMAT_SHOW) ?: return null
        val end = parse(to, FORMAT_SHOW) ?: return null
        // toDays truncates the millisecond gap toward zero and gives a negative count when to is
        // before from. Both dates are read at local midnight.
        return TimeUnit.MILLISECONDS.toDays(end.time - start.time)
    }

    /**
     * From-date of a report row: dd/MM, with the year only when it is not the to-date's year.
     */
    fun returnDDMMinReportHistory(fromDate: Date?, toDate: Date?): String {
        if (fromDate == null) return ""
        // A missing toDate never counts as the same year, so the year is shown.
        val sameYear = toDate != null && format("yyyy").format(fromDate) == format("yyyy").format(toDate)
        return format(if (sameYear) "dd/MM" else FORMAT_SHOW).format(fromDate)
    }

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** 0 for January, as Calendar counts. */
    fun getCurrentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * Today's yyyyMMdd in the device zone.
     */
    fun getTodayCode(): String = getDayCodeFromDateTime(DateTime())

    /**
     * Joda writes in dateTime's own zone; format defaults to the yyyyMMdd day code.
     */
    fun getDayCodeFromDateTime(dateTime: DateTime, format: String = DAY_CODE): String = dateTime.toString(format)

    /**
     * The start of the day of dateTime.
     */
    fun getDayCodeFromDateTime2(dateTime: DateTime): Date = dateTime.withTimeAtStartOfDay().toDate()

    /**
     * Joda gives the start of that day in the default zone and throws IllegalArgumentException for
     * unreadable text.
     */
    fun getDateTimeFromCode(code: String): DateTime =
        DateTimeFormat.forPattern(DAY_CODE).parseDateTime(code)

    /** ts in seconds. */
    fun getDateTimeFromTS(ts: Long): DateTime = DateTime(ts * 1000L)

    /**
     * ts is in seconds; the day is taken in the default zone.
     */
    fun getDayCodeFromTS(ts: Long): String = getDayCodeFromDateTime(getDateTimeFromTS(ts))

    /** The last second of the day, in seconds. */
    fun getDayEndTS(dayCode: String): Long =
        getDateTimeFromCode(dayCode).plusDays(1).withTimeAtStartOfDay().millis / 1000 - 1

    /**
     * The four-digit year in dateTime's zone.
     */
    fun getYearFromDateTime(dateTime: DateTime): String = dateTime.toString("yyyy")

    /**
     * millis at 00:00 of its day (local time).
     */
    fun setNoneTime(millis: Long): Long = Calendar.getInstance().apply {
        // Clearing the smaller fields makes any two times on one local day give the same value.
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * The zone follows the pattern's trailing 'Z'.
     */
    fun convertLongToTime(millis: Long, pattern: String): String = format(pattern).format(Date(millis))

    /**
     * null when date is empty or can't be read with pattern.
     */
    fun convertStringToLong(date: String?, pattern: String): Long? = parse(date, pattern)?.time
}
