/*
 * Handles actions raised from a vacation list row. Action 2 fills the row's reason dropdown from
 * the view model and stores the picked reason's name on the item. Action 3 parses the item's from
 * and to dates and passes the computed duration to adapterVacation. Any other action ID does
 * nothing.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import java.text.SimpleDateFormat
import pm.baoviet.office.data.model.ContentVacation

internal class CreateStatementFagFragmentSetupListVacationClosure(
    private val fragment: CreateStatementFagFragment,
) : (Int, ContentVacation, View) -> Unit {
    override fun invoke(actionID: Int, item: ContentVacation, view: View) {

        when (actionID) {
            // Choose the leave reason from a dropdown
            2 -> {
                // The reasons arrive through a callback; if the view is not an
                // AutoCompleteTextView, nothing is attached.
                fragment.createStatementFagViewModel
                    .getListVacationReason { dataReason ->
                        (view as? AutoCompleteTextView)?.apply {
                            setAdapter(
                                ArrayAdapter(
                                    fragment.requireContext(),
                                    android.R.layout.simple_dropdown_item_1line,
                                    dataReason.map { it.name })
                            )
                            // The position indexes dataReason directly because the dropdown was
                            // built from the same list in the same order; a null name is stored as
                            // an empty string.
                            onItemClickListener =
                                AdapterView.OnItemClickListener { _, _, position, _ ->
                                    item.nameLeave = dataReason[position].name.orEmpty()
                                    // The whole list is refreshed so the row shows its new
                                    // nameLeave.
                                    fragment.adapterVacation?.notifyDataSetChanged()
                                }
                        }
                    }
            }

            // Recalculate the vacation duration of the item
            3 -> {
                // The quoted 'Z' is matched as a literal, so the text is read in the device's
                // default time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // parse throws a ParseException when either date text does not match the pattern.
                fragment.createStatementFagViewModel.setOnCalculatorTime(
                    sdf.parse(item.dateFrom)!!.time,
                    sdf.parse(item.dateTo)!!.time,
                ) {
                    // A null result is stored as 0.0.
                    fragment.adapterVacation?.updateItem(item, it ?: 0.0)
                }
            }
        }
    }
}
