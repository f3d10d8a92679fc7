/*
 * Holds a reply whose nullable payload is typed as the request model RequestPaymentProposal, with
 * two extra integers, optional and optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.request.RequestPaymentProposal

data class BVResponseDetailBenefit(
    @Expose  var status: Int,
    @Expose  var message: String,
    @Expose var data: RequestPaymentProposal?,
    @Expose var optional: Int,
    @Expose var optional1: Int
)
