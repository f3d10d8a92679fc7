/*
 * RxJava Function singleton that turns each CharSequence it receives into a String through
 * toString.
 */
package pm.baoviet.office.ui.statement.exchange

import io.reactivex.functions.Function

    object CreateNewGroupFragmentConfigSearchViewClosure : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }
