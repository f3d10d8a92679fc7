/*
 * Forwards a spinner's selection events to a type listener. Positions map directly onto the value
 * list, with no placeholder offset.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.AdapterView

import pm.baoviet.office.data.model.ValueModel

class CustomSpinnerSetupSpinnerTypeClosure internal constructor(
    private val arrayValue: List<ValueModel?>?,
    private val listener: CustomSpinner.OnItemSelectedListenerType?
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}


    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        position: Int,
        id: Long
    ) {
        // A null list or a null entry at that position sends no callback.
        val value = arrayValue?.get(position)
        if(value !=null) listener?.onItemSelected(position, value)
    }
}
