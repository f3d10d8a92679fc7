/*
 * Navigator contract that lets ReportMainViewModel ask its view to go back.
 */
package pm.baoviet.office.ui.reportmain

import com.base.BaseNavigator

interface ReportMainNavigator : BaseNavigator {
    fun goBack()
}
