/*
 * Turns each emitted CharSequence into a String for the group setup stream.
 */
package pm.baoviet.office.ui.proposal.content

import io.reactivex.functions.Function

internal object ProposalContentFragmentSetUpGroupClosure2 : Function<CharSequence, String> {
    override fun apply(it: CharSequence) = it.toString()
}
