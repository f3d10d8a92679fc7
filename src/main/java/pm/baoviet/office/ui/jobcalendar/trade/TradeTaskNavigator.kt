/*
 * Declares no callbacks; TradeTaskFragment implements it as its navigator.
 */
package pm.baoviet.office.ui.jobcalendar.trade

interface TradeTaskNavigator {
}
