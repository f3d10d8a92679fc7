/*
 * Shows which notification channel the user has chosen by checking one radio button from the
 * stored user config. In updateUI the fragment registers itself as the view model's navigator,
 * reads the user config, and maps its setNotify code to a radio button. Saving a new choice
 * happens in SettingNotificationViewModel.onChangeRadioButton, not here. If there is no config, or
 * the code is outside 1 to 4, this code checks no button.
 */
package pm.baoviet.office.ui.setting.notification

import android.os.Bundle

import com.utils.Logger

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.databinding.FragmentSettingNotificationBinding
import pm.baoviet.office.ui.setting.setting.SettingNotificationNavigator

class SettingNotificationFragment : BaseFragment<FragmentSettingNotificationBinding, SettingNotificationViewModel>(), SettingNotificationNavigator {


    override fun getViewModel(): SettingNotificationViewModel {

        return settingNotificationViewModel
    }

    override fun getBindingVariable(): Int {

        // data binding variable id of the layout's view model
        return 111
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_setting_notification
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Registered before the config read so that view model callbacks during this screen's life
        // reach this fragment.
        settingNotificationViewModel.navigator = this
        val userConfig: UserConfig? = settingNotificationViewModel.getUserConfig()
        // A null config leaves every radio button in its layout default state.
        if(userConfig != null){
            // 1: app, 2: e-mail, 3: app and e-mail, 4: no notification
            when(userConfig.setNotify){
                1 ->{
                    binding!!.radGetNotifyViaApp.isChecked = true
                }
                2 ->{
                    binding!!.radGetNotifyViaEmail.isChecked = true
                }
                3 ->{
                    binding!!.radGetNotifyViaBothAppEmail.isChecked = true
                }
                4 ->{
                    binding!!.radNo.isChecked = true
                }
            }
        }
    }

    /**
     * Resolved lazily through Koin on first access, which is the getViewModel or updateUI call.
     */
    private val settingNotificationViewModel: SettingNotificationViewModel by viewModel()

    companion object {
        val logger = Logger.getLogger(SettingNotificationFragment::class.java)
    }
}
