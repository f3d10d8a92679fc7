/*
 * Two constant keys under which that screen's arguments are put and read.
 */
package pm.baoviet.office.utils

/**
 * Argument keys of the task edit and copy screen.
 */
object Constant {
    const val BUNDLE_TYPE_KEY = "bundle_type_key"
    const val BUNDLE_TASK_KEY = "bundle_task_key"
}
