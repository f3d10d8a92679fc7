/*
 * Hides the keyboard, clears focus and closes the accept-vacation search panel on click. On the
 * next handler turn, it replaces content.listUserCongTac with the people picked in
 * userAcceptSelectedAdapter and shows that list in listUserAcceptAdapter.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda3 (
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            hideKeyboard()
            requireActivity().currentFocus?.clearFocus()
            binding.searchUserAcceptVacation.root.visibility = View.GONE
            handler.post(object  : Runnable{
                override fun run() {
                    binding.editUserAcceptVacation.text?.clear()
                    content.listUserCongTac?.clear()
                    content.listUserCongTac?.addAll(userAcceptSelectedAdapter?.currentList?.map { it.convertToContactUser() }?: arrayListOf())
                    listUserAcceptAdapter?.setData(content.listUserCongTac ?: arrayListOf())
                }
            })
        }
    }
}
