/*
 * Tests whether two integer ranges overlap; sharing only an endpoint, as 1..3 and 3..5, gives
 * false.
 */
package pm.baoviet.office.utils.extensions

import android.util.Range

fun Range<Int>.touch(other: Range<Int>): Boolean {
    if (upper > other.lower && lower < other.upper) return true
    if (other.upper > lower && other.lower < upper) return true
    return false
}
