/*
 * Shows the start screen setting by checking the radio button that matches the stored user config.
 * updateUI makes the fragment the navigator, reads the config from the view model and maps
 * setFirstView codes 1 to 4 onto the dashboard, group task list, my task list and create group
 * task buttons. A null config or any other code leaves the buttons as the layout set them.
 */
package pm.baoviet.office.ui.setting.homescreen

import android.os.Bundle

import com.utils.Logger

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentSettingHomeScreenBinding

class SettingHomeScreenFragment : BaseFragment<FragmentSettingHomeScreenBinding, SettingHomeScreenViewModel>(), SettingHomeScreenNavigator {

    private val settingHomeScreenViewModel: SettingHomeScreenViewModel by viewModel()

    override fun getViewModel(): SettingHomeScreenViewModel = settingHomeScreenViewModel

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.fragment_setting_home_screen

    override fun updateUI(savedInstanceState: Bundle?) {
        settingHomeScreenViewModel.navigator = this
        val userConfig = settingHomeScreenViewModel.getUserConfig()
        userConfig?.let {
            // These codes match those written by SettingHomeScreenViewModel.onChangeRadioButton.
            // For example, a stored 3 checks the my task list button.
            when (it.setFirstView) {
                1 -> binding!!.radScreenDashboard.isChecked = true
                2 -> binding!!.radGroupTaskListScreen.isChecked = true
                3 -> binding!!.radMyTaskListScreen.isChecked = true
                4 -> binding!!.radCreateGroupTaskScreen.isChecked = true
            }
        }
    }

    companion object {
        val logger = Logger.getLogger(SettingHomeScreenFragment::class.java)
    }
}
