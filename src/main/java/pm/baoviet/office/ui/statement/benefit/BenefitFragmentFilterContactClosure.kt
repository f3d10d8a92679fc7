/*
 * An RxJava mapping function that turns each CharSequence into a String by calling toString.
 */
package pm.baoviet.office.ui.statement.benefit

import io.reactivex.functions.Function

internal object BenefitFragmentFilterContactClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
