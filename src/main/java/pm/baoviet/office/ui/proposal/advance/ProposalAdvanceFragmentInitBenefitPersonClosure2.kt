/*
 * An RxJava Function that maps any CharSequence to its String form via toString.
 */
package pm.baoviet.office.ui.proposal.advance

import io.reactivex.functions.Function

internal object ProposalAdvanceFragmentInitBenefitPersonClosure2 : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
