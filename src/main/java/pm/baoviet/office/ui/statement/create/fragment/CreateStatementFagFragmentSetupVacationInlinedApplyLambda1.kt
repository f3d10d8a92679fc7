package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import java.util.Calendar
import java.util.Date
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

/** This is a listener if we click on EditText vacation start date then calendar show to choose. **/
internal class CreateStatementFagFragmentSetupVacationInlinedApplyLambda1(
    private val fragment: CreateStatementFagFragment,
    private val picked: (Long) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val calendar: Calendar = Calendar.getInstance()
        // If end Date != null then calendar set time show date is equal to end date
        if (fragment.endDateVacationTime != null)
            calendar.time = Date(fragment.endDateVacationTime!!)
        DatePickerUtil.createAndShowDateAndTimePicker(
            fragment.requireActivity(),
            fragment.binding?.edtVacationStartDate,
            DateTimeUtil.getDateDDMMYYYY(calendar.time),
            DateTimeUtil.getTimeHHMM(calendar.time),
            null,
            fragment.getMaxDateVacation(),
            true,
            true,
            /** This is a listener if we choose done date vacation start or date when we choose
             * done => set calendar to time equal time in Date dialog and state if we have endDate
             * then show number date that user choose. **/
            object : DatePickerUtil.OnDateAndTimePickerListener {
                override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                    // Minutes and seconds are set to zero, so only the hour is kept; a pick of
                    // 14:37 becomes 14:00.
                    calendar.set(year, month, day, hour, 0, 0)
                    fragment.binding?.edtVacationStartDate?.setText(
                        DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time)
                    )
                    // This is assigned before the check below, so it is never null there; only a
                    // missing end date skips the count.
                    fragment.startDateVacationTime = calendar.time.time
                    // The form's own steps for the start picked (its leave days and stand-in).
                    picked(calendar.time.time)
                    // Calculate the number of days only when both start and end dates are set
                    if (fragment.startDateVacationTime == null
                        || fragment.endDateVacationTime == null
                    ) return
                    // The ?: 0L fallbacks are never reached after the null check above.
                    fragment.createStatementFagViewModel.setOnCalculatorTime(
                        fragment.startDateVacationTime ?: 0L,
                        fragment.endDateVacationTime ?: 0L
                    ) {
                        // A null count is shown as 0.
                        fragment.binding?.edtVacationNumber?.setText(it?.toString() ?: "0")
                    }
                }
            }
        )

    }
}
