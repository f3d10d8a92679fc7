/*
 * Input checks for an email, a phone number and digits-with-spaces text, each with a JvmName form
 * for Java.
 */
package pm.baoviet.office.utils

import android.util.Patterns

fun CharSequence.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmailOf")
fun isValidEmail(text: CharSequence): Boolean = text.isValidEmail()

/**
 * A phone number: an optional leading +, then 9 to 12 digits.
 */
fun CharSequence.isValidPhoneNumber(): Boolean = Regex("^\\+?[0-9]{9,12}$").matches(this)

@JvmName("isValidPhoneNumberOf")
fun isValidPhoneNumber(text: CharSequence): Boolean = text.isValidPhoneNumber()

/**
 * Digits only, spaces allowed between them (a phone number typed in groups).
 */
fun CharSequence.isValidInputNumber(): Boolean = trim().isNotEmpty() && trim().all { it.isDigit() || it == ' ' }

/**
 * "0912 345 678" passes this check, while the phone check, which allows no spaces, rejects it; a
 * text of only spaces fails once it is trimmed.
 */
@JvmName("isValidInputNumberOf")
fun isValidInputNumber(text: CharSequence): Boolean = text.isValidInputNumber()
