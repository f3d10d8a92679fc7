/*
 * Holds payment form values that default to empty strings and zeros, except invoiceType, which
 * starts null. With no @SerializedName, Gson uses the property names as JSON keys.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import pm.baoviet.office.data.model.enum_.InvoiceType

class PaymentModel(
    @Expose var paymentName: String? = "",
    @Expose var paymentInfo: String? = "",
    @Expose var invoiceType: InvoiceType? = null,
    @Expose var paymentMoney: Long? = 0,
    @Expose var startDate: String? = "",
    @Expose var endDate: String? = "",
    @Expose var fee: Long? = 0,
    @Expose var advanceMoney: Long? = 0,
    @Expose var remainMoney: Long? = 0,
    @Expose var note: String? = ""
)
