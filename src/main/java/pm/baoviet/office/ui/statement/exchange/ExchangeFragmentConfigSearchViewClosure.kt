/*
 * An RxJava Function that maps any CharSequence to its String form through toString.
 */
package pm.baoviet.office.ui.statement.exchange

import io.reactivex.functions.Function

internal object ExchangeFragmentConfigSearchViewClosure : Function<CharSequence, String> {
    override fun apply(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
