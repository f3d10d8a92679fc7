/*
 * Text formatters for numbers and picker wheel labels; the month label is built on the
 * zero-padding one.
 */
package pm.baoviet.office.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A number text without a needless fraction: "12.0" becomes "12", "12.50" becomes "12.5"; a text
 * that is not a number is returned as it is.
 */
fun String.formatDecimal(): String = toDoubleOrNull()?.let {
    // Locale.US keeps a dot as the separator whatever the device locale is; "#.##" keeps at most
    // two decimals, so "3.14159" becomes "3.14".
    DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(it)
} ?: this

/**
 * A wheel label with a leading zero below 10: "5" becomes "05".
 */
val String.formatFirstZeroNumber: String
    @JvmName("formatFirstZeroNumberOf") get() = getFormatFirstZeroNumber()

/**
 * Pads only a one-character text: "12", "" and "123" stay as they are.
 */
fun String.getFormatFirstZeroNumber(): String = if (length == 1) "0$this" else this

@JvmName("getFormatFirstZeroNumberOf")
fun getFormatFirstZeroNumber(number: String): String = number.getFormatFirstZeroNumber()

/**
 * A month wheel label: "5" becomes "Tháng 05".
 */
val String.formatFirstZeroMonth: String
    @JvmName("formatFirstZeroMonthOf") get() = getFormatFirstZeroMonth(this)

fun getFormatFirstZeroMonth(month: String): String = "Tháng ${month.getFormatFirstZeroNumber()}"
