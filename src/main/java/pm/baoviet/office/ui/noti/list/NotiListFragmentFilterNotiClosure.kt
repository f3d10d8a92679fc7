/*
 * Turns each emitted CharSequence into a String for RxJava operators further down the chain.
 */
package pm.baoviet.office.ui.noti.list

import io.reactivex.functions.Function

internal object NotiListFragmentFilterNotiClosure: Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return (t.toString())
    }
}
