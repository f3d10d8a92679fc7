/*
 * Turns any CharSequence into its String form, for use as an RxJava mapping function.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import io.reactivex.functions.Function

internal object SplitGroupFragmentFilterContactClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
