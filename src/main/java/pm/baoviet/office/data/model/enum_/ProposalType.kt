/*
 * Maps proposal type codes 0 to 2 to constants declared in descending code order.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class ProposalType(
    val type: Int
) {
    @SerializedName("2")
    THANH_TOAN(2),

    @SerializedName("1")
    TAM_UNG(1),

    @SerializedName("0")
    KHONG(0);

    companion object {
        /**
         * Returns null for null or for any code outside 0 to 2.
         */
        fun valueOf(value: Int?): ProposalType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position equals the code regardless of declaration order, so THANH_TOAN gives 2;
         * null gives 1, the TAM_UNG position.
         */
        fun positionOf(value: ProposalType?): Int {
            return when (value) {
                KHONG -> 0
                THANH_TOAN -> 2
                TAM_UNG -> 1
                else -> 1
            }
        }

    }
}
