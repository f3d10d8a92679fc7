/*
 * Holds a single role string constant for TaskBv.role.
 */
package pm.baoviet.office.ui.task.view.progress.progress

/**
 * Values of TaskBv.role.
 */
object TaskConstant {
    const val QUAN_LY = "QUAN_LY"
}
