/*
 * Pairs a Long id with an immutable Int range from android.util.Range.
 */
package pm.baoviet.office.data.model

import android.util.Range

data class EventWeeklyView(
    val id: Long,
    val range: Range<Int>,
)
