/*
 * Runs the download and parsing on AsyncTask's background thread and hands the result over on the
 * main thread in onPostExecute. decodePolyline turns the route line into LatLng points, which are
 * drawn 10 px wide in blue.
 */
package pm.baoviet.office.utils.googlemaps

import android.graphics.Color
import android.os.AsyncTask
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import java.net.URL
import org.json.JSONObject

/**
 * Downloads a Directions answer (params: the URL; the travel mode after it is not read) and hands
 * the first route to the callback as PolylineOptions. A failed download or an answer without
 * routes gives no call.
 */
class FetchURL(private val taskCallback: TaskLoadedCallback) : AsyncTask<String, Void, PolylineOptions?>() {

    override fun doInBackground(vararg strings: String): PolylineOptions? {
        return try {
            // readText blocks on the network, which is why it runs in doInBackground; any failure
            // here or below, a malformed polyline included, is caught and gives null.
            val data = URL(strings[0]).readText()
            val routes = JSONObject(data).getJSONArray("routes")
            if (routes.length() == 0) return null
            val points = decodePolyline(routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points"))
            PolylineOptions().addAll(points).width(10f).color(Color.BLUE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onPostExecute(result: PolylineOptions?) {
        if (result != null) taskCallback.onTaskDone(result)
    }

    // Encoded polyline: each value a zigzag-coded delta in 5-bit chunks offset by 63, in 1e-5 degrees
    private fun decodePolyline(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        fun next(): Int {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character minus 63 is a chunk: its low 5 bits are added at the next shift,
                // and the 0x20 bit says that another chunk follows.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit carries the sign: a raw 3 gives -2 and a raw 4 gives 2.
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        while (index < encoded.length) {
            // Each pair is a change from the previous point, so lat and lng add up across points
            // before they are scaled.
            lat += next()
            lng += next()
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
