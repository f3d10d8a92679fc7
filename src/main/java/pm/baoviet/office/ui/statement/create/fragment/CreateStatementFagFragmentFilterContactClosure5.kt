/*
 * RxJava Function turning every emitted CharSequence into a String, so later operators receive
 * plain text.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Function

internal object CreateStatementFagFragmentFilterContactClosure5 : Function<CharSequence, String> {
  override fun apply(it: CharSequence): String = it.toString()
}
