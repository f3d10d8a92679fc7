/*
 * Screen for searching check-in locations and picking one. updateUI makes the fragment the
 * ViewModel's navigator, loads every location with an empty query, and reloads on each edit of the
 * search field. Results return through showListDataAddress into the adapter. A tapped row posts an
 * event that opens CheckinLocationFragment with the chosen location in a bundle, and an
 * EventCloseFragment received over EventBus closes this screen.
 */
package pm.baoviet.office.ui.checkin.selectLocation

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.InforLocation
import pm.baoviet.office.databinding.FragmentSelectLocationBinding
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInActivity
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.event.EventCloseFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class SelectLocationFragment :
    BaseFragment<FragmentSelectLocationBinding, SelectLocationViewModel>(), SelectLocationNavigator {
    private val mViewModel: SelectLocationViewModel by viewModel()
    private lateinit var selectLocationAddressAdapter: SelectLocationAddressAdapter
    override fun getViewModel(): SelectLocationViewModel = mViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must run before initView, because initView calls the ViewModel at once and the ViewModel
        // reports back through this navigator.
        mViewModel.navigator = this
        initView()
        setToolbar()
    }

    /**
     * Both host activities get the same toolbar setup; any other host leaves the toolbar
     * untouched.
     */
    private fun setToolbar() {
        if (activity is MainActivity) {
            val toolbar = (activity as MainActivity).findViewById<CommonToolbar>(R.id.toolbar)
            (activity as MainActivity).setUpToolbarToBack(true)
            toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
            toolbar.setTitleText(R.string.timekeeping)
            toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))
        }
        if (activity is CheckInActivity) {
            val toolbar = (activity as CheckInActivity).findViewById<CommonToolbar>(R.id.toolbar)
            (activity as CheckInActivity).setUpToolbarToBack(true)
            toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
            toolbar.setTitleText(R.string.timekeeping)
            toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so close events arrive for the fragment's
        // whole life, including while its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        selectLocationAddressAdapter = SelectLocationAddressAdapter()
        binding!!.recyclerAddress.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerAddress.adapter = selectLocationAddressAdapter
        // Tells the RecyclerView that changes to its items do not change its own size.
        binding!!.recyclerAddress.setHasFixedSize(true)
        selectLocationAddressAdapter.setOnItemClickListener(object : SelectLocationAddressAdapter.OnItemClickListener {
            override fun onClickSelectInfo(position: Int, item: InforLocation) {
                val bundle = Bundle()
                // The chosen item is stored under the key "InforLocation", and anything reading
                // this bundle has to use the same key.
                bundle.putParcelable("InforLocation", item)
                postNormal(EventNextFragmentTask(CheckinLocationFragment::class.java, bundle, true))
            }
        })

        // An empty query asks for the full list, and in the ViewModel it also shows the loading
        // dialog.
        mViewModel.getListAddressCheckin("")

        binding!!.edtSearAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after every keystroke, so each character starts its own request; clearing
                // the field sends an empty query, which shows the dialog again.
                mViewModel.getListAddressCheckin(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }

    override fun getBindingVariable(): Int = 28

    override fun getLayoutId(): Int = R.layout.fragment_select_location

    override fun showListDataAddress(data: MutableList<InforLocation>?) {
        // A null result clears the rows.
        selectLocationAddressAdapter.setData(data)
    }

    @Subscribe
    fun onEventCloseFragment(eventCloseFragment: EventCloseFragment) {
        if (eventCloseFragment.isClose) {
            // Back navigation waits 100 ms on a Handler bound to the thread that delivered the
            // event, so it does not run inside the event callback itself.
            Handler().postDelayed({
                onBackPressed()
            }, 100)
        }
    }
}
