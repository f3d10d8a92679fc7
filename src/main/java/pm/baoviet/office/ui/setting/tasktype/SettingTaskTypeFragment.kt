/*
 * Shows the stored default task type as a checked radio button when the screen is built. It also
 * registers itself as the navigator of the view model that saves changes to that choice.
 */
package pm.baoviet.office.ui.setting.tasktype

import android.os.Bundle
import com.utils.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentSettingTaskTypeBinding

class SettingTaskTypeFragment : BaseFragment<FragmentSettingTaskTypeBinding, SettingTaskTypeViewModel>(),
    SettingTaskTypeNavigator {

    /**
     * Provided by Koin's viewModel delegate and created on first access.
     */
    private val settingHomeScreenViewModel: SettingTaskTypeViewModel by viewModel()

    override fun getViewModel(): SettingTaskTypeViewModel {
        return settingHomeScreenViewModel
    }

    /**
     * Codes 1 to 4 map to event, meeting schedule, mission and project, the same mapping
     * SettingTaskTypeViewModel writes. Any other code, or a missing config, checks no button here.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        settingHomeScreenViewModel.navigator = this

        settingHomeScreenViewModel.getUserConfig()?.let {
            if (it.setDefaultTaskType == 1) {
                binding!!.radTaskEvent.isChecked = true
            } else if (it.setDefaultTaskType == 2) {
                binding!!.radTaskMeetingSchedule.isChecked = true
            } else if (it.setDefaultTaskType == 3) {
                binding!!.radTaskMission.isChecked = true
            } else if (it.setDefaultTaskType == 4) {
                binding!!.radTaskProject.isChecked = true
            }
        }
    }

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.fragment_setting_task_type
    companion object {
        val logger = Logger.getLogger(SettingTaskTypeFragment::class.java)
    }
}
