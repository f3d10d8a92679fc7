/*
 * Gson model for one department row: waiting, approved and returned counts in two parallel sets,
 * each with its own sum field, plus sumAll and an isPersonal flag that carry no @Expose.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

class AllDepartmentStatement (
    @Expose
        var id: Int,
    @Expose
        var departmentName: String,
    @Expose
        var countWaiting: Int,
        @Expose
        var countApproved: Int,
    @Expose
        var countReturn: Int,
        @Expose
        var sum: Int,
    @Expose
        var countWaiting2: Int,
        @Expose
        var countApproved2: Int,
    @Expose
        var countReturn2: Int,
        @Expose
        var sum2: Int,
        var sumAll: Int,
        var isPersonal:Boolean=false
) {
    /**
     * Builds a separate instance with every field, sumAll and isPersonal included, so later edits
     * to the copy leave this object unchanged.
     */
    fun copy(): AllDepartmentStatement {
        return AllDepartmentStatement(id, departmentName, countWaiting, countApproved, countReturn, sum,
                countWaiting2, countApproved2, countReturn2, sum2, sumAll, isPersonal)
    }
}
