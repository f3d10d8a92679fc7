package pm.baoviet.office.ui.jobcalendar.job

import com.base.BaseNavigator

/**
 * Adds nothing to BaseNavigator; it types the job list's view model.
 */
interface JobNavigator : BaseNavigator
