/*
 * Click listener that opens a date-and-time picker seeded with the current date and time. On a
 * pick, it fills the time field with a date-and-minute text and stores the same moment in the
 * fragment's request in a longer format that includes seconds and zone.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import android.view.View

import java.util.Calendar
import java.util.Date

import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

class ReferOpinionFragmentSetTimeReferClosure(private val mFragment: ReferOpinionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val date = Date()
        DatePickerUtil.createAndShowDateAndTimePicker(mFragment.activity, mFragment.binding?.etTimeResponse,
            DateTimeUtil.getDateDDMMYYYY(date), DateTimeUtil.getTimeHHMM(date), null, null,
            false, false,
            object : DatePickerUtil.OnDateAndTimePickerListener {
                override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                    Calendar.getInstance().let {
                        // Calendar months count from 0, so the picker's month goes in as given.
                        // Seconds and milliseconds keep the current clock values because this set
                        // call leaves them unchanged.
                        it.set(year, month, day, hour, minute)
                        mFragment.binding?.etTimeResponse?.setText(DateTimeUtil.getDateDDMMYYYYHHMM(it.time))
                        // The request gets its own format here, separate from the text shown in
                        // the field.
                        mFragment.request.time = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(it.time)
                    }
                }
            })
    }
}
