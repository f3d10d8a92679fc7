/*
 * Click handler for the business trip start field: it opens a date and time picker starting today
 * at 00:00 and, once a moment is picked, writes it in day, month, year, hour and minute form into
 * both the field and content.dateFr.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import java.util.Calendar
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

internal class CreateStatementFagFragmentInitBusinessTripTimeClosure2(private val fragment: CreateStatementFagFragment) :
    View.OnClickListener {
  override fun onClick(it: View) {
    val calendar = Calendar.getInstance()
    // Hour and minute are cleared so the picker's initial time text is 00:00; seconds and
    // milliseconds keep their current values.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    DatePickerUtil.createAndShowDateAndTimePicker(fragment.requireActivity(),
    fragment.binding?.edtBusinessStartDate,
        DateTimeUtil.getDateDDMMYYYY(calendar.time),
        DateTimeUtil.getTimeHHMM(calendar.time),
        calendar, null,
        false, false, object : DatePickerUtil.OnDateAndTimePickerListener {
      override fun onDateSet(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int
      ) {
        // The same calendar is reused, so the picked values replace the date and the hour and
        // minute cleared earlier.
        calendar.set(year, month, day, hour, minute)
        fragment.binding?.edtBusinessStartDate?.setText(DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time))
        fragment.content.dateFr = DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time)
      }

    })
  }
}
