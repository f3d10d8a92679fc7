/*
 * Lets the user edit a message text taken from the dialog arguments and reports the result through
 * EditMessageListener. EditMessageViewModel forwards accept and cancel to this dialog, which
 * updateUI sets as navigator. Each action reports to the listener once and then dismisses the
 * dialog.
 */
package pm.baoviet.office.ui.dialog.editmessage

import android.os.Bundle
import com.utils.ext.argument
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogEditMessageBinding

class EditMessageDialog : BaseDialogAndroidX<DialogEditMessageBinding, EditMessageViewModel>(), EditMessageNavigator {

    private val editMessageViewModel: EditMessageViewModel by viewModel()
    private val messageContent by argument("KEY_MESSAGE_CONTENT", "")
    /**
     * Should be set before either button is pressed; if it is null, e.g. after the dialog is
     * re-created, the result is not reported.
     */
    var editMessageListener: EditMessageListener? = null

    override fun getViewModel(): EditMessageViewModel = editMessageViewModel

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.dialog_edit_message

    override fun updateUI(savedInstanceState: Bundle?) {
        editMessageViewModel.setNavigator(this)
        // Fills the field once per updateUI call, so the edit starts from the passed text.
        binding.edtMessage.setText(messageContent)
    }

    override fun onCancel() {
        // Cancel reports an empty string, so a listener cannot tell it apart from accepting an
        // emptied field.
        editMessageListener?.editMessageListener("")
        dismissAllowingStateLoss()
    }

    override fun onAccept() {
        // Reads the field at the moment of acceptance.
        editMessageListener?.editMessageListener(binding.edtMessage.text.toString())
        dismissAllowingStateLoss()
    }

    interface EditMessageListener {
        fun editMessageListener(message: String)
    }
}
