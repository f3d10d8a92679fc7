/*
 * Gson model for one department's waiting, approved and returned counts, with an isPersonal flag
 * that defaults to false.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

class AllDepartmentStatementBindingModel(
    @Expose
        var id:Int,
    @Expose
        var departmentName:String,
    @Expose
        var countWaiting:Int,
    @Expose
        var countApproved:Int,
    @Expose
        var countReturn:Int,
var isPersonal:Boolean=false
        ) {
    /**
     * A plain class gets no generated copy(), so this one passes every field, isPersonal included,
     * to a new instance.
     */
    fun copy(): AllDepartmentStatementBindingModel {
        return AllDepartmentStatementBindingModel(id, departmentName, countWaiting, countApproved, countReturn,
                isPersonal)
    }
}
