/*
 * Maps a CharSequence to its String form through toString, as an RxJava Function.
 */
package pm.baoviet.office.ui.chat.groupinfo

import io.reactivex.functions.Function

internal object GroupInfoFragmentConfigEditableClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
