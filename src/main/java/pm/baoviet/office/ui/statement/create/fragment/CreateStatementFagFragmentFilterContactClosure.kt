/*
 * RxJava Function that maps each emitted CharSequence, such as typed text, to its String form.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Function

internal object CreateStatementFagFragmentFilterContactClosure : Function<CharSequence, String> {
  override fun apply(it: CharSequence): String = it.toString()
}
