/*
 * Abstract fragment base that declares the calendar operations a holder must provide: today
 * navigation and its visibility, title refresh, event reload, a go-to-date dialog and the
 * new-event day code.
 */
package pm.baoviet.office.ui.calendar_home

import androidx.databinding.ViewDataBinding
import com.base.ViewModelB
import pm.baoviet.office.base.BaseFragment

abstract class MyFragmentHolder<T: ViewDataBinding?, V: ViewModelB<*>?> : BaseFragment<T?, V>() {
    abstract fun shouldGoToTodayBeVisible(): Boolean
    abstract fun goToToday()
    abstract fun updateCalenderTopTitle()
    abstract fun refreshEvents()
    abstract fun showGoToDateDialog()
    abstract fun getNewEventDayCode(): String?
}
