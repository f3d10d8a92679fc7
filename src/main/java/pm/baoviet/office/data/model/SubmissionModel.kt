/*
 * Gathers the fields of a submission for Gson: number, date, urgency and security levels,
 * parallel-approval flag, approvers, commenters, attached documents, member and signer flag.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.request.AttachFile

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; the list fields
 * default to null, not to empty lists.
 */
class SubmissionModel(
    @Expose
    var proposalNumber:String? = "",
    @Expose
    var createDate:String? = "",
    @Expose
    var priority: MucDoKhanCap? = MucDoKhanCap.TRUNG_BINH,

    @Expose
    var security: MucDoBaoMat? = MucDoBaoMat.BINH_THUONG,

    @Expose
    var isBrowserParallel:Boolean? = false,

    @Expose
    var approver:ArrayList<ContactModel>? = null,

    @Expose
    var commenter:ArrayList<ContactModel>? = null,

    @Expose
    var documents:ArrayList<AttachFile>? = null,

    @Expose
    var member:String? = "",

    @Expose
    var isSignPerson:Boolean? = false
)
