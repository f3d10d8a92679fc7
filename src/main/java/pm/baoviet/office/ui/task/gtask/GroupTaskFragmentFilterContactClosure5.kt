/*
 * Stateless function object returning the String form of each CharSequence it receives.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.functions.Function

internal object GroupTaskFragmentFilterContactClosure5 : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
