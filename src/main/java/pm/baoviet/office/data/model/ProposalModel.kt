/*
 * Groups a proposal's optional sections with the step it has reached.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import pm.baoviet.office.data.model.enum_.ProposalStep

/**
 * Every argument has a default, so ProposalModel() gives an empty proposal at ProposalStep.NONE;
 * not being a data class, it compares by reference.
 */
class ProposalModel(
    @Expose
    var content: ContentModel? = null, // content of this proposal
    @Expose
    var advance: AdvanceModel? = null,
    @Expose
    var bill: BillModel? = null,
    @Expose
    var payment: PaymentModel? = null,
    @Expose
    var beneficiary: BeneficiaryModel? = null,
    @Expose
    var submission: SubmissionModel? = null,
    @Expose
    var proposalStep: ProposalStep = ProposalStep.NONE
)
