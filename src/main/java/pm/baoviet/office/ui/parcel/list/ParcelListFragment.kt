/*
 * Registers itself as its view model's navigator, then gives the parcel list a vertical
 * LinearLayoutManager and a new ParcelListAdapter.
 */
package pm.baoviet.office.ui.parcel.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentParcelListBinding
import pm.baoviet.office.ui.parcel.list.adapter.ParcelListAdapter

/**
 * One page of the parcel list; its rows are placeholders.
 */
class ParcelListFragment : BaseFragment<FragmentParcelListBinding, ParcelListViewModel>(),
    ParcelListNavigator {
    private val parcelListViewModel: ParcelListViewModel by viewModel()

    override fun getViewModel() = parcelListViewModel
    override fun getLayoutId() = R.layout.fragment_parcel_list
    override fun getBindingVariable() = 136

    override fun updateUI(savedInstanceState: Bundle?) {
        parcelListViewModel.setNavigator(this)
        binding!!.rcvBuuPham.layoutManager = LinearLayoutManager(context)
        // The fragment keeps no reference to this adapter, so the rows come from ParcelListAdapter
        // alone.
        binding!!.rcvBuuPham.adapter = ParcelListAdapter()
    }
}
