/*
 * Holds a beneficiary's details for Gson mapping, with every field mutable and nullable.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * Every property defaults to null except isSaveBenefitInfo, which starts false, so it can be built
 * with no arguments.
 */
class BeneficiaryModel(
        @Expose
        var benefitId: String? = null,
        @Expose
        var benefitName: String? = null,
        @Expose
        var benefitInfo: String? = null,
        @Expose
        var advanceMoney: Long? = null,
        @Expose
        var paymentMethod: String? = null,
        @Expose
        var accountNumber: String? = null,
        @Expose
        var bank: String? = null,
        @Expose
        var branch: String? = null,
        @Expose
        var isSaveBenefitInfo: Boolean? = false
)
