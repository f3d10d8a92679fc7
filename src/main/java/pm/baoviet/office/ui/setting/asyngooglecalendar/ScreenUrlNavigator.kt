/*
 * Navigator contract for the web page screen, implemented by ScreenUrlFragment.
 */
package pm.baoviet.office.ui.setting.asyngooglecalendar

import com.base.BaseNavigator

interface ScreenUrlNavigator :BaseNavigator {
}
