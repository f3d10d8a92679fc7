/*
 * Records one step in a proposal's history: an action on dateChange by a user from a department,
 * linked through proposalId.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.Date

/**
 * status is numeric, while responseTime, requestedDate and workingTime stay plain strings; only
 * userID and note may be null.
 */
data class ProposalHistory(
    @Expose
    var id: Int,
    @Expose
    var dateChange: Date,
    @Expose
    var action: String,
    @Expose
    var userID: Int?,
    @Expose
    var userName: String,
    @Expose
    var position: String,
    @Expose
    var proposalId: Int,
    @Expose
    var departmentId: Int,
    @Expose
    var departmentName: String,
    @Expose
    var note: String?,
    @Expose
    var status: Int,
    @Expose
    var responseTime: String,
    @Expose
    var personAppr: String,
    @Expose
    var requestedDate: String,
    @Expose
    var workingTime: String,
    @Expose
    var type: String,
    @Expose
    var vote: String
)
