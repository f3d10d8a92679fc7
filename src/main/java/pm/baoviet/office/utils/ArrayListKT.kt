/*
 * Extension that rotates an ArrayList one step to the right.
 */
package pm.baoviet.office.utils

import java.util.ArrayList

fun <T> ArrayList<T>.moveLastItemToFront() {
    // For example, [a, b, c] becomes [c, a, b]. The list must not be empty.
    add(0, removeAt(size-1))
}
