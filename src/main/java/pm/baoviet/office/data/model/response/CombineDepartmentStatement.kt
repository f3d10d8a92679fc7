/*
 * Gson model pairing a string id with a backlog label and its integer amount.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

class CombineDepartmentStatement(
    @Expose
    var id:String,
    @Expose
    var backlogReportsCombineDepartment:String,
    @Expose
    var backlogReportAmount:Int

) {
}
