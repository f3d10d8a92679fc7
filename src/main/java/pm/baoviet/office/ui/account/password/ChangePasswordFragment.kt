/*
 * Checks the change-password form and, if it passes, sends the current and new password to the
 * view model, which reports back through the navigator callbacks. updateUI registers the fragment
 * as navigator, so it must run before any save. On success the fragment shows a toast, hides the
 * keyboard and goes back. On failure it toasts the message the view model passes in.
 */
package pm.baoviet.office.ui.account.password

import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentChangePasswordBinding
import pm.baoviet.office.ui.account.AccountActivity

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding, ChangePasswordViewModel>(),
    ChangePasswordNavigator {
    private val changePasswordViewModel by viewModel<ChangePasswordViewModel>()

    override fun getViewModel(): ChangePasswordViewModel {
        return changePasswordViewModel
    }

    override fun getBindingVariable(): Int {
        return 32
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        changePasswordViewModel.setNavigator(this)
    }

    /**
     * Sets the host's title on each resume. The cast assumes the host is AccountActivity.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            val title = getString(R.string.change_password)
            (it as AccountActivity).updateTitle(title)
        }
    }


    override fun save() {
        if (checkErr().isEmpty()) {
            binding!!.run {
                changePasswordViewModel.save(edtCurrPass.text, edtNewPass.text)
            }
        } else {
            toast(checkErr())
        }
    }

    /**
     * Builds one newline-separated message that lists every empty field. The match check runs only
     * when all three fields are filled, so an empty result means the form is valid.
     */
    private fun checkErr(): String {
        val sb = StringBuilder()

        binding!!.run {
            if (edtCurrPass.text.isEmpty())
                sb.append("Nhập mật khẩu hiện tại").append("\n")

            if (edtNewPass.text.isEmpty())
                sb.append("Nhập mật khẩu mới").append("\n")

            if (edtConfirmPass.text.isEmpty())
                sb.append("Nhập lại mật khẩu mới").append("\n")

            if (sb.isEmpty() && edtNewPass.text != edtConfirmPass.text) {
                sb.append("Mật khẩu không khớp").append("\n")
            }
        }

        // Drops the trailing newline so the toast does not end with a blank line.
        if (sb.length > 2) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString()
    }

    override fun changePassFailed(msg: String) {
        toast(msg)
    }

    override fun changePassSuccess() {
        toast("Thay đổi mật khẩu thành công")
        hideKeyboard()
        onBackPressed()
    }
}
