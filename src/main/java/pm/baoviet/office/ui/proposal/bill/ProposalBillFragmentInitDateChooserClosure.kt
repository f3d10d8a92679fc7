/*
 * Supplies a date chooser listener whose callback does nothing with the chosen day, month, year,
 * hour and minute.
 */
package pm.baoviet.office.ui.proposal.bill

import pm.baoviet.office.widget.DateChooser

class ProposalBillFragmentInitDateChooserClosure internal constructor() : DateChooser.OnChooseDateTimneListener {
    override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, min: Int) {
    }
}
