/*
 * Holds one request body as mutable properties that Gson reads and writes by reflection. Callers
 * fill the fields they need and leave the rest null, and Gson drops null fields from output unless
 * serializeNulls is set. A property with @SerializedName uses that JSON key, and any other
 * property uses its own name, so renaming an unannotated property changes the wire key. The
 * collection properties that start as empty lists are written as [] when left untouched.
 */
package pm.baoviet.office.data.model.request

import com.esafirm.imagepicker.model.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.StatementType

class RequestPaymentProposal {
  @Expose
  var id: String? = null

  @Expose
  var proposalNumber: String? = null

  @Expose
  var companyName: String? = null
  @Expose
  var companyId: String? = null

  @Expose
  var departmentId: String? = null

  @Expose
  var departmentIdNew: String? = null

  @Expose
  var departmentName: String? = null

  @Expose
  var departmentNameNew: String? = null

  /**
   * Typed as Double, so a JSON integer here comes back as a floating value, for example 5 read as
   * 5.0.
   */
  @Expose
  var staffId: Double? = null

  @Expose
  var staffName: String? = null

  @Expose
  var personSubmit: Double? = null

  @Expose
  var rpLeader: ArrayList<String>? = null

  @Expose
  var rpDepartmentNameList: ArrayList<String>? = null

  @Expose
  var rpWorkingDepartments: ArrayList<PhongBanPhoiHop>? = null

  /**
   * This list and the other non-null lists below start empty, so callers can add to them without a
   * null check.
   */
  @Expose
  var rpWorkingDepartmentsNew: ArrayList<PhongBanPhoiHop> = ArrayList()

  @Expose
  var rpSubmitt: ArrayList<DepartmentBv>? = null

  @Expose
  var status: Int? = null

  @Expose
  var rpLeaderRoom: ArrayList<Leader> = arrayListOf()

  @Expose
  var rpLeaderRoomNew: ArrayList<Leader> = arrayListOf()

  @Expose
  var proposalName: String? = null

  @Expose
  var authority: String? = null

  @Expose
  var priority: MucDoKhanCap? = null

  @Expose
  var security: MucDoBaoMat? = null

  /**
   * How these dates appear in JSON depends on the date format set on the Gson instance, not on
   * anything in this class.
   */
  @Expose
  var createDate: Date? = null

  @Expose
  var bvsysDate: Date? = null

  /**
   * The keys "detail" and "deTail" (the deTail property below) differ only by case, so they map to
   * two separate properties.
   */
  @SerializedName("detail")
  @Expose
  var detail: String? = null

  @Expose
  var fileAttachchk: Int? = null

  @Expose
  var fileattachDetail: String? = null

  @Expose
  var regulationChk: Int? = null

  @Expose
  var summary: String? = null

  @Expose
  var type: StatementType? = null

  @SerializedName("group_chk")
  @Expose
  var groupChk: Int? = null

  @SerializedName("advance_chk")
  @Expose
  var advanceChk: Int? = null

  @SerializedName("advance_amount")
  @Expose
  var advanceAmount: Long? = null

  @Expose
  var approve: Int? = null

  @SerializedName("dateFr")
  @Expose
  var dateFr: String? = null

  @SerializedName("dateTo")
  @Expose
  var dateTo: String? = null

  @SerializedName("deTail")
  @Expose
  var deTail: String? = null

  @SerializedName("departmentRel_chk")
  @Expose
  var departmentRelChk: Int? = null

  @Expose
  var departmentApprove: Int? = null

  @SerializedName("directorApprove_chk")
  @Expose
  var directorApproveChk: Int? = null

  /**
   * These are picker Image objects, so their serialized shape follows that library's fields.
   */
  @SerializedName("image_link")
  @Expose
  var imageLink: List<Image>? = null

  @SerializedName("file_link")
  @Expose
  var fileLink: List<AttachFile>? = null

  /**
   * The key "transport_to" belongs to this String, while the key "transportTo" belongs to
   * transportToList below, not to this property.
   */
  @SerializedName("transport_to")
  @Expose
  var transportTo: String? = null

  @SerializedName("transport_from")
  @Expose
  var transportFrom: String? = null

  @SerializedName("transportFr")
  @Expose
  var transportFr: List<DataSourceItem2>? = null

  /**
   * The property is named transportToList, but its JSON key is "transportTo", which is the name of
   * the String property above.
   */
  @SerializedName("transportTo")
  @Expose
  var transportToList: List<DataSourceItem2>? = null

  @SerializedName("benefit_id")
  @Expose
  var benefitId: String? = null

  @SerializedName("benefit_name")
  @Expose
  var benefitName: String? = null

  @SerializedName("payment_method")
  @Expose
  var paymentMethod: String? = null

  @SerializedName("account_number")
  @Expose
  var accountNumber: String? = null

  @SerializedName("parent_number")
  @Expose
  var parentNumber: String? = null

  @SerializedName("parent_id")
  @Expose
  var parentId: String? = null

  @SerializedName("proposal_address")
  @Expose
  var proposalAddress: ArrayList<String>? = null

  @Expose
  var checkEnd: Boolean? = null

  @Expose
  var chkOnline: Int? = null


  /**
   * Sent and read under the key "groupList", not under the property name.
   */
  @SerializedName("groupList")
  @Expose
  var listUserCongTac: ArrayList<ContactUser> = arrayListOf()

  @SerializedName("invoiceList")
  @Expose
  var invoiceList: ArrayList<Invoice> = arrayListOf()

  @SerializedName("paymentList")
  @Expose
  var paymentList: ArrayList<Payment> = arrayListOf()

  @SerializedName("benefitList")
  @Expose
  var benefitList: ArrayList<Payment> = arrayListOf()

  /**
   * These flags are nullable Booleans, so a value absent from the JSON stays null rather than
   * false.
   */
  @Expose
  var checkEdit15: Boolean? = null

  @Expose
  var checkEditOrDelete: Boolean? = null

  @Expose
  var checkNoDeleteSpecial: Boolean? = null
}
