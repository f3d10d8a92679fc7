/*
 * An RxJava Function that turns each CharSequence it receives, such as edited text, into a String.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.functions.Function

internal object LanhDaoApproveDialogFilterContactClosure : Function<CharSequence, String> {
    override fun apply(inputTextChanges: CharSequence): String {
        return inputTextChanges.toString()
    }
}
