/*
 * Lets AccountViewModel ask its hosting activity to go back.
 */
package pm.baoviet.office.ui.account

interface AccountNavigator {
    fun goBack()
}
