/*
 * Rebuilds the text that an edit would produce; returning null keeps the edit and returning ""
 * drops it.
 */
package pm.baoviet.office.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole text after it is a number from min to max.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val value = result.toIntOrNull()
        // With 1..100, typing 0 after "10" gives "100", which is kept; another 0 gives "1000",
        // which is dropped; deleting down to empty is allowed.
        return if (result.isEmpty() || (value != null && value in min..max)) null else ""
    }
}
