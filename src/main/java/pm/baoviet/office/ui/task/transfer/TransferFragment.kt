/*
 * Drives the transfer form in three steps. updateUI reads the task arguments and wires two
 * single-choice selectors. save checks the form and the connection before asking TransferViewModel
 * to send a TaskExecutionVM, and the navigator callbacks report the outcome. The executor selector
 * stays disabled until a department is chosen and is cleared on every department change. After a
 * success the fragment posts EventBus events rather than navigating itself.
 */
package pm.baoviet.office.ui.task.transfer

import android.os.Bundle

import com.utils.ext.isConnectedInternet

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.TaskExecutionVM
import pm.baoviet.office.databinding.FragmentTransferBinding
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadFilterSplit
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.widget.CustomMultiSelect

/**
 * Hands a task ("taskId" and "TASK" arguments) over from the signed-in user to another executor:
 * first the execution department, then a user of it who may take the task, and the emails of the
 * directors to notify. The Done button (save) sends the request.
 */
class TransferFragment : BaseFragment<FragmentTransferBinding, TransferViewModel>(), TransferNavigator {

    private val transferViewModel: TransferViewModel by viewModel()
    /**
     * Stays -1 until a numeric taskId argument is read; both selectors receive it as it is.
     */
    private var taskId = -1
    /**
     * Read from IS_FROM_FILTER_SPLIT; it decides which events are posted after a successful
     * transfer.
     */
    private var isFromFilterSplit = false

    // fragment_transfer binds no variable
    override fun getBindingVariable() = 0

    override fun getLayoutId() = R.layout.fragment_transfer

    override fun getViewModel() = transferViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set first, so the view model's callbacks reach this fragment.
        transferViewModel.setNavigator(this)
        arguments?.apply {
            // A non-numeric taskId throws in toInt; a missing one leaves -1.
            getString("taskId", null)?.let { taskId = it.toInt() }
            isFromFilterSplit = getBoolean("IS_FROM_FILTER_SPLIT", false)
        }

        // The handing-over user is always the signed-in user, shown read-only.
        binding.edtNguoiBanGiao.setText(transferViewModel.getUserName())
        binding.edtNguoiBanGiao.setEditTextEnabled(false)

        binding.multiDonViThucHien.setMultiSelected(false)
        binding.multiDonViThucHien.setTaskId(taskId)
        binding.multiDonViThucHien.setDepartmentType("EXCUTION_IN_TRANSFER")
        binding.multiNguoiThucHien.setMultiSelected(false)
        binding.multiNguoiThucHien.setTaskId(taskId)
        binding.multiNguoiThucHien.setDepartmentType("CHANGEABLE_USER")
        // No executor can be picked before a department is chosen; the listener below enables the
        // selector.
        binding.multiNguoiThucHien.setMultiEnabled(false)
        // A new department clears the executor, who must belong to it.
        binding.multiDonViThucHien.onSelectItemListener = object : CustomMultiSelect.OnSelectItemListener {
            override fun onSelectSingleItem(multiItem: MultiItem?) {
                binding.multiNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                if (multiItem != null) {
                    binding.multiNguoiThucHien.setDepartmentId(multiItem.id)
                    binding.multiNguoiThucHien.setMultiEnabled(true)
                } else {
                    // A cleared department also resets its own selector's label and locks the
                    // executor selector again.
                    binding.multiDonViThucHien.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
                    binding.multiNguoiThucHien.setMultiEnabled(false)
                }
            }
        }
    }

    override fun save() {
        // Validation comes before the connection check, so a form with errors shows them even when
        // offline.
        val err = checkErr()
        if (err.isNotEmpty()) {
            toast(err)
            return
        }
        if (!isConnectedInternet()) {
            toast(getString(R.string.no_internet_connection))
            return
        }
        // The result arrives later in taskExecutionSuccess or taskExecutionFailed.
        transferViewModel.taskExecution(taskId, TaskExecutionVM(
            directorEmail = directorEmails(),
            executionDepartmentId = binding.multiDonViThucHien.getMultiSelectedId(),
            executionUserId = binding.multiNguoiThucHien.getMultiSelectedId()
        ))
    }

    /**
     * The emails are typed separated by commas, semicolons or spaces.
     */
    private fun directorEmails(): List<String> =
        binding.cetEmailLanhDao.getText().split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() }

    private fun checkErr(): String {
        // Each missing choice adds its prompt text; an empty joined result means the form passes.
        val err = mutableListOf<String>()
        if (binding.multiDonViThucHien.getSelectedId() == -1) err.add(getString(R.string.chon_donvi_thuchien))
        if (binding.multiNguoiThucHien.getSelectedId() == -1) err.add(getString(R.string.chon_nguoi_thuc_hien))
        // Only the first invalid email is reported, as the typed text itself. Splitting "x; y"
        // gives "x", "" and "y", and the empty piece is dropped before this check. An empty box
        // gives no emails and passes.
        directorEmails().firstOrNull { !isValidEmail(it) }?.let { err.add(it) }
        return err.joinToString("\n")
    }

    override fun taskExecutionSuccess() {
        toast(getString(R.string.msg_transfer_success))
        // A transfer started from the split filter list also asks that list to reload.
        if (isFromFilterSplit) {
            EventBus.getDefault().post(EventReloadFilterSplit())
        }
        // The second argument is true only when the fragment was not opened from the split filter
        // list.
        EventBus.getDefault().post(EventBackFragment(EventConstant.TRANSFER_FRAG, !isFromFilterSplit, "PERSONAL_TASK"))
    }

    override fun taskExecutionFailed(msg: String) {
        // msg is the text TransferViewModel passes on; nothing here clears the form, so the user
        // can try again.
        toast(msg)
    }
}
