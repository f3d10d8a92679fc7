/*
 * Holds the two group type strings, PROPOSAL and TASK.
 */
package pm.baoviet.office.utils

object GroupType {
    const val PROPOSAL = "PROPOSAL"
    const val TASK = "TASK"
}
