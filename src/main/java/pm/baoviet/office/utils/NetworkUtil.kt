/*
 * Reports whether the device currently has a connected active network.
 */
package pm.baoviet.office.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    fun isNetworkAvailable(context: Context?): Boolean {
        var isNetworkAvailable = false
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, a missing ConnectivityManager or no active network all yield false.
        isNetworkAvailable = cm?.activeNetworkInfo?.isConnected == true
        return isNetworkAvailable
    }
}
