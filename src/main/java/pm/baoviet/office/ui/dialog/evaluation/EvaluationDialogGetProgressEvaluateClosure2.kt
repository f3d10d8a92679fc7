/*
 * Spinner listener that ignores every selection, usable wherever CustomSpinner requires a listener
 * object.
 */
package pm.baoviet.office.ui.dialog.evaluation

import pm.baoviet.office.widget.CustomSpinner

class EvaluationDialogGetProgressEvaluateClosure2 internal constructor() : CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
        // Selection needs no handling here.
    }
}
