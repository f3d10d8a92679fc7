/*
 * Runs the check-in screen for one record, whose id comes from the "ID_TO_TRINH_STR" argument: it
 * lists places and their check-in history, and lets the user check in at a place with a photo.
 * Loads are chained: initViews asks the view model for places, onGetListDesSuccess fills two
 * adapters and then asks for history, and a successful check-in or delete reloads places, which
 * reloads history in turn. A GoogleApiClient with the fused location API supplies positions, which
 * onConnected and onLocationChanged reverse-geocode into location_actual, the address text sent
 * with each check-in. Picking a place stores location_id and opens MapsActivity; the image it
 * returns is uploaded, and the upload callback sends the check-in only once location_actual is
 * non-empty.
 */
package pm.baoviet.office.ui.statement.destination

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.model.Image
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.utils.ext.argument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DestinationHistory
import pm.baoviet.office.data.model.LocationAddress
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.RequestUpdateCheckin
import pm.baoviet.office.databinding.FragmentDestinationBinding
import pm.baoviet.office.ui.statement.destination.image.CameraUtils
import pm.baoviet.office.ui.statement.statement.adapter.DestinationAdapter
import pm.baoviet.office.ui.statement.statement.adapter.DestinationDetailAdapter
import pm.baoviet.office.ui.statement.statement.adapter.StartAdapter
import pm.baoviet.office.ui.statement.statement.maps.MapsActivity

/**
 * The fragment is at once the view model's navigator, the click listener of all three adapters,
 * the GoogleApiClient connection callback and the location listener, so every asynchronous result
 * in this screen arrives back on these methods.
 */
class DestinationFragment:
    BaseFragment<FragmentDestinationBinding,DestinationFragViewModel>(),
    DestinationFragNavigator,
    DestinationAdapter.OnItemClickListener,
    DestinationDetailAdapter.OnItemClickListener,
    StartAdapter.OnItemClickListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener
{
    override fun getBindingVariable(): Int = 37

    override fun getLayoutId(): Int = R.layout.fragment_destination

    private val destinationFragViewModel: DestinationFragViewModel by viewModel()
    override fun getViewModel(): DestinationFragViewModel {
        return destinationFragViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)

    }

    // The navigator is set before initViews because initViews starts the places request, whose
    // result is reported back through the navigator.
    override fun updateUI(savedInstanceState: Bundle?) {
        destinationFragViewModel.setNavigator(this)
        initViews()
    }

    private val TAG = "DestinationFragment"
    private var imageStoragePath: String? = null
    private var listener: LocationListener? = null

    // Holds the same places that were handed to both place adapters, so a click position from
    // either adapter indexes into it.
    var listDestination: MutableList<LocationAddress> = ArrayList<LocationAddress>()
    // Mirrors the history adapter's data, so a position from onClickDeteleImage indexes into it.
    var listHis: MutableList<DestinationHistory> = ArrayList<DestinationHistory>()
    // Holds only the most recent upload; uploadFileListSuccess clears it before adding, so each
    // check-in carries one file.
    var lstAttachFile: MutableList<AttachFile> = ArrayList<AttachFile>()

    private lateinit var mDestinationAdapter: DestinationAdapter
    private lateinit var mDestinationDetailAdapter: DestinationDetailAdapter
    private lateinit var mStartAdapter: StartAdapter


    // MapsActivity and the camera intent both use this request code, so onActivityResult handles
    // their results in one branch.
    private val ACTIVITY_RESULT_CODE_REQUEST_CAMERA = 10002

    // Converted with toLong for every server call, so a non-numeric argument makes those calls
    // throw NumberFormatException.
    private val idToTrinh by argument<String>("ID_TO_TRINH_STR")


    // Replaced in initViews with the logged-in user's id; location_id is replaced on every place
    // click.
    private var user_id : Long = 55
    private var location_id : Long = 38
    // Stays empty until a geocoder lookup yields an address line; while empty,
    // uploadFileListSuccess does not send a check-in.
    private var location_actual = "";

    val BITMAP_SAMPLE_SIZE = 8

    // Collects every image returned through onActivityResult, in arrival order.
    private val pathArrayList = ArrayList<Image>()
    private val pathArrayServerList = ArrayList<Image>()

    companion object {
        const val CONTENT_KEY = "CONTENT_KEY"
    }

    private var nameImage: String? = null

    // Connects only if initViews has already built a client, which happens only when
    // CameraUtils.checkPermissions passed; onStop disconnects it again.
    override fun onStart() {
        super.onStart()
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
    }
    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            mGoogleApiClient!!.disconnect()
        }
    }
    private var locationManager: LocationManager? = null

    // Also stores the manager in locationManager. The cast to a non-null LocationManager requires
    // the fragment to be attached to an activity.
    private fun isLocationEnabled(): Boolean {
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // enabled when either the GPS or the network provider is on
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // The location client is built only when CameraUtils.checkPermissions passes. The adapters are
    // created before the places request so that the lateinit adapters exist when
    // onGetListDesSuccess calls addData on them.
    private fun initViews() {
        if (CameraUtils.checkPermissions(this@DestinationFragment.context)) {
            mGoogleApiClient =  context?.let {
                GoogleApiClient.Builder(it)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build()
            }

            mLocationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (mGoogleApiClient != null) {
                mGoogleApiClient!!.connect()
            }
            checkLocation()
        }

        // Throws if the user returned by the view model has no id.
        user_id = destinationFragViewModel.getUser().id?.toLong()!!


        mDestinationAdapter = DestinationAdapter()
        mStartAdapter = StartAdapter()
        // The first two lists are both fed listDestination, through DestinationAdapter and
        // StartAdapter; the third shows the check-in history.
        binding!!.rcvDanhSachDiaDiem.layoutManager = LinearLayoutManager(this.context)
        binding!!.rcvDanhSachDiaDiem.adapter = mDestinationAdapter

        binding!!.rcvDanhSachDiaDiemXuatPhat.layoutManager = LinearLayoutManager(this.context)
        binding!!.rcvDanhSachDiaDiemXuatPhat.adapter = mStartAdapter

        mDestinationAdapter.setOnItemClickListener(this)
        mStartAdapter.setOnItemClickListener(this)

        mDestinationDetailAdapter = DestinationDetailAdapter()
        binding!!.rcvLichSuDanhDau.layoutManager = LinearLayoutManager(this.context)
        binding!!.rcvLichSuDanhDau.adapter = mDestinationDetailAdapter
        mDestinationDetailAdapter.setOnItemClickListener(this)
        destinationFragViewModel.getListDestinationServer(idToTrinh.toLong())

    }

    override fun onClickSelectBHXP(position: Int) {
        // The id of the place at this position (both adapters list listDestination) is what goes
        // into the check-in request.
        location_id = listDestination[position].id.toLong()
        if (CameraUtils.checkPermissions(this@DestinationFragment.context)) {
            val intent = Intent(this.context, MapsActivity::class.java)
            startActivityForResult(intent, ACTIVITY_RESULT_CODE_REQUEST_CAMERA)
        }
    }

    // Behaves exactly like onClickSelectBHXP.
    override fun onClickSelectBH(position: Int) {
        location_id = listDestination[position].id.toLong()
        if (CameraUtils.checkPermissions(this@DestinationFragment.context)) {
            val intent = Intent(this.context, MapsActivity::class.java)
            startActivityForResult(intent, ACTIVITY_RESULT_CODE_REQUEST_CAMERA)
        }
    }

    private fun cameraIntent() {
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intentCamera, ACTIVITY_RESULT_CODE_REQUEST_CAMERA)
    }

    // Only an OK result with this request code is handled. For example, extras dataName "a.jpg"
    // and dataAbsolutePath "/p/a.jpg" give Image(1, "a.jpg", "/p/a.jpg"), which is kept in
    // pathArrayList and uploaded; if either extra is missing, only a toast is shown. The casts to
    // String throw if an extra holds another type.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_RESULT_CODE_REQUEST_CAMERA) {
            val name = data?.extras?.get("dataName")
            val path = data?.extras?.get("dataAbsolutePath")
            if (name != null && path != null) {
                pathArrayList.add(Image(1, name as String, path as String))
                context?.let {
                    destinationFragViewModel.uploadFile(it, Image(1, name, path))
                }

            }else {
                toast("Không thể lấy được ảnh. Vui lòng chụp lại" )
            }
        }

    }

    // Writes into the app-private "Images" directory under a random UUID name, so repeated calls
    // never overwrite each other. On IOException the trace is printed and the file is still
    // returned.
    private fun bitmapToFile(bitmap: Bitmap): File {
        // Get the context wrapper
        val wrapper = ContextWrapper(context)
        var file: File = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "${UUID.randomUUID()}.jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) { // Catch the exception
            e.printStackTrace()
        }
        // Return the saved file
        return file
    }

    // The decoded bitmap is shown in iv_image; a NullPointerException, for example from view being
    // null once the view is destroyed, is caught and printed.
    private fun previewCapturedImage() {
        try {
            val bitmap: Bitmap? = CameraUtils.optimizeBitmap(BITMAP_SAMPLE_SIZE, imageStoragePath)


            val iv: ImageView = view!!.findViewById(R.id.iv_image)
            iv.setImageBitmap(bitmap)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    // listDestination is cleared first so click positions match the newest list. History is
    // requested only after places arrive, so the two loads run one after the other.
    override fun onGetListDesSuccess(list: List<LocationAddress>) {
        listDestination.clear()
        listDestination.addAll(list)
        mDestinationAdapter.addData(list)
        mStartAdapter.addData(list)
        destinationFragViewModel.getListHistory(idToTrinh.toLong())
    }

    override fun onGetListDesFail() {
        toast("Không thể lấy được địa điểm check in")
    }

    // Keeps listHis in step with the history adapter so delete positions resolve to the right
    // entry.
    override fun onGetListHisSuccess(list: List<DestinationHistory>) {
        listHis.clear()
        listHis.addAll(list)
        mDestinationDetailAdapter.addData(list)
    }

    override fun onGetListHisFail() {
        toast("Không thể lấy được lịch sử check in")
    }

    // With an address known, sends a check-in built from the record id, user_id, location_id,
    // location_actual and the file just uploaded. Without one it shows a toast and rebuilds the
    // location client, disconnecting the old client first so its updates stop; the uploaded file
    // is not sent, and the user has to check in again once an address has arrived.
    override fun uploadFileListSuccess(attachFile: AttachFile) {

        lstAttachFile.clear()
        lstAttachFile.add(attachFile)

        if(location_actual.length > 0){
            destinationFragViewModel.updateCheckInLocation(
                RequestUpdateCheckin(1,
                    idToTrinh.toLong(),
                    user_id,
                    location_id,
                    location_actual, lstAttachFile))
        }else{
            toast("Vui lòng kiểm tra lại GPS")
            if (CameraUtils.checkPermissions(this@DestinationFragment.context)) {
                mGoogleApiClient?.disconnect()
                mGoogleApiClient =  context?.let {
                    GoogleApiClient.Builder(it)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build()
                }

                mLocationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (mGoogleApiClient != null) {
                    mGoogleApiClient!!.connect()
                }
                checkLocation()
            }

        }


    }

    // Reloading places also reloads history through onGetListDesSuccess, so both lists reflect the
    // new check-in.
    override fun onUpdateCheckInSuccess() {
        toast("CheckIn địa điểm thành công")
        destinationFragViewModel.getListDestinationServer(idToTrinh.toLong())
    }

    override fun onUpdateCheckInFail() {
        toast("CheckIn địa điểm thất bại")
    }

    override fun showErrorMessage(message: String) {
        toast(message)
    }

    // Reloads places, and through them history, so the deleted entry disappears.
    override fun deleteCheckInSuccess() {
        destinationFragViewModel.getListDestinationServer(idToTrinh.toLong())
    }

    override fun deleteCheckInFailure(messageError: String) {
        toast(messageError)
    }

    // Returns without doing anything unless fine or coarse location permission is granted. The
    // last known location is geocoded straight away, so an address can be ready before the first
    // periodic update arrives.
    override fun onConnected(connectionHint: Bundle?) {
        if (context?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } != PackageManager.PERMISSION_GRANTED && context?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) } != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }


        startLocationUpdates();
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLocation == null) {
            startLocationUpdates();
        }
        if (mLocation != null) {
            try {
                Log.d("tracker", "onConnected : "+ mLocation!!.latitude + " - " + mLocation!!.longitude)

                val geocoder = Geocoder(this.context, Locale.getDefault());
                // At most one result is asked for, and only the first address line is kept as the
                // actual location text. With no result (none known for the place) the address stays
                // unchanged.
                val addresses: List<Address>? = geocoder.getFromLocation(mLocation!!.latitude, mLocation!!.longitude, 1);
                if (!addresses.isNullOrEmpty()) location_actual = addresses[0].getAddressLine(0);

            } catch (e: IOException) {
                if(e.message == "grpc failed"){

                }

            }

        }

    }

    // Reconnects at once on suspension; the client is assumed non-null because only a built client
    // can report this.
    override fun onConnectionSuspended(cause: Int) {
        Log.i("Tracker", "Connection Suspended");
        mGoogleApiClient!!.connect();
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.i("Tracker", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    // Both values are 2000 ms: updates are requested every 2 s and accepted no more often than
    // every 2 s.
    private val UPDATE_INTERVAL = (2 * 1000).toLong()  /* 2 secs */
    private val FASTEST_INTERVAL: Long = 2000 /* 2 sec */

    // Builds a fresh high-accuracy request on each call and registers this fragment as the
    // listener; it needs a connected mGoogleApiClient, which is why it is called from onConnected.
    protected fun startLocationUpdates( ) {
        // Create the location request
        mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (context?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } != PackageManager.PERMISSION_GRANTED && context?.let {
                ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
            // no location permission granted
            return
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    private var mLocationManager: LocationManager? = null;
    private var mGoogleApiClient: GoogleApiClient? = null;
    private var mLocationRequest: LocationRequest? = null;

    private var mLocation: Location? =null

    // Each update overwrites location_actual with the first address line of the newest position.
    // When the fragment is detached (context null), geocoding is skipped and the old address is
    // kept.
    override fun onLocationChanged(location: Location) {
        try {

            Log.d("tracker", "onLocationChanged : "+ location.latitude.toString() + " - " + location.longitude.toString())
            if (context != null) {
                val geocoder = Geocoder(context, Locale.getDefault())
                val addresses: List<Address>? = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (!addresses.isNullOrEmpty()) location_actual = addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {

            // Here only the "grpc failed" geocoder error is ignored; any other IOException is
            // printed. Either way the address stays unchanged.
            if(e.message == "grpc failed"){

            }else{
                e.printStackTrace()
            }
        }
        Log.e("Tracker", "onLocationChanged - address : "+ location_actual)
    }




    // Shows the settings prompt when both the GPS and network providers are off.
    private fun checkLocation(): Boolean {
        if (!isLocationEnabled()) showAlert()
        return isLocationEnabled()
    }

    // The positive button opens the system location settings screen.
    private fun showAlert() {

        val dialog = AlertDialog.Builder(this.context)
        dialog.setTitle("Enable Location")
            .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
            .setPositiveButton("Location Settings", object: DialogInterface.OnClickListener {
                override fun onClick(paramDialogInterface: DialogInterface, paramInt:Int) {
                    val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(myIntent);
                }
            })
            .setNegativeButton("Cancel", DestinationFragmentShowAlertClosure2)
        dialog.show()
    }

    // The position indexes listHis, so the id sent for deletion is that history entry's id, after
    // the user confirms.
    override fun onClickDeteleImage(position: Int) {
        showAlertDeleteCheckIn(listHis[position].id.toString())

    }


    // deleteCheckIn runs only from the positive button; the view model then reports back through
    // deleteCheckInSuccess or deleteCheckInFailure.
    private fun showAlertDeleteCheckIn(id:String){
        val dialog = AlertDialog.Builder(context)
        dialog.setMessage("Bạn có chắc chắn xóa thông tin này.")
            .setPositiveButton("Đồng ý", object: DialogInterface.OnClickListener {
                override fun onClick(paramDialogInterface: DialogInterface, paramInt: Int) {
                    destinationFragViewModel.deleteCheckIn(id)
                }
            })
            .setNegativeButton("Hủy bỏ", DestinationFragmentShowAlertDeleteCheckInClosure2)
        dialog.show()

    }

}
