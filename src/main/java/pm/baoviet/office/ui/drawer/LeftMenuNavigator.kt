/*
 * Callback contract that LeftMenuFragment implements and registers as its view model's navigator.
 */
package pm.baoviet.office.ui.drawer

interface LeftMenuNavigator {
    fun getFunctionAccount()
}
