/*
 * Downloads the file at a URL into a folder on external storage on a background thread while a
 * horizontal progress dialog shows the percentage. onPreExecute creates and shows the dialog,
 * doInBackground streams the bytes and publishes percent strings, onProgressUpdate sets them on
 * the dialog, and onPostExecute dismisses it and toasts the returned message.
 */
package pm.baoviet.office.ui.statement.exchange

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.widget.Toast

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

import pm.baoviet.office.utils.AppUtils

class DownloadFile(var activity: Activity) : AsyncTask<String, String, String>() {
    private var progressDialog: ProgressDialog? = null
    private var isDownloaded: Boolean = false
    private var fileName: String? = null
    private var folder: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        super.onPreExecute()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    /**
     * Uses only the first argument as the URL and returns either the saved-path message or, after
     * any exception, the failure message.
     */
    protected override fun doInBackground(vararg f_url: String): String? {
        var count: Int
        try {
            val url = URL(f_url[0])
            val connection = url.openConnection()
            connection.connect()

            // lenghtOfFile is used for calculating download progress
            val lenghtOfFile = connection.getContentLength()

            val inputStream = BufferedInputStream(url.openStream(), 8192)
            // file name with duplicate name prevention
            val dateFormat = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss")
            val defaultDate = dateFormat.format(Date())
            // The saved name is the URL text after the last slash with a timestamp prefix, so a
            // URL ending in "/a.pdf" becomes "yyyy.MM.dd.HH.mm.ss_a.pdf" filled in with the
            // current time.
            fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length)
            fileName = defaultDate + "_" + fileName
            folder = AppUtils.createFileDirectory(
                    Environment.getExternalStorageDirectory().toString() + "/Download/BVOffice/")

            val directory = File(folder)
            if (!directory!!.exists()) {
                directory!!.mkdirs()
            }

            // No separator is added between folder and fileName here.
            val output = FileOutputStream(folder + fileName)

            val data = ByteArray(1024)

            var total: Long = 0
            while (inputStream.read(data).also { count = it } != -1) {
                total += count
                // Percent is the bytes read so far times 100 divided by the reported length, so
                // 512 of 2048 bytes gives 25. A reported length of zero makes this division throw,
                // which ends in the catch and the failure message.
                publishProgress("" + (total * 100 / lenghtOfFile).toInt())
                Log.d("DownloadFile", "Progress: " + (total * 100 / lenghtOfFile).toInt())
                output.write(data, 0, count)
            }

            output.flush()

            // closing streams
            output.close()
            inputStream.close()

            return "Downloaded at: " + folder + fileName

        } catch (e: Exception) {
        }

        return "Something went wrong"
    }

    protected override fun onProgressUpdate(vararg values: String) {
        super.onProgressUpdate(*values)
        // Values arrive as the strings published in doInBackground and are parsed back to an int
        // for the dialog.
        progressDialog?.setProgress(Integer.parseInt(values[0]))
    }

    override fun onPostExecute(message: String?) {
        super.onPostExecute(message)
        progressDialog?.dismiss()
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
    }

}
