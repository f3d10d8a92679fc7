/*
 * Maps payment method codes 0 and 1 to constants, for Gson and for list positions.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class HinhThucThanhToan(
    val type: Int
) {
    @SerializedName("0")
    BAO_VIET_PAY(0),

    @SerializedName("1")
    TIEN_MAT(1);

    companion object {
        /**
         * Returns null for null input or for any code other than 0 or 1.
         */
        fun valueOf(value: Int?): HinhThucThanhToan? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position equals the code; null yields -1, which lies outside any valid index.
         */
        fun positionOf(value: HinhThucThanhToan?): Int {
            return when (value) {
                BAO_VIET_PAY -> 0
                TIEN_MAT -> 1
                else -> -1
            }
        }

    }
}
