/*
 * Date-chooser listener that receives the chosen day, month, year, hour and minute as separate
 * integers.
 */
package pm.baoviet.office.ui.proposal.submission

import pm.baoviet.office.widget.DateChooser

class ProposalSubmissionFragmentInitDateChooserClosure internal constructor(): DateChooser.OnChooseDateTimneListener {

    override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
    }

}
