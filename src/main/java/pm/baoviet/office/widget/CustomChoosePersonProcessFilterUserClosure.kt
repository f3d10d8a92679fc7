/*
 * An Rx Function that turns each incoming CharSequence into its String form.
 */
package pm.baoviet.office.widget

import io.reactivex.functions.Function

internal object CustomChoosePersonProcessFilterUserClosure: Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
