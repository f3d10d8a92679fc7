/*
 * Gson model pairing one Proposal with an accessEdit flag, each read under its field name.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

import pm.baoviet.office.data.model.Proposal

data class Statement(
    @Expose
    var accessEdit: Boolean,
    @Expose
    var proposals: Proposal
)
