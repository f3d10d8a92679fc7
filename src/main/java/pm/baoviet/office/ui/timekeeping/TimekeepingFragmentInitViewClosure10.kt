/*
 * Handles a tap on the day field by opening a date-and-time picker. The picker is preset to the
 * fragment's stored day, or today if there is none, and to the current time. When a value is
 * picked, the day is written back to the text view, the fragment's date fields and the search
 * event, and the view model reloads the department's aggregate timekeeping.
 */
package pm.baoviet.office.ui.timekeeping

import android.view.View
import java.util.Calendar
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

internal class TimekeepingFragmentInitViewClosure10(private val fragment: TimekeepingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // One Calendar instance is passed to the picker and then overwritten in onDateSet, so all
        // values formatted below come from the picked moment.
        val calendar = Calendar.getInstance()
        // Default to today when no day has been picked yet
        if (fragment.dateFr == null)
            fragment.dateFr = DateTimeUtil.getDateDDMMYYYY(calendar.time)
        DatePickerUtil.createAndShowDateAndTimePicker(
            fragment.activity,
            fragment.binding?.txtDay,
            fragment.dateFr,
            DateTimeUtil.getTimeHHMM(calendar.time),
            null,
            calendar,
            false,
            object : DatePickerUtil.OnDateAndTimePickerListener {
                override fun onDateSet(dayTo: Int, monthTo: Int, yearTo: Int, hourTo: Int, minTo: Int) {
                    calendar.apply {
                        set(yearTo, monthTo, dayTo, hourTo, minTo)
                    }
                    fragment.binding?.txtDay?.text = DateTimeUtil.getDateDDMMYYYY(calendar.time)
                    // dateFr keeps the display format so the next tap presets the picker to this
                    // day, while dateFrSend and startDate use the request format.
                    fragment.dateFr = DateTimeUtil.getDateDDMMYYYY(calendar.time)
                    fragment.dateFrSend = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(calendar.time)
                    fragment.eventSearchTimekeeping.startDate = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(calendar.time)
                    // The reload uses the new startDate; endDate on the event is left unchanged.
                    fragment.mViewModel.getAggregateDepartmentTimekeeping(fragment.eventSearchTimekeeping)
                }
            })
    }
}
