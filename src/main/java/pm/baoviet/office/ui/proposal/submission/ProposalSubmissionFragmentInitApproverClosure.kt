/*
 * Turns each emitted character sequence into a String for use in a reactive stream.
 */
package pm.baoviet.office.ui.proposal.submission

import io.reactivex.functions.Function

internal object ProposalSubmissionFragmentInitApproverClosure: Function<CharSequence, String> {
    override fun apply(text: CharSequence) = text.toString()
}
