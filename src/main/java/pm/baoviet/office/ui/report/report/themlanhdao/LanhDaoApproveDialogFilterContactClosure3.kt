/*
 * Maps each incoming CharSequence to its String form through toString, for use in RxJava chains.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.functions.Function

internal object LanhDaoApproveDialogFilterContactClosure3 : Function<CharSequence, String> {
    override fun apply(inputTextChanges: CharSequence): String {
        return inputTextChanges.toString()
    }
}
