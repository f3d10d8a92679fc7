/*
 * One callback reports the filter's outcome as a single Boolean flag.
 */
package pm.baoviet.office.base

/**
 * Told whether a filter left anything to show.
 */
interface FilterListener {
    fun onFilter(isFilter: Boolean)
}
