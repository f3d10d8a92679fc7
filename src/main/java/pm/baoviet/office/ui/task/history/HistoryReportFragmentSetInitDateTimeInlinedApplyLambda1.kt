/*
 * Click listener that opens a date picker for the history report's start field, bounded by the
 * fragment's current end date. It writes the picked date into the fragment's start calendar.
 */
package pm.baoviet.office.ui.task.history

import android.util.Log
import android.view.View

import pm.baoviet.office.databinding.FragmentHistoryReportBinding
import pm.baoviet.office.utils.DatePickerUtil

internal class HistoryReportFragmentSetInitDateTimeInlinedApplyLambda1(
    private var binding: FragmentHistoryReportBinding,
    private var fragment: HistoryReportFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The null lower bound leaves the start date open toward the past, while the end calendar
        // keeps it from passing the chosen end.
        DatePickerUtil.createAndShowDatePicker(
            fragment.requireActivity(),
            binding.edtDateStartHistory,
            null,
            fragment.endDateChooser,
            false,
            object : DatePickerUtil.OnDatePickerListener {
                // Clearing the date only logs, so the fragment's start calendar keeps its previous
                // value.
                override fun onUnselectDate() {
                    Log.d(this::class.simpleName, "unselect date")
                }

                // The start calendar is changed in place, and the end-date picker reads the same
                // object as its lower bound the next time it opens.
                override fun onDateSet(day: String?, month: String?, year: String?) {
                    Log.d(
                        this::class.simpleName,
                        "Start: $day/$month/$year"
                    )
                    // The picker's month counts from 1 and Calendar's from 0. A missing part
                    // becomes 0, so year, month or day can be stored as 0 if the picker returns
                    // null.
                    fragment.startDateChooser[year?.toInt() ?: 0, month?.toInt()?.minus(1) ?: 0] =
                        day?.toInt() ?: 0
                }
            })
    }

}
