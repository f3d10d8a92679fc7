/*
 * Opens the follower search panel: it shows the panel, starts a first-page search with an empty
 * query, and preloads the panel's selection list with the followers already in the form.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

internal class CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda1(
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.searchNewUserFollower.visibility = View.VISIBLE
        // The page is reset before the request, so the search below asks for page 0.
        fragment.pageSearchFollower = 0
        fragment.createStatementFagViewModel.searchUserByName(
            "",
            fragment.pageSearchFollower,
            CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_FOLLOWER
        )
        // Each current follower is converted to a contact model; a null adapter or list gives an
        // empty selection.
        fragment.userFollowerSelectedAdapter?.submitData(
            fragment.adapterUserFollower?.getCurrentList()?.map { it.convertToContactModel() }
                .orEmpty())
    }
}
