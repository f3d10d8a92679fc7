/*
 * An RxJava Function that maps each CharSequence to its String form through toString and does
 * nothing else.
 */
package pm.baoviet.office.ui.statement.benefit

import io.reactivex.functions.Function

internal object BenefitFragmentSearchInforPhongBanPhoiHopClosure : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }
}
