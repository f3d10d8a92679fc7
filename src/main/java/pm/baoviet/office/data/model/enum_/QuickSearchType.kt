/*
 * Assigns four quick search targets the codes 0 to 3.
 */
package pm.baoviet.office.data.model.enum_

enum class QuickSearchType(val type: Int) {
    SEARCH_FOR_REPORT(0),
    SEARCH_FOR_GROUP_TASK(1),
    SEARCH_FOR_MY_TASK(2),
    SEARCH_FOR_STATEMENT(3);

    companion object {
        /**
         * Scans by code; null or a code outside 0 to 3 returns null.
         */
        fun valueOf(value: Int?): QuickSearchType? {
            for (type in values()) {
                if (value != null && type.type == value) {
                    return type
                }
            }
            return null
        }
    }
}
