/*
 * Dialog that shows one message taken from its arguments and closes when its view model asks it to
 * through the navigator.
 */
package pm.baoviet.office.ui.dialog.info

import android.os.Bundle

import com.utils.ext.argument

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.InfoDialogBinding

class InfoDialog : BaseDialogAndroidX<InfoDialogBinding, InfoDialogViewModel>(),
    InfoDialogNavigator {

    private val infoDialogViewModel by viewModel<InfoDialogViewModel>()

    /**
     * Read from the "MSG_INFO" argument; if that key is absent, the shown text falls back to an
     * empty string.
     */
    private val contentMsg by argument("MSG_INFO", "")

    override fun getViewModel(): InfoDialogViewModel {
        return infoDialogViewModel
    }

    override fun getBindingVariable(): Int = 67

    override fun getLayoutId(): Int = R.layout.info_dialog

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is registered before anything else so the close action always has a
        // target.
        infoDialogViewModel.setNavigator(this)
        binding.tvConfirmDialog.text = contentMsg
    }

    override fun close() {
        dismissAllowingStateLoss()
    }
}
