/*
 * Names an empty navigator contract that DestinationViewModel binds to BaseViewModel.
 */
package pm.baoviet.office.ui.statement.destination

interface DestinationNavigator
