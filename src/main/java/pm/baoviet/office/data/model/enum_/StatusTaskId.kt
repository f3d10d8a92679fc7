/*
 * Maps a numeric status from the server to a named constant.
 */
package pm.baoviet.office.data.model.enum_

/**
 * Statement statuses as the lists label them: 1 saved draft, 13 approved, 14 refused, 15 returned.
 * No list labels an archive status; LUU_TRU takes 16.
 */
enum class StatusTaskId(val status: Int) {
    LUU_TEM(1),

    DA_DUYET(13),

    TU_CHOI(14),

    TRA_VE(15),

    LUU_TRU(16);

    companion object {
        /**
         * Searches the constants in order; a null or unknown number, such as 2, yields null.
         */
        fun valueOf(value: Int?): StatusTaskId? = values().firstOrNull { it.status == value }
    }
}
