/*
 * Confirms the group business selection. It copies the selected adapter's items, converted to
 * contact users, into content.listUserCongTac and refreshes the displayed list. It then clears the
 * search text, drops focus and hides the search panel.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View

import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda6(
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The list is cleared before the add, so the confirmed picks replace earlier ones. With no
        // selected adapter or list, it ends empty.
        fragment.content.listUserCongTac?.clear()
        fragment.content.listUserCongTac?.addAll(fragment.userGroupBusinessSelectedAdapter?.currentList?.map {
            it.convertToContactUser()
        } ?: emptyList())
        // notify to List
        fragment.listGroupBusinessAdapter?.setData(fragment.content.listUserCongTac ?: arrayListOf())
        binding.edtListGroupBusiness.text?.clear()
        // hide Keyboard
        fragment.apply {
            hideKeyboard()
            requireActivity().currentFocus?.clearFocus()
        }
        // hide SearchView
        binding.searchDanhSachDoan.root.visibility = View.GONE
    }
}
