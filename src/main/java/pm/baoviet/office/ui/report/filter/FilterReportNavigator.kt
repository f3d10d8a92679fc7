/*
 * Empty callback contract that the filter view model is typed against.
 */
package pm.baoviet.office.ui.report.filter

interface FilterReportNavigator {
}
