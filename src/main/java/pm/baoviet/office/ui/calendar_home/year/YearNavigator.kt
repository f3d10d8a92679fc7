package pm.baoviet.office.ui.calendar_home.year

import com.base.BaseNavigator

/**
 * Adds nothing to BaseNavigator; it types the year page's view model.
 */
interface YearNavigator : BaseNavigator
