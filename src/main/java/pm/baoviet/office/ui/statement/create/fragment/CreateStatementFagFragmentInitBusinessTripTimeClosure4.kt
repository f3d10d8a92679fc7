/*
 * Click handler for the business trip end field. It opens a date and time picker whose calendar
 * argument is anchored at midnight on the chosen start date in content.dateFr, or at midnight
 * today when no start date is set. A picked moment is written into the end field and into
 * content.dateTo in the same day, month, year, hour and minute format used for the start date.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import java.util.Calendar
import java.util.Date
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

internal class CreateStatementFagFragmentInitBusinessTripTimeClosure4(private val fragment: CreateStatementFagFragment) :
    View.OnClickListener {
  override fun onClick(it: View) {
    val calendar = Calendar.getInstance()
    // Calendar handed to the picker: today when no start date is set, otherwise the start date's day
    val subCalendar = if (fragment.content.dateFr.isNullOrEmpty()) {
      calendar.set(Calendar.HOUR_OF_DAY, 0)
      calendar.set(Calendar.MINUTE, 0)
      calendar
    } else {
      Calendar.getInstance().apply {
        this.time =
            DateTimeUtil.convertDateFromServer(fragment.content.dateFr, "dd/MM/yyyy HH:mm") ?: Date()
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
      }
    }
    // The initial date and time strings come from calendar, which is today, even when subCalendar
    // holds the start date; with a start date set, that time text is the current time rather than
    // 00:00.
    DatePickerUtil.createAndShowDateAndTimePicker(fragment.requireActivity(),
    fragment.binding?.edtBusinessEndDate, DateTimeUtil.getDateDDMMYYYY(calendar.time),
    DateTimeUtil.getTimeHHMM(calendar.time), subCalendar, null, false, false,
        object : DatePickerUtil.OnDateAndTimePickerListener {
      override fun onDateSet(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int
      ) {
        // The picked moment is written into calendar, not subCalendar, so the start-date calendar
        // is never changed.
        calendar.set(year, month, day, hour, minute)
        fragment.binding?.edtBusinessEndDate?.setText(DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time))
        fragment.content.dateTo = DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time)
      }

    })
  }
}
