/*
 * Shows an add-task form whose date field is filled from the fragment arguments, and answers save
 * by opening a confirmation dialog. AddTaskViewModel forwards save here through the navigator,
 * which updateUI assigns.
 */
package pm.baoviet.office.ui.jobcalendar.add

import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentAddTaskBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog

class AddTaskFragment : BaseFragment<FragmentAddTaskBinding, AddTaskViewModel>(), AddTaskNavigator {
    private val addTaskViewModel by viewModel<AddTaskViewModel>()
    override fun getViewModel(): AddTaskViewModel {
        return addTaskViewModel
    }

    override fun getBindingVariable(): Int {
        return 93
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_task
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        addTaskViewModel.navigator = this

        // Without arguments the date field is left untouched; with arguments but no date key, an
        // empty string is passed to setDate.
        arguments?.let {
            val date = it.getString("DATE_THEM_LICH_LV", "")
            binding!!.thoiGianLichLv.setDate(date)
        }
    }

    override fun save() {
        showSaveDialog()
    }

    private fun showSaveDialog() {
        val dialog = ConfirmDialog()
        // The confirmation text travels to the dialog in its arguments under MSG_CONFIRM.
        dialog.arguments = Bundle().apply { putString("MSG_CONFIRM", getString(R.string.confirm_them_lich)) }
        // Shown through childFragmentManager, so the dialog is managed by this fragment rather
        // than the host activity.
        dialog.show(childFragmentManager, "THEM_LICH_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {

            }
        })
    }
}
