/*
 * Maps any CharSequence to its String form as a stateless RxJava Function singleton.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.functions.Function

internal object MultiSelectDialogDemoDataTestClosure : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
