/*
 * Carries a proposal's type, fee type, name, basis, summary and detail text and an optional
 * business part; text defaults to empty, the rest to null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.ProposalType
import java.io.Serializable

/**
 * Serializable means the enum and BusinessModel types must also be serializable when this object
 * is serialized.
 */
class ContentModel(
    @Expose var proposalType: ProposalType? = null,
    @Expose var feeType: FeeType? = null,
    @Expose var proposalName: String = "",
    @Expose var basis: String = "",
    @Expose var summaryContent: String = "",
    @Expose var detailContent: String = "",
    @Expose var business: BusinessModel? = null
) : Serializable
