/*
 * Maps invoice codes 1 to 4 to constants; Gson reads them from their string names.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class InvoiceType(
    val type: Int
) {
    @SerializedName("1")
    VE_TAU_XE_MAY_BAY(1),

    @SerializedName("2")
    CUOC_TAXI(2),

    @SerializedName("3")
    TIEN_PHONG_NGHI(3),

    @SerializedName("4")
    KHAC(4);

    companion object {
        /**
         * Scans values(); null input or a code outside 1 to 4, including 0, gives null.
         */
        fun valueOf(value: Int?): InvoiceType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

    }

}
