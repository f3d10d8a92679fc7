/*
 * Marker interface with no methods, used as the navigator type of LoginViewModel.
 */
package pm.baoviet.office.ui.login

interface LoginNavigator
