/*
 * Zero-argument callback whose invoke calls save on the held fragment with "Chỉ đạo", the same
 * label Lambda2, Lambda7 and Lambda9 pass.
 */
package pm.baoviet.office.ui.statement.detail

import androidx.fragment.app.FragmentActivity
import pm.baoviet.office.widget.CommonToolbar

internal class DetailStatementFragmentSetUpToolBarInlinedWithLambda5(private val toolbar: CommonToolbar, private val activity: FragmentActivity, private val fragment: DetailStatementFragment) : () -> Unit {
    override fun invoke() {
        fragment.save("Chỉ đạo")
    }
}
