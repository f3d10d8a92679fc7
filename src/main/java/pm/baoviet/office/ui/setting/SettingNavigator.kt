/*
 * Actions the settings view model forwards to its host screen.
 */
package pm.baoviet.office.ui.setting

interface SettingNavigator {
    fun accountInfo()
    fun goBack()
}
