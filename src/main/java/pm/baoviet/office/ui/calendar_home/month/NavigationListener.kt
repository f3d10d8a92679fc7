/*
 * MyMonthPagerAdapter gives one instance to every MonthFragment, so all pages report to one
 * listener.
 */
package pm.baoviet.office.ui.calendar_home.month

import org.joda.time.DateTime

/**
 * Lets a month page move its holder's pager: one month back or on, or to any date.
 */
interface NavigationListener {
    fun goLeft()

    fun goRight()

    fun goToDateTime(dateTime: DateTime)
}
