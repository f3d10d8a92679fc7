/*
 * Turns each emitted CharSequence into a String for the address search stream.
 */
package pm.baoviet.office.ui.proposal.content

import io.reactivex.functions.Function

internal object ProposalContentFragmentSearchAddressClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence) = it.toString()
}
