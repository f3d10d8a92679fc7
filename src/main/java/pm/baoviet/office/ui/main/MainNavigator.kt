/*
 * Callbacks the main view model uses to request screens and report notification counts.
 */
package pm.baoviet.office.ui.main

interface MainNavigator {

    fun accountInfo()

    fun notification()

    fun getNotificationNumberSuccess(data: Int)

}
