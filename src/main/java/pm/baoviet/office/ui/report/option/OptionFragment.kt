/*
 * Hosts the option screen: it binds fragment_option through the base fragment and supplies a
 * Koin-injected OptionViewModel. It also registers itself as that view model's navigator, so the
 * view model's search call reaches save, which does nothing here.
 */
package pm.baoviet.office.ui.report.option

import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentOptionBinding

class OptionFragment : BaseFragment<FragmentOptionBinding, OptionViewModel>(), OptionNavigator {

    private val optionViewModel: OptionViewModel by viewModel()

    override fun getViewModel(): OptionViewModel = optionViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // This must run before search is called, because search goes straight to the navigator.
        optionViewModel.setNavigator(this)
    }

    override fun getBindingVariable(): Int = 13

    override fun getLayoutId(): Int = R.layout.fragment_option

    override fun save() {
    }
}
