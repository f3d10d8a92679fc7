/*
 * An evaluation dialog listener whose success callback does nothing.
 */
package pm.baoviet.office.ui.task.view

import pm.baoviet.office.ui.dialog.evaluation.EvaluationDialog

class ViewTaskFragmentShowEvaluateDialogClosure internal constructor() : EvaluationDialog.EvaluateListener {
    override fun onEvaluateSuccess() {

    }

}
