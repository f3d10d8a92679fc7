/*
 * Draws one year page and turns month taps into an event. updateUI binds this fragment as the
 * navigator, reads its year, sets each of the twelve month views, and wires their taps to post
 * EventOpenMonth through postNormal rather than navigating directly.
 */
package pm.baoviet.office.ui.calendar_home.year

import android.os.Bundle
import org.joda.time.DateTime
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentYearBinding
import pm.baoviet.office.utils.event.calendar.EventOpenMonth
import pm.baoviet.office.utils.postNormal

/**
 * One year of the year pager: the twelve months, the year in the "year" argument. Tapping a month
 * opens it in the month view.
 */
class YearFragment : BaseFragment<FragmentYearBinding, YearViewModel>(), YearNavigator {
    private val yearViewModel: YearViewModel by viewModel()

    override fun getViewModel(): YearViewModel = yearViewModel

    override fun getBindingVariable(): Int = 130

    override fun getLayoutId(): Int = R.layout.fragment_year

    override fun updateUI(savedInstanceState: Bundle?) {
        yearViewModel.navigator = this
        val year = arguments?.getInt("year") ?: DateTime().year
        binding!!.apply {
            // Pairs are in calendar order, so index 0 is month 1 and index 11 is month 12.
            listOf(month1 to month1Holder, month2 to month2Holder, month3 to month3Holder,
                month4 to month4Holder, month5 to month5Holder, month6 to month6Holder,
                month7 to month7Holder, month8 to month8Holder, month9 to month9Holder,
                month10 to month10Holder, month11 to month11Holder, month12 to month12Holder)
                .forEachIndexed { index, (monthView, holder) ->
                    monthView.setMonth(year, index + 1)
                    // The event carries midnight on the first of the tapped month: the third pair
                    // (index 2) gives month 3, day 1, 0:00.
                    val open = { postNormal(EventOpenMonth(DateTime(year, index + 1, 1, 0, 0))) }
                    // Both the holder and the month view take the click, so a tap on either opens
                    // the same month.
                    holder.setOnClickListener { open() }
                    monthView.setOnClickListener { open() }
                }
        }
    }
}
