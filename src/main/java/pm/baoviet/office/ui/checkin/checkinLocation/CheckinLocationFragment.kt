/*
 * Shows a map check-in screen. It reads a target place from its arguments and passes the place and
 * its radius to an embedded map fragment. The check-in button is enabled only while the map
 * reports the device is within range and not on a mock provider. Pressing the button posts an
 * event that carries the place and the last known location to open the camera step. The map-ready
 * callback reads the parsed fields when it runs, not when it is registered, so updateUI can parse
 * arguments after initView. The fragment stays subscribed to close events from onCreate to
 * onDestroy.
 */
package pm.baoviet.office.ui.checkin.checkinLocation

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.InforLocation
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.databinding.FragmentCheckinLocationBinding
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinFragment
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInActivity
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.event.EventCloseFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.googlemaps.GoogleMaps
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class CheckinLocationFragment : BaseFragment<FragmentCheckinLocationBinding, CheckinLocationViewModel>(), CheckinLocationNavigator {

    private val mViewModel: CheckinLocationViewModel by viewModelByClass(CheckinLocationViewModel::class)
    /**
     * Replaced in initView by the child fragment it finds, or by null if that child is not a
     * GoogleMaps.
     */
    private var googleMaps: GoogleMaps? = GoogleMaps()
    private val fileName = "screenshotmaps"
    private var inforLocation: InforLocation? = null
    /**
     * These start at 0.0 but become null when the place or its field is missing, because they are
     * assigned through safe calls.
     */
    private var latitudeLocation: Double? = 0.0
    private var longitudeLocation: Double? = 0.0
    private var radius: Double? = 0.0
    private var myLocation: Location? = null

    override fun getViewModel(): CheckinLocationViewModel = mViewModel

    override fun getBindingVariable(): Int = 110

    override fun getLayoutId(): Int = R.layout.fragment_checkin_location

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.setNavigator(this)
        initView()
        setToolbar()
        // The place must come under the key "InforLocation"; without it, the coordinates and
        // radius end up null.
        arguments?.let { inforLocation = it.getParcelable("InforLocation") }

        // If latitude fails to parse, the longitude line is skipped and longitude stays 0.0; the
        // error is only logged.
        try {
            latitudeLocation = inforLocation?.xLocation?.toDouble()
            longitudeLocation = inforLocation?.yLocation?.toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        radius = inforLocation?.radius?.toDouble()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the close-event subscriber active
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setToolbar(){
        // The same toolbar setup applies to either host activity; any other host leaves the
        // toolbar untouched.
        if (activity is MainActivity) {
            val toolbar = activity!!.findViewById<CommonToolbar>(R.id.toolbar)
            (activity as MainActivity?)!!.setUpToolbarToBack(true)
            toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
            toolbar.setTitleText(R.string.timekeeping)
            toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))
        }
        if (activity is CheckInActivity) {
            val toolbar = activity!!.findViewById<CommonToolbar>(R.id.toolbar)
            (activity as CheckInActivity?)!!.setUpToolbarToBack(true)
            toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
            toolbar.setTitleText(R.string.timekeeping)
            toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))
        }
    }

    private fun initView() {
        // The maps fragment is the first child of the top-most fragment
        val fm = activity?.supportFragmentManager
        val frags = fm?.fragments
        // last() and first() throw if their lists are empty; a child that is not a GoogleMaps
        // leaves googleMaps null, so none of the listeners below are attached.
        val googleMapsFragment = frags?.last()?.childFragmentManager
        val lfm = googleMapsFragment?.fragments
        val fragmentGoogleMaps = lfm?.first()
        googleMaps = fragmentGoogleMaps as? GoogleMaps

        googleMaps?.setUpReadyDoneMapsListener(object : GoogleMaps.SetUpLocationTimekeeping {
            override fun setUpLocationTimekeeping() {
                googleMaps?.setRadius(radius)
                // inforLocation!! throws here if the fragment was opened without the place
                // argument.
                googleMaps?.setPlaceTimeKeeping(latitudeLocation, longitudeLocation, inforLocation!!.name)
                myLocation = googleMaps?.getMyLocation()
            }
        })

        googleMaps?.setOnMyLocationChangeListener(object : GoogleMaps.SetOnMyLocationChangeListener {
            override fun setOnMyLocationChangeListener(location: Location, isQualifiedTimekeeping: Boolean) {
                // The status text and button follow every location report, and myLocation is
                // updated either way. For example, with radius 50.0 the out-of-range message is
                // formatted with 50.
                if (isQualifiedTimekeeping) {
                    binding!!.txtStatus.text = getString(R.string.qualified_for_timekeeping)
                    binding?.btnTimekeeping?.isEnabled = true

                } else {
                    binding!!.txtStatus.text = java.lang.String.format(getString(R.string.not_qualified_for_timekeeping), radius?.toInt())
                    binding?.btnTimekeeping?.isEnabled = false
                }
                myLocation=location
            }

        })

        // This only disables the button; the next qualified location report enables it again.
        googleMaps?.setOnFromMockProvider(object : GoogleMaps.OnFromMockProvider {
            override fun setOnFromMockProvider() {
                binding!!.txtStatus.text = getString(R.string.Incorrect_location)
                binding?.btnTimekeeping?.isEnabled = false
            }
        })

        binding?.btnTimekeeping?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var bundle = Bundle()
                bundle.putParcelable("InforLocation", inforLocation)
                // myLocation may still be null if the map has reported no location yet.
                bundle.putParcelable("location", myLocation)
                postNormal(EventNextFragmentTask(CameraCheckinFragment::class.java, bundle, true))
            }
        })

        binding?.btnExit?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })


    }

    override fun onShowError(message: String) {
        toast(message)
    }

    /**
     * Posts the same navigation event as the button, after the view model reports an upload with
     * status 1.
     */
    override fun uploadFileSuccess(data: UploadResponse?) {
        var bundle = Bundle()
        bundle.putParcelable("InforLocation", inforLocation)
        bundle.putParcelable("location", myLocation)
        postNormal(EventNextFragmentTask(CameraCheckinFragment::class.java, bundle, true))
    }

    @Subscribe
    fun onEventCloseFragment(eventCloseFragment: EventCloseFragment){
        Log.d("DEVTAG","onEventCloseFragment CheckinLocationFragment")
        // Only a close event whose flag is set pops this screen; other close events are logged and
        // ignored.
        if (eventCloseFragment.isClose){
            onBackPressed()
        }

    }

}
