/*
 * PlanDialogViewModel calls these from the layout's close and set-plan buttons.
 */
package pm.baoviet.office.ui.dialog.plan

/**
 * Implemented by PlanDialog; both actions dismiss it.
 */
interface PlanDialogNavigator {
    fun close()
    fun setPlan()
}
