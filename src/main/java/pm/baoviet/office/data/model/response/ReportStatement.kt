/*
 * Gson model of one department's report backlog count, with its id, full name and abbreviated
 * name.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

class ReportStatement (
    @Expose
    var departmentId:Int,
    @Expose
    var departmentName:String,
    @Expose
    var departmentNameAbbreviations:String,
    @Expose
    var countReportBacklog:Int

){
}
