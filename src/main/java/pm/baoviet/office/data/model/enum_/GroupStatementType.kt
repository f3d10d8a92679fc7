/*
 * Gives three group statement kinds the integer codes 0 to 2, with a reverse lookup.
 */
package pm.baoviet.office.data.model.enum_

enum class GroupStatementType(val type: Int) {
    AWAITING_STATEMENT(0),
    ALL_DEPARTMENT_STATEMENT(1),
    COMBINE_DEPARTMENT_STATEMENT(2);

    companion object {
        /**
         * Scans values() in declaration order; null or any code outside 0 to 2 returns null.
         */
        fun valueOf(value: Int?): GroupStatementType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }
    }
}
