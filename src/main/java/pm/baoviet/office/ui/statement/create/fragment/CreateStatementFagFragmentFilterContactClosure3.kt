/*
 * RxJava mapper that converts each incoming CharSequence into a String by calling toString on it.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Function

internal object CreateStatementFagFragmentFilterContactClosure3 : Function<CharSequence, String> {
  override fun apply(it: CharSequence): String = it.toString()
}
