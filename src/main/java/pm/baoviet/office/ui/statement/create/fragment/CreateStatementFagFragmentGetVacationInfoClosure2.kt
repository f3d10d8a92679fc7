/*
 * Fills the vacation-type dropdown with the names of the given reasons and stores the reason the
 * user picks in fragment.vacationType; nothing is shown or stored while binding is null.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import pm.baoviet.office.data.model.VacationReasonModel

internal class CreateStatementFagFragmentGetVacationInfoClosure2(private val fragment: CreateStatementFagFragment) :
    (List<VacationReasonModel>) -> Unit {
  override fun invoke(it: List<VacationReasonModel>) {
    fragment.binding?.edtTypeVacation?.setAdapter(
    ArrayAdapter(fragment.requireContext(),
    android.R.layout.simple_dropdown_item_1line, it.map { model -> model.name }))
    fragment.binding?.edtTypeVacation?.setOnItemClickListener(object :
        AdapterView.OnItemClickListener {
      override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        // position is the position in the possibly filtered dropdown, so map the shown name back into the list.
        val name = parent?.getItemAtPosition(position)
        // With duplicate names the first match wins; if no name matches, the raw position is used
        // to index the full list.
        fragment.vacationType = it.firstOrNull { model -> model.name == name } ?: it[position]
      }

    })
  }
}
