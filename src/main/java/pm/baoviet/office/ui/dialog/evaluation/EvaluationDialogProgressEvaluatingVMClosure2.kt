/*
 * Stateless factory returning a new default ProgressEvaluatingVM on each invoke.
 */
package pm.baoviet.office.ui.dialog.evaluation

import pm.baoviet.office.data.model.request.ProgressEvaluatingVM

internal object EvaluationDialogProgressEvaluatingVMClosure2 : () -> ProgressEvaluatingVM {
    override fun invoke() = ProgressEvaluatingVM()
}
