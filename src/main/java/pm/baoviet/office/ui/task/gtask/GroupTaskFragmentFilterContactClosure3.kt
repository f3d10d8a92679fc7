/*
 * Singleton RxJava mapper that turns any CharSequence into a String via toString.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.functions.Function

internal object GroupTaskFragmentFilterContactClosure3 : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
