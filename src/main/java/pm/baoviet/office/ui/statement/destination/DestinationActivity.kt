/*
 * Hosts the destination screen: it sets itself as the view model's navigator, requests camera,
 * storage and location permissions when CameraUtils reports them missing, then posts a
 * DestinationFragment into its container with a bundle carrying CRUD_TASK -1 and the current
 * location string. Later screens arrive as EventNextFragmentTask posts on the default EventBus,
 * which this activity receives only between onStart and onStop. Each event opens the given
 * fragment class with its bundle and back-stack flag, and enter and exit transitions wrap the
 * screen's opening and finish.
 */
package pm.baoviet.office.ui.statement.destination

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivityDestinationBinding
import pm.baoviet.office.ui.statement.destination.image.CameraUtils
import pm.baoviet.office.ui.task.TaskActivity
import pm.baoviet.office.utils.event.EventNextFragmentTask

class DestinationActivity : BaseActivity<ActivityDestinationBinding, DestinationViewModel>(),
    DestinationNavigator{
    companion object {
        val logger = Logger.getLogger(DestinationActivity::class.java)
    }

    private val PERMISSION_CODE_REQUEST_CAMERA = 10004

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before anything else so view model callbacks have a target from the
        // start.
        destinationViewModel.setNavigator(this)
        overridePendingTransitionEnter()
        binding!!.imvHome.setOnClickListener {
            finish()
        }
        // The permission request starts only when CameraUtils.checkPermissions returns false, so
        // an already granted set causes no prompt.
        if (!CameraUtils.checkPermissions(applicationContext)) {
            requestCameraPermission()
        }

        // The caller's extras are reused when present, so CRUD_TASK and CURRENT_LOCATION overwrite
        // any same-named keys the caller sent; with no extras a fresh Bundle is filled instead.
        var b : Bundle = intent.extras ?: Bundle()

        b.putInt("CRUD_TASK", -1)
        // strLocation is read at this moment, so a later reassignment does not change the value
        // already stored for the fragment.
        b.putString("CURRENT_LOCATION", strLocation)

        // Open the first fragment once the activity's view is attached
        Handler().post {
            openFragment(
                R.id.container_destination,
                DestinationFragment::class.java,
                b,
                true
            )
        }
    }

    var id_toTrinh = 0

    var strLocation: String = "hà nam"

    private val destinationViewModel: DestinationViewModel by viewModel()

    /**
     * All four permissions are asked for together; the listener reacts only when some permission
     * is denied and at least one is permanently denied, and a rationale prompt is passed over by
     * continuing the request at once.
     */
    fun requestCameraPermission() {

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                    if (!report.areAllPermissionsGranted()) {
                        if (report.isAnyPermissionPermanentlyDenied) {
                            showPermissionsAlert()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The positive button asks again for CAMERA alone under PERMISSION_CODE_REQUEST_CAMERA; since
     * the dialog is cancelable, dismissing it ends the flow with nothing requested.
     */
    private fun showPermissionsAlert() {
        val builder = AlertDialog.Builder(this@DestinationActivity)
        builder.setCancelable(true)
        builder.setTitle("Permission Needed")
        builder.setMessage("Camera permission is needed to proceed.")
        builder.setPositiveButton(android.R.string.yes,
            DialogInterface.OnClickListener { dialog, which ->
                ActivityCompat.requestPermissions(
                    this@DestinationActivity, arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_CODE_REQUEST_CAMERA
                )
            })
        builder.create().show()
    }

    private lateinit var mLocation: Location
    private lateinit var mLocationManager: LocationManager
    private lateinit var locationManager: LocationManager
    private val UPDATE_INTERVAL = 2000.toLong() /* 2 secs */

    private val FASTEST_INTERVAL: Long = 2000 /* 2 sec */
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mGoogleApiClient: GoogleApiClient
    private lateinit var listener: LocationListener

    /**
     * Returns true if either the GPS or the network provider is on; the system LocationManager is
     * fetched into locationManager on every call, so the lateinit field is always set before it is
     * read here.
     */
    private fun isLocationEnabled(): Boolean {
        locationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun getViewModel(): DestinationViewModel {
        return destinationViewModel
    }

    override fun getBindingVariable(): Int {
        return 108
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_destination
    }
    override fun onStart() {
        super.onStart()
        // Registration in onStart pairs with unregistration in onStop, keeping a single
        // registration, since EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this@DestinationActivity)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this@DestinationActivity)
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        TaskActivity.logger.error("Next: " + eventNextFragmentTask.javaClass.canonicalName)
        openFragment(
            R.id.container_to_trinh,
            eventNextFragmentTask.clazz,
            eventNextFragmentTask.bundle,
            eventNextFragmentTask.isAddToBackStack
        )

    }
    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation replaces the default one for this close.
        overridePendingTransitionExit()
    }

}
