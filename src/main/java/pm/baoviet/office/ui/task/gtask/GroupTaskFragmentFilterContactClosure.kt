/*
 * Stateless RxJava function that maps each incoming CharSequence to its String form.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.functions.Function

internal object GroupTaskFragmentFilterContactClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
