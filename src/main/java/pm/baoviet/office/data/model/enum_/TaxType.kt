/*
 * Tax kinds (no tax, 5%, 10%), each with an integer code. Gson reads and writes each constant as
 * the string of its code, and valueOf maps a nullable code back to a constant.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

/**
 * Loại thuế
 */
enum class TaxType(private val type: Int) {
    /**
     * Không thuế
     */
    @SerializedName(value = "0")
    KHONG_THUE(0),

    /**
     * 5%
     */
    @SerializedName(value = "1")
    PERCENT_5(1),

    /**
     * 10%
     */
    @SerializedName(value = "2")
    PERCENT_10(2);

    fun getType(): Int {
        return this.type
    }

    companion object {
        /**
         * Scans every constant in turn, so a null or unknown code, such as 3, returns null instead
         * of throwing.
         */
        fun valueOf(value: Int?): TaxType? {
            for (signatureType in values()) {
                if (value != null && signatureType.getType() == value) return signatureType
            }
            return null
        }
    }
}
