/*
 * Copies a spinner selection's value into the GroupTaskDetail given at construction, storing it as
 * the task catalog id.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.widget.CustomSpinner

class DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure5 internal constructor(private val groupTaskDetail: GroupTaskDetail) : CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
        // An empty value keeps the old id; "12" sets taskCatalogId to 12, and non-numeric text
        // makes parseInt throw NumberFormatException.
        if (value.isNotEmpty()) {
            groupTaskDetail.taskCatalogId = Integer.parseInt(value)
        }
    }
}
