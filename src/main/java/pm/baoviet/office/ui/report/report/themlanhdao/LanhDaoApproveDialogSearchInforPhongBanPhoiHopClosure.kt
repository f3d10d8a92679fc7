/*
 * An RxJava Function that turns each incoming CharSequence into a String through toString.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import io.reactivex.functions.Function

internal object LanhDaoApproveDialogSearchInforPhongBanPhoiHopClosure : Function<CharSequence, String> {
    override fun apply(inputTextChanges: CharSequence): String {
        return inputTextChanges.toString()
    }
}
