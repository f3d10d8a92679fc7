/*
 * Gson model of one proposal: its id, number and name.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class Proposal(
    @Expose var id: Long? = null,
    @Expose var proposalNumber: String? = null,
    @Expose var proposalName: String? = null
)
