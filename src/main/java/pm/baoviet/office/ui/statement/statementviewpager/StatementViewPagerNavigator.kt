/*
 * Declares no members; it is the navigator type the view model takes.
 */
package pm.baoviet.office.ui.statement.statementviewpager

interface StatementViewPagerNavigator {
}
