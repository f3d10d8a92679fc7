/*
 * Strips $, commas, dots and whitespace; every other character, a minus sign included, stays.
 */
package pm.baoviet.office.utils

/**
 * A money text as MoneyTextWatcher shows it ("1.234.000") back to its digits ("1234000").
 */
fun String.cleanString(): String = replace("[$,.\\s]".toRegex(), "")

@JvmName("cleanStringOf")
fun cleanString(text: String): String = text.cleanString()
