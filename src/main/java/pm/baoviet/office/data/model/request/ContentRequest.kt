/*
 * Plain holder of optional search filters, such as proposal number and name, priority, status,
 * type, a date range and people. Every field stays null until set, and none carries a Gson
 * annotation.
 */
package pm.baoviet.office.data.model.request

class ContentRequest() {
    var proposalNumber: String? = null
    var proposalName: String? = null
    var priority: Int? = null
    var security: Int? = null
    var paymentOffer: Int? = null
    var status: Int? = null
    var type: Int? = null
    var fromdate: String? = null
    var todate: String? = null
    var combineDepartment: String? = null
    var officersExecutorId: String? = null
    var submitter: String? = null
    var approver: String? = null
    var createDate: String? = null
    var nameTTCheckIn: String ?= null
    var chkOnline: Int ?= null
}
