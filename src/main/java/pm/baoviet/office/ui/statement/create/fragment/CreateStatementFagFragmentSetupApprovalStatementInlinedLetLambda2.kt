/*
 * Opens the new-approver search panel. It seeds userSelectedAdapter with the approvers in
 * adapterUserApprove so they show as selected, then searches all users from the first page.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentSetupApprovalStatementInlinedLetLambda2 (
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.apply {
            binding.searchNewUserApproval.visibility = View.VISIBLE
            // A null approver adapter or list seeds an empty selection rather than keeping the
            // previous one.
            userSelectedAdapter?.submitData(adapterUserApprove?.currentList?.map {it.convertToContactModel()}?: listOf())

            // Resetting the page makes this search and later paging start over at page 0, as the
            // debounced text search does.
            pageSearchApprove = 0
            createStatementFagViewModel.searchUserByName(
                "",
                pageSearchApprove,
                CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_APPROVE
            )
        }
    }

}
