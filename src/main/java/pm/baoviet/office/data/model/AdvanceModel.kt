/*
 * Holds optional benefit and payment values, all null by default. @Expose matters only when Gson
 * is built to exclude fields without that annotation.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class AdvanceModel (
    @Expose
    var benefitId: String? = null ,
    @Expose
    var benefitName:String? = null,
    @Expose
    var benefitInfo: String? = null,
    @Expose
    var advanceMoney: Long? = null,
    @Expose
    var paymentMethod: String? = null,
    @Expose
    var accountNumber:String? = null,
    @Expose
    var bank: String? = null,
    @Expose
    var branch: String? = null,
    @Expose
    var isSaveBenefitInfo: Boolean? = false
)
