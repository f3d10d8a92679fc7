/*
 * Hosts the trade task screen: the fragment gets its view model from Koin, registers itself as
 * that model's navigator, and supplies the layout and binding variable that BaseFragment needs.
 */
package pm.baoviet.office.ui.jobcalendar.trade

import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentTradeTaskBinding

class TradeTaskFragment :
    BaseFragment<FragmentTradeTaskBinding, TradeTaskViewModel>(), TradeTaskNavigator {

    private val tradeTaskViewModel: TradeTaskViewModel by viewModel()

    override fun updateUI(savedInstanceState: Bundle?) {
        // Registering the fragment as navigator lets the view model call back into this screen
        // through TradeTaskNavigator.
        tradeTaskViewModel.setNavigator(this)

    }

    override fun getViewModel(): TradeTaskViewModel {
        return tradeTaskViewModel
    }

    override fun getBindingVariable(): Int {
        return 9
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_task
    }
}
