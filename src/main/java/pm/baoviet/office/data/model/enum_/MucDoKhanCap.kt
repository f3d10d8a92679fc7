/*
 * Maps urgency codes 3, 2 and 1 to constants declared highest first, so list positions run
 * opposite to the codes.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class MucDoKhanCap(
    val type: Int
) {
    @SerializedName("3")
    CAO(3),

    @SerializedName("2")
    TRUNG_BINH(2),

    @SerializedName("1")
    THAP(1);

    companion object {
        /**
         * Returns null for null or for a code other than 1 to 3.
         */
        fun valueOf(value: Int?): MucDoKhanCap? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position is 3 minus the code, so THAP (1) gives 2; null gives 1, the TRUNG_BINH
         * position.
         */
        fun positionOf(value: MucDoKhanCap?): Int {
            return when (value) {
                CAO -> 0
                TRUNG_BINH -> 1
                THAP -> 2
                else -> 1
            }
        }

    }
}
