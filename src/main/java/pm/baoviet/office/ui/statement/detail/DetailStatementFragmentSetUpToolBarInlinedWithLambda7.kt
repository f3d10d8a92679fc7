/*
 * Callback that calls save on the fragment with "Chỉ đạo"; unlike the sibling callbacks, its
 * constructor takes no toolbar.
 */
package pm.baoviet.office.ui.statement.detail

import androidx.fragment.app.FragmentActivity

internal class DetailStatementFragmentSetUpToolBarInlinedWithLambda7(private val activity: FragmentActivity, private val fragment: DetailStatementFragment) : () -> Unit {
    override fun invoke() {
        fragment.save("Chỉ đạo")
    }
}
