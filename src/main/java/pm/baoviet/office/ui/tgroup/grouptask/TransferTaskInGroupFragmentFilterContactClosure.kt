/*
 * RxJava Function that turns each emitted CharSequence into a String with toString, so later
 * operators get String values.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import io.reactivex.functions.Function

internal object TransferTaskInGroupFragmentFilterContactClosure : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
