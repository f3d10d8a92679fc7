/*
 * Turns each CharSequence into a String as an RxJava Function, ready for a map step.
 */
package pm.baoviet.office.ui.chat.addpeople

import io.reactivex.functions.Function

internal object AddPeopleFragmentConfigSearchViewClosure : Function<CharSequence, String> {

  override fun apply(charSequence: CharSequence) = charSequence.toString()
}
