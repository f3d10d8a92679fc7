/*
 * A navigator with no methods that gives the report home view model its type.
 */
package pm.baoviet.office.ui.report.report

interface ReportHomeFragNavigator
