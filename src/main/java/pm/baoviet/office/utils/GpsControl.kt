/*
 * Checks whether the GPS provider is on and asks Google Play services to show the system dialog
 * for turning location on. Both methods need the Context passed to the second constructor.
 * turnGPSOn also needs that Context to be an Activity, because the resolution dialog is started
 * from it and its result returns to that Activity under RequestCode.REQ_ON_LOCATION.
 */
package pm.baoviet.office.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

class GpsControl {

    private var context: Context? = null
    private var receiverRegistered: Boolean = false

    /**
     * Leaves context null, so isOnGPS then throws TypeCastException and turnGPSOn throws
     * NullPointerException.
     */
    constructor()

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Reads only the GPS provider's enabled state from LocationManager; network-based location is
     * not considered.
     */
    fun isOnGPS(): Boolean {
        val lm = (context?.getSystemService(Context.LOCATION_SERVICE))
                ?: throw TypeCastException("null cannot be cast to non-null type android.location.LocationManager")
        return (lm as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun turnGPSOn() {
        var googleApiClient: GoogleApiClient? = null
        // googleApiClient is a fresh local set to null just above, so each call builds and
        // connects a new client.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(context!!)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(
                            object : GoogleApiClient.ConnectionCallbacks {
                                override fun onConnected(bundle: Bundle?) {

                                }

                                override fun onConnectionSuspended(i: Int) {
                                    // Reconnects the same client after a suspension.
                                    googleApiClient?.connect()
                                }
                            }
                    )
                    .addOnConnectionFailedListener { connectionResult -> Log.d("Location error", "Location error " + connectionResult.errorCode) }.build()
            googleApiClient!!.connect()
        }

        // A high-accuracy request with a 30 000 ms interval and a 5 000 ms fastest interval; the
        // settings check asks whether the device can satisfy it.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {

            override fun onResult(result: LocationSettingsResult) {
                val status = result.status
                // Only RESOLUTION_REQUIRED is handled; success and every other code do nothing.
                when (status.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // A Context that is not an Activity makes this cast throw
                            // ClassCastException.
                            status.startResolutionForResult(context as Activity?, RequestCode.REQ_ON_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }

                    }
                }
            }
        })

    }
}
