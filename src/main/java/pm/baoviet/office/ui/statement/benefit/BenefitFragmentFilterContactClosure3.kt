/*
 * Works the same way as the other filter closure: an RxJava Function returning the CharSequence's
 * toString value.
 */
package pm.baoviet.office.ui.statement.benefit

import io.reactivex.functions.Function

internal object BenefitFragmentFilterContactClosure3 : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
