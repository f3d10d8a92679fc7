/*
 * A chainable range holder: from stores the earliest time and returns this; a null minTime means
 * no lower bound.
 */
package pm.baoviet.office.utils

/**
 * The range a TimePickerUtils offers; BuildMax has no upper bound, from sets the earliest day.
 */
open class BuildTimeCalendar {
    var minTime: Long? = null

    fun from(time: Long): BuildTimeCalendar {
        minTime = time
        return this
    }

    class BuildMax : BuildTimeCalendar()
}
