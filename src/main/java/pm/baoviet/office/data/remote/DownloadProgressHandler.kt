/*
 * A single shared instance that writes each progress step to Logcat under the tag Download, as
 * bytes done over total bytes.
 */
package pm.baoviet.office.data.remote

import android.util.Log
import com.androidnetworking.interfaces.DownloadProgressListener

/**
 * Logs how far a download has come.
 */
object DownloadProgressHandler : DownloadProgressListener {
    override fun onProgress(bytesDownloaded: Long, totalBytes: Long) {
        Log.d("Download", "$bytesDownloaded/$totalBytes")
    }
}
