/*
 * Describes a benefit record for Gson mapping, keeping snake_case property names and giving every
 * property a default.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * As a data class it gets equality, copy and componentN over all nineteen properties. The ids
 * default to 1, amount and openDetail to 0, and strings to empty, though strings may still be set
 * to null. The money totals other than amount are held as strings.
 */
data class BenefitModel(
        @Expose var id: Int = 1,
        @Expose var parent_id: Int = 1,
        @Expose var user_id: Int = 1,
        @Expose var user_name: String? = "",
        @Expose var department_id: Int = 1,
        @Expose var department_name: String? = "",
        @Expose var amount: Int = 0,
        @Expose var openDetail: Int = 0,
        @Expose var payment_method: String? = "",
        @Expose var account_number: String? = "",
        @Expose var bank_name: String? = "",
        @Expose var bvsysdate: String? = "",
        @Expose var date_from: String? = "",
        @Expose var date_to: String? = "",
        @Expose var note: String? = "",
        @Expose var invoice_amount: String? = "",
        @Expose var allocated_amount: String? = "",
        @Expose var advance_amount: String? = "",
        @Expose var total_amount: String? = "")
