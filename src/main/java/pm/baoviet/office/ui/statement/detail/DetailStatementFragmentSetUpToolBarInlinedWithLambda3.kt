/*
 * Zero-argument callback that calls save on the fragment with " Cán bộ ý kiến", leading space
 * included, the same string Lambda10 passes.
 */
package pm.baoviet.office.ui.statement.detail

import androidx.fragment.app.FragmentActivity
import pm.baoviet.office.widget.CommonToolbar

internal class DetailStatementFragmentSetUpToolBarInlinedWithLambda3(private val toolbar: CommonToolbar, private val activity: FragmentActivity, private val fragment: DetailStatementFragment) : () -> Unit {
    override fun invoke() {
        fragment.save(" Cán bộ ý kiến")
    }
}
