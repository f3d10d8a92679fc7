/*
 * Opens the group business search panel when the field gains focus and the panel is hidden. It
 * resets both page counters and starts an empty-text user search tagged with
 * REQUEST_CODE_SEARCH_USER_GROUP.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View

import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda4(
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus events while the panel is already visible do nothing, so reopening never restarts
        // the search.
        if (binding.searchDanhSachDoan.root.visibility != View.VISIBLE) {
            if (hasFocus) {
                binding.searchDanhSachDoan.root.visibility = View.VISIBLE
                fragment.contactDanhSachDoanPage = 0
                fragment.pageUserGroupSearch = 0
                fragment.createStatementFagViewModel.searchUserByName("", fragment.pageUserGroupSearch, CreateStatementFagFragment.REQUEST_CODE_SEARCH_USER_GROUP)
            }
        }
    }

}
