/*
 * A map fragment for check-in timekeeping: it marks the chosen workplace, follows the device's
 * location, draws a driving route from there to the marker and reports whether the device is
 * inside a radius around it. When the map is ready it asks the host to set up the place, then
 * every location fix goes through checkLocationCheckin, which measures the distance, requests a
 * route and updates a qualified flag with hysteresis. The setup, location and mock-provider
 * listeners are lateinit fields called without checks, so the host must register them before the
 * map becomes ready.
 */
package pm.baoviet.office.utils.googlemaps

import android.graphics.Bitmap
import android.location.Location
import android.os.Environment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import java.io.File
import java.io.FileOutputStream

import pm.baoviet.office.R

class GoogleMaps : SupportMapFragment(), OnMapReadyCallback, TaskLoadedCallback {

    private lateinit var mGoogleMap: GoogleMap

    private lateinit var mSetUpLocationTimekeeping: SetUpLocationTimekeeping

    private lateinit var isFromMockProvider: OnFromMockProvider

    private lateinit var mSetOnMyLocationChangeListener: SetOnMyLocationChangeListener

    private var mSetOnMapClickListenerMap: SetOnMapClickListener? = null

    private var marker: LatLng? = null

    private var latitudeLocation: Double? = 0.0

    private var longitudeLocation: Double? = 0.0

    /**
     * Check-in radius in meters, matching what Location.distanceTo returns; null makes
     * checkLocationCheckin return before drawing a route or deciding anything.
     */
    private var radius: Double? = 100.0

    private var currentPolyline: Polyline? = null

    /**
     * Null means undecided, so the next fix decides from scratch; a mock-provider fix puts it back
     * to null.
     */
    private var isQualifiedTimekeeping: Boolean? = null

    private var isPath: Boolean = true

    private var locationCheckin = LatLng(19.57731906, 105.71612569)

    init {
        // onMapReady arrives later, and it calls mSetUpLocationTimekeeping, so
        // setUpReadyDoneMapsListener must be called before the map finishes loading.
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Enabling the my-location layer needs location permission granted beforehand.
        mGoogleMap.isMyLocationEnabled = true // setup vi tri hien tai
        mSetUpLocationTimekeeping.setUpLocationTimekeeping()
        mGoogleMap.setOnMyLocationChangeListener {
            checkLocationCheckin(it)
        }
    }

    public interface SetUpLocationTimekeeping {
        fun setUpLocationTimekeeping()
    }

    public interface SetOnMyLocationChangeListener {
        fun setOnMyLocationChangeListener(it: Location, isQualifiedTimekeeping: Boolean)
    }

    public interface SetOnMapClickListener {
        fun setOnMapClickListener(latLng: LatLng)
    }

    public interface OnFromMockProvider {
        fun setOnFromMockProvider()
    }

    public interface CallBackCaptureMapScreen {
        fun onCallBackcaptureMapScreen(root: File)
    }

    /**
     * Nothing changes unless both coordinates are given; clear() also wipes earlier markers and
     * any drawn route, and the map must already be ready.
     */
    public fun setPlaceTimeKeeping(lat: Double?, lng: Double?, name: String?) {
        if (lat != null && lng != null) {
            marker = LatLng(lat, lng)
            latitudeLocation = lat
            longitudeLocation = lng
            mGoogleMap.clear()
            mGoogleMap.addMarker(MarkerOptions().position(marker!!).title(name)).showInfoWindow()
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker, 15f))
        }
    }

    /**
     * This fragment is handed to FetchURL as its TaskLoadedCallback; the route polyline is drawn
     * in onTaskDone.
     */
    public fun showPath(origin: LatLng, dest: LatLng) {
        val url = getUrl(origin, dest, "driving")
        val timeOrDistance = "driving"
        val fetchURL = FetchURL(this)
        fetchURL.execute(url, timeOrDistance)
    }

    /**
     * Example: origin (10.0, 106.0) and dest (10.5, 106.5) give
     * .../directions/json?origin=10.0,106.0&destination=10.5,106.5&mode=driving&key=...
     */
    private fun getUrl(origin: LatLng, dest: LatLng, directionMode: String): String {
        // Origin of route
        val str_origin = "origin=" + origin.latitude + "," + origin.longitude
        // Destination of route
        val str_dest = "destination=" + dest.latitude + "," + dest.longitude
        // Mode
        val mode = "mode=$directionMode"

        // Building the parameters to the web service
        val parameters = "$str_origin&$str_dest&$mode"

        // Output format
        val output = "json"

        val context = context
        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/$output?$parameters&key=${context?.getString(R.string.google_api_key)}"
    }

    private fun checkLocationCheckin(it: Location?) {

        if (it == null) return

        // Mock locations never count: the flag goes back to undecided and the host is told
        // instead.
        if (it.isFromMockProvider) {
            isQualifiedTimekeeping = null
            isFromMockProvider.setOnFromMockProvider()
            return
        }

        if (latitudeLocation == null || longitudeLocation == null || radius == null) return

        val locationCheckin = Location("")
        locationCheckin.latitude = latitudeLocation!!
        locationCheckin.longitude = longitudeLocation!!
        val distance = it.distanceTo(locationCheckin)

        val currentLocation = LatLng(it.latitude, it.longitude)
        // Every real fix asks for a fresh route, so marker must already be set through
        // setPlaceTimeKeeping.
        showPath(currentLocation, marker!!)

        // First decision from undecided; a distance of exactly radius meters passes neither test
        // and stays undecided.
        if (isQualifiedTimekeeping == null) {
            if (distance < radius!!) {
                isQualifiedTimekeeping = true
                mSetOnMyLocationChangeListener.setOnMyLocationChangeListener(it, isQualifiedTimekeeping!!)
            }
        }

        if (isQualifiedTimekeeping == null) {
            if (distance > radius!!) {
                isQualifiedTimekeeping = false
                mSetOnMyLocationChangeListener.setOnMyLocationChangeListener(it, isQualifiedTimekeeping!!)
            }
        }

        // if check true -> false
        if (isQualifiedTimekeeping != false) {
            if (distance > radius!!) {
                isQualifiedTimekeeping = false
                mSetOnMyLocationChangeListener.setOnMyLocationChangeListener(it, isQualifiedTimekeeping!!)
                return
            }
        }

        // if check false -> true
        if (isQualifiedTimekeeping != true) {
            // Leaving uses radius but re-entering needs radius minus 15: with radius 100, 90 m
            // gives true, 101 m flips to false, 95 m keeps false and 84 m flips back to true.
            if (distance < radius!! - 15) {
                isQualifiedTimekeeping = true
                mSetOnMyLocationChangeListener.setOnMyLocationChangeListener(it, isQualifiedTimekeeping!!)
            }
        }
    }

    public fun setUpReadyDoneMapsListener(msetUpLocationTimekeeping: SetUpLocationTimekeeping) {
        mSetUpLocationTimekeeping = msetUpLocationTimekeeping
    }

    public fun setOnMyLocationChangeListener(msetOnMyLocationChangeListener: SetOnMyLocationChangeListener) {
        mSetOnMyLocationChangeListener = msetOnMyLocationChangeListener
    }

    public fun setOnFromMockProvider(isFromMockProvider: OnFromMockProvider) {
        this.isFromMockProvider = isFromMockProvider
    }

    public fun setOnMapClickListener(mSetOnMapClickListenerMap: SetOnMapClickListener) {
        this.mSetOnMapClickListenerMap = mSetOnMapClickListenerMap
    }

    /**
     * values[0] must be PolylineOptions; each route replaces the line drawn before it.
     */
    override fun onTaskDone(vararg values: Any?) {
        currentPolyline?.remove()
        currentPolyline = mGoogleMap.addPolyline(values[0] as PolylineOptions)
    }

    public fun getMyLocation() = mGoogleMap.myLocation

    public fun setRadius(radius: Double?) {
        this.radius = radius
    }

    /**
     * The snapshot is written as JPEG at quality 90 to CheckinImage/screenshotmaps.jpg on external
     * storage, replacing the previous file; the callback runs only when writing succeeds, and any
     * exception is only printed.
     */
    public fun captureMapScreen(mCallBackCaptureMapScreen: CallBackCaptureMapScreen) {

        val snapshotCallback: GoogleMap.SnapshotReadyCallback = object : GoogleMap.SnapshotReadyCallback {
            var bitmap: Bitmap? = null

            override fun onSnapshotReady(snapshot: Bitmap) {

                bitmap = snapshot
                try {
                    val rootScreenshotDir = File(Environment.getExternalStorageDirectory().toString() + "/CheckinImage")
                    if (!rootScreenshotDir.exists()) {
                        rootScreenshotDir.mkdirs()
                    }

                    val rootScreenShot = "${rootScreenshotDir}/screenshotmaps.jpg"

                    val fileOutputStream = FileOutputStream(rootScreenShot)
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                    mCallBackCaptureMapScreen.onCallBackcaptureMapScreen(File(rootScreenShot))
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        mGoogleMap.snapshot(snapshotCallback)

    }

}
