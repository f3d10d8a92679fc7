/*
 * Performs the same mapping as its sibling: each emitted character sequence becomes a String.
 */
package pm.baoviet.office.ui.proposal.submission

import io.reactivex.functions.Function

internal object ProposalSubmissionFragmentInitApproverClosure3: Function<CharSequence, String> {
    override fun apply(text: CharSequence) = text.toString()
}
