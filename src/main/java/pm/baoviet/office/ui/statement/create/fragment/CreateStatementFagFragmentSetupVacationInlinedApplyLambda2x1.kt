package pm.baoviet.office.ui.statement.create.fragment

import java.util.Calendar
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

/** This is a listener if we choose done date vacation end or date when we choose
 * done => set calendar to time equal time in Date dialog and state if we have startDate
 * then show number date that user choose. **/
internal class CreateStatementFagFragmentSetupVacationInlinedApplyLambda2x1(
    private val fragment: CreateStatementFagFragment,
    private val calendar: Calendar,
    private val picked: (Long) -> Unit
) : DatePickerUtil.OnDateAndTimePickerListener {
    /**
     * The end-date counterpart of the start-date listener; it writes endDateVacationTime instead.
     */
    override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
        // Minutes and seconds are set to zero, so only the chosen hour is kept.
        calendar.set(year, month, day, hour, 0, 0)
        fragment.binding?.edtVacationEndDate?.setText(
            DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time)
        )
        // This is stored before the check, so the count runs only when a start date already
        // exists.
        fragment.endDateVacationTime = calendar.time.time
        // The form's own steps for the end picked (its leave days and stand-in).
        picked(calendar.time.time)
        // Calculate the number of days only when both start and end dates are set
        if (fragment.startDateVacationTime == null
            || fragment.endDateVacationTime == null
        ) return
        fragment.createStatementFagViewModel.setOnCalculatorTime(
            fragment.startDateVacationTime ?: 0L,
            fragment.endDateVacationTime ?: 0L
        ) {
            // A null count is shown as 0.
            fragment.binding?.edtVacationNumber?.setText(it?.toString() ?: "0")
        }
    }
}
