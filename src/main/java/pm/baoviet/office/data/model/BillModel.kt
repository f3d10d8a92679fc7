/*
 * Models one bill for Gson mapping: attached images, the amounts before tax, of tax and in total,
 * and identifying and address text.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

import pm.baoviet.office.data.model.enum_.TaxType

/**
 * Amounts are Long and default to 0, strings default to empty, and pathImages and taxPercent start
 * null. Each value is stored as given, and none is computed from another here.
 */
class BillModel(
        @Expose
        var pathImages: ArrayList<ImageModel>? = null,
        @Expose
        var billName: String? = "",
        @Expose
        var moneyBeforeTax: Long? = 0,
        @Expose
        var taxPercent: TaxType? = null,
        @Expose
        var moneyTax: Long? = 0,
        @Expose
        var billSummary: Long? = 0,
        @Expose
        var billNumber: String? = "",
        @Expose
        var billSign: String? = "",
        @Expose
        var mst: String? = "",
        @Expose
        var billDate: String? = "",
        @Expose
        var department: String? = "",
        @Expose
        var billAddress: String? = ""
)
