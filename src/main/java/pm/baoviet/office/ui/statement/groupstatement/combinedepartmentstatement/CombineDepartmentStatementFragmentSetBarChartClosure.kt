/*
 * Orders CombineDepartmentStatement values by backlogReportAmount in ascending order, so sorting
 * with it puts the smallest backlog amount first and equal amounts compare as zero.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import java.util.Comparator

import pm.baoviet.office.data.model.response.CombineDepartmentStatement

internal object CombineDepartmentStatementFragmentSetBarChartClosure : Comparator<CombineDepartmentStatement> {
    override fun compare(first: CombineDepartmentStatement, second : CombineDepartmentStatement): Int {
        val one = first.backlogReportAmount
        val two = second.backlogReportAmount
        return one.compareTo(two)
    }
}
