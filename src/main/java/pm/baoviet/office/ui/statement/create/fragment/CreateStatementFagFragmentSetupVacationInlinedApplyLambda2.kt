/*
 * Click listener for the vacation end-date field that opens a combined date-and-time picker. The
 * picker starts at the fragment's vacation start time when one is set, or at the current moment
 * otherwise.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View

import java.util.Calendar
import java.util.Date

import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

class CreateStatementFagFragmentSetupVacationInlinedApplyLambda2(private val fragment: CreateStatementFagFragment, private val picked: (Long) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cal = Calendar.getInstance()
        // startDateVacationTime is read as epoch milliseconds; when it is null, cal keeps the
        // current time from Calendar.getInstance().
        fragment.startDateVacationTime?.let {
            cal.time = Date(it)
        }
        // The date and time strings are formatted from the same cal, so both halves of the picker
        // open on one instant; cal and picked are handed on to the result callback.
        DatePickerUtil.createAndShowDateAndTimePicker(
            fragment.requireActivity(),
            fragment.binding?.edtVacationEndDate,
            DateTimeUtil.getDateDDMMYYYY(cal.time),
            DateTimeUtil.getTimeHHMM(cal.time),
            fragment.getMinDateVacation(),
            null,
            true,
            false,
            CreateStatementFagFragmentSetupVacationInlinedApplyLambda2x1(fragment, cal, picked)
        )
    }

}
