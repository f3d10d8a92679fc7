/*
 * Maps security level codes 1 to 3 to constants, with lookups by code and by list position.
 */
package pm.baoviet.office.data.model.enum_

import com.google.gson.annotations.SerializedName

enum class MucDoBaoMat(
    val type: Int
) {
    @SerializedName("1")
    TUYET_MAT(1),

    @SerializedName("2")
    MAT(2),

    @SerializedName("3")
    BINH_THUONG(3);

    companion object {
        /**
         * Returns null for null or for an unmatched code.
         */
        fun valueOf(value: Int?): MucDoBaoMat? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }

        /**
         * The position is the code minus one, so MAT (2) gives 1; null gives 2, the BINH_THUONG
         * position.
         */
        fun positionOf(value: MucDoBaoMat?): Int {
            return when (value) {
                TUYET_MAT -> 0
                MAT -> 1
                BINH_THUONG -> 2
                else -> 2
            }
        }

    }

}
