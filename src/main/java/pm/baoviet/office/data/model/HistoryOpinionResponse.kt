/*
 * Gson model of the opinion-history answer: status and message at the top, then a list of rows.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * The opinions given on a survey, newest as the server orders them.
 */
class HistoryOpinionResponse(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: ArrayList<HistoryOpinionModel>? = null
) {
    /**
     * Each row is one recorded action, and all its fields, such as date, user and filePath, are
     * nullable strings.
     */
    class HistoryOpinionModel(
        @Expose var dateChange: String? = null,
        @Expose var action: String? = null,
        @Expose var userName: String? = null,
        @Expose var position: String? = null,
        @Expose var vote: String? = null,
        @Expose var note: String? = null,
        @Expose var filePath: String? = null
    )
}
