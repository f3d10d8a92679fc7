/*
 * Receives CustomSpinner item selections and ignores them; no field or object is touched.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import pm.baoviet.office.widget.CustomSpinner

class DetailMyTaskFragmentOnGetDataSourcesSuccessClosure2 internal constructor() : CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
    }
}
