/*
 * Empty navigator interface with no members; GroupTaskListViewModel uses it as its BaseViewModel
 * navigator type.
 */
package pm.baoviet.office.ui.tgroup.grouptask

interface GroupTaskListNavigator
