/*
 * Orders ReportStatement values by countReportBacklog in ascending order, so sorting with it puts
 * the smallest backlog first and equal backlogs compare as zero.
 */
package pm.baoviet.office.ui.statement.groupstatement.awaitingstatement

import java.util.Comparator

import pm.baoviet.office.data.model.response.ReportStatement

internal object AwaitingStatementFragmentSetBarChartClosure : Comparator<ReportStatement> {
    override fun compare(first: ReportStatement, second : ReportStatement): Int {
        val one = first.countReportBacklog
        val two = second.countReportBacklog
        return one.compareTo(two)
    }
}
