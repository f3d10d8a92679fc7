/*
 * String helpers: Base64 over UTF-8 in both directions, bracket stripping and bit setting.
 * removeNgoacVuong also drops any brackets inside the items themselves.
 */
package pm.baoviet.office.utils

import android.util.Base64

/**
 * Long texts (statement details, opinions) travel as Base64 of their UTF-8 bytes.
 */
fun CharSequence.encode(): String = Base64.encodeToString(toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

@JvmName("encodeOf")
fun encode(text: CharSequence): String = text.encode()

/**
 * DEFAULT decoding also accepts the unwrapped NO_WRAP output of encode; text that is not valid
 * Base64 makes decode throw.
 */
fun String.decode(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)

@JvmName("decodeOf")
fun decode(text: String): String = text.decode()

/**
 * "[a, b]" from List.toString() becomes "a, b".
 */
fun String.removeNgoacVuong(): String = replace("[", "").replace("]", "")

/**
 * Sets the bits of mask when add is true and clears them when it is false.
 */
fun Int.addBitIf(add: Boolean, mask: Int): Int = if (add) this or mask else this and mask.inv()
