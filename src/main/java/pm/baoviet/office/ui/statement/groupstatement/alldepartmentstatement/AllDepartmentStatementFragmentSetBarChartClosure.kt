/*
 * Orders department statements ascending by sumAll using Kotlin's compareValues, for sorting the
 * bar chart data.
 */
package pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement

import java.util.Comparator

import pm.baoviet.office.data.model.response.AllDepartmentStatement

object AllDepartmentStatementFragmentSetBarChartClosure : Comparator<AllDepartmentStatement> {
    override fun compare(o1: AllDepartmentStatement, o2: AllDepartmentStatement): Int = compareValues(o1.sumAll, o2.sumAll)

}
