package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda4 (
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.apply {
                // The selected adapter is seeded from the people listed each time focus is gained,
                // so earlier picks show as selected and a row deleted from the list does not.
                userAcceptSelectedAdapter?.submitData(listUserAcceptAdapter?.currentList?.map { it.convertToContactModel()
                } ?: listOf())
                binding.searchUserAcceptVacation.root.visibility = View.VISIBLE
                // An empty name starts an unfiltered search; 1010 tags the results for this field.
                createStatementFagViewModel.searchUserByName(
                    "",
                    pageUserAcceptVacation,
                    CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_ACCEPT
                )
            }
        } else {
            binding.searchUserAcceptVacation.root.visibility = View.GONE
        }
    }
}
