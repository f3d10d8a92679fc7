/*
 * Forwards a spinner's selection events to a department listener. It maps each spinner position to
 * an entry in the department list and reports null for the placeholder row. Clearing the selection
 * does nothing.
 */
package pm.baoviet.office.widget

import android.view.View
import android.widget.AdapterView

import pm.baoviet.office.data.model.DepartmentResponse

class CustomSpinnerSetupSpinnerDepartmentClosure internal constructor(
    private val arrayValue: List<DepartmentResponse.Department?>?,
    private val listener: CustomSpinner.OnItemSelectedListenerDepartment?
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {}


    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 is the placeholder entry, so the list is offset by one
        if (position > 0) {
            // Position 3 reads index 2. A null list or a null entry sends no callback at all.
            val dept = arrayValue?.get(position - 1)
            if(dept !=null) listener?.onItemSelected(position, dept)
        } else {
            listener?.onItemSelected(position, null)
        }
    }
}
