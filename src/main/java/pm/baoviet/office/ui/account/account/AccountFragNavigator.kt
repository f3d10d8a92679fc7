/*
 * Declares the two actions AccountFragViewModel hands back to AccountFragment.
 */
package pm.baoviet.office.ui.account.account

interface AccountFragNavigator {
    fun changePassword()
    fun logout()
}
