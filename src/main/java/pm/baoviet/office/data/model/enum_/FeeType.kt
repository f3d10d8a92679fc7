/*
 * Maps fee codes 0 to 2 to constants, both through Gson string names and through the companion's
 * lookup helpers.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class FeeType(
    val type: Int
) {
    @SerializedName("2")
    CHI_PHI_KHAC(2),

    @SerializedName("1")
    CONG_TAC(1),

    @SerializedName("0")
    KHONG(0);

    companion object {
        /**
         * Overloads the built-in valueOf(String) with an Int? parameter, and returns null for null
         * or an unmatched code such as 5.
         */
        fun valueOf(value: Int?): FeeType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position equals the code; null falls back to 1, the CONG_TAC position.
         */
        fun positionOf(value: FeeType?): Int {
            return when (value) {
                KHONG -> 0
                CONG_TAC -> 1
                CHI_PHI_KHAC -> 2
                else -> 1
            }
        }

    }

}
