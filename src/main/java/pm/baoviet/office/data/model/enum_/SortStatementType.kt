/*
 * Gives five statement sort choices the codes 0 to 4, with KHONG as 0.
 */
package pm.baoviet.office.data.model.enum_

enum class SortStatementType(val type: Int) {
    KHONG(0),
    SO_TO_TRINH(1),
    TEN_TO_TRINH(2),
    NGAY_TRINH(3),
    DO_KHAN(4);

    companion object {
        /**
         * Returns the constant for the code, or null for null or for a code below 0 or above 4.
         */
        fun valueOf(value: Int?): SortStatementType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }
    }
}
