/*
 * Maps invitation reply codes 1 to 4 to constants, for Gson and for list positions.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class StateInvite(val type: Int) {
    @SerializedName("1")
    CO_THAM_GIA(1),

    @SerializedName("2")
    KHONG_THAM_GIA(2),

    @SerializedName("3")
    CO_THE_THAM_GIA(3),

    @SerializedName("4")
    CHUA_PHAN_HOI(4);

    companion object {
        /**
         * Returns null for null or for a code outside 1 to 4.
         */
        fun valueOf(value: Int?): StateInvite? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position is the code minus one, so CHUA_PHAN_HOI (4) gives 3; null gives -1, which
         * matches no position.
         */
        fun positionOf(value: StateInvite?): Int {
            return when (value) {
                CO_THAM_GIA -> 0
                KHONG_THAM_GIA -> 1
                CO_THE_THAM_GIA -> 2
                CHUA_PHAN_HOI -> 3
                else -> -1
            }
        }
    }
}
