/*
 * Hosts the create-group-contact screen: Koin supplies its view model, updateUI registers the
 * fragment as that view model's navigator, and getLayoutId and getBindingVariable tell
 * BaseFragment what to inflate and bind.
 */
package pm.baoviet.office.ui.groupcontact.create

import android.os.Bundle
import com.utils.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentSettingHomeScreenBinding

class CrateGroupContactFragment : BaseFragment<FragmentSettingHomeScreenBinding, CreateGroupContactViewModel>(),
    CreateGroupContactNavigator {
    private val settingHomeScreenViewModel: CreateGroupContactViewModel by viewModel()
    override fun getViewModel(): CreateGroupContactViewModel {
        return settingHomeScreenViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // setNavigator gives the view model this fragment to call back, though
        // CreateGroupContactNavigator declares no methods.
        settingHomeScreenViewModel.setNavigator(this)
    }

    override fun getBindingVariable(): Int {
        return 111
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_home_screen
    }

    companion object {
        val logger: Logger = Logger.getLogger(CrateGroupContactFragment::class.java)
    }
}
