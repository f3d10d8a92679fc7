package pm.baoviet.office.ui.task.history

import android.util.Log
import android.view.View

import pm.baoviet.office.databinding.FragmentHistoryReportBinding
import pm.baoviet.office.utils.DatePickerUtil

/**
 * End-date picker: the chosen start date is passed so the end cannot fall before it.
 */
internal class HistoryReportFragmentSetInitDateTimeInlinedApplyLambda2(
    private var binding: FragmentHistoryReportBinding,
    private var fragment: HistoryReportFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerUtil.createAndShowDatePicker(
            fragment.requireActivity(),
            binding.edtDateEndHistory,
            fragment.startDateChooser,
            null,
            false,
            object : DatePickerUtil.OnDatePickerListener {
                override fun onUnselectDate() {
                    Log.d(this::class.simpleName, "unselect date")
                }

                override fun onDateSet(day: String?, month: String?, year: String?) {
                    Log.d(
                        this::class.simpleName,
                        "End: $day/$month/$year"
                    )
                    // The picker's month counts from 1 and Calendar's from 0. A missing part
                    // becomes 0, so year, month or day can be stored as 0 if the picker returns
                    // null.
                    fragment.endDateChooser[year?.toInt() ?: 0, month?.toInt()?.minus(1) ?: 0] =
                        day?.toInt() ?: 0
                }
            })
    }

}
