/*
 * Gives a CustomSpinner item-selected listener with an empty body; its internal constructor limits
 * creation to this module.
 */
package pm.baoviet.office.ui.task.split

import pm.baoviet.office.widget.CustomSpinner

class SplitFragmentGetChildTaskListWeighSuccessClosure2 internal constructor() : CustomSpinner.OnItemSelectedListener{
    // selection is ignored
    override fun onItemSelected(position: Int, name: String, value: String) {

    }
}
