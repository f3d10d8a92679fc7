/*
 * Takes a photo with the system camera app and shows it in the screen's ImageView. On first
 * creation it launches the camera if CameraUtils reports the permissions are held, and otherwise
 * asks for them through Dexter. The capture intent writes the photo to a file whose path is kept
 * in imageStoragePath. That path is saved and restored across recreation so onActivityResult can
 * still decode the file. If a permission is permanently denied, a dialog asks again through
 * ActivityCompat, and onRequestPermissionsResult relaunches the camera once every permission is
 * granted.
 */
package pm.baoviet.office.ui.statement.destination

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import pm.baoviet.office.R
import pm.baoviet.office.ui.statement.destination.image.CameraUtils

class ImageDestinationActivity : AppCompatActivity() {
    // Activity result request code
    private val ACTIVITY_RESULT_CODE_REQUEST_CAMERA = 10002
    /**
     * Only the alert dialog's request uses this code, so only that request is matched in
     * onRequestPermissionsResult; Dexter's request reports through its own listener.
     */
    private val PERMISSION_CODE_REQUEST_CAMERA = 10004

    // CameraUtils Bitmap sample size
    val BITMAP_SAMPLE_SIZE = 8

    // Path of the file the camera writes the captured image to
    private var imageStoragePath: String? = null

    /**
     * Bundle key under which imageStoragePath survives recreation.
     */
    private val KEY_IMAGE_STORAGE_PATH = "image_storage_path"

    // Media type passed to CameraUtils for image files
    val MEDIA_TYPE_IMAGE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_destination)
        // A null bundle means first creation, so the camera starts right away. On recreation, for
        // example a rotation while the camera app is open, the camera is not launched again; only
        // the path is restored so the pending result can still be previewed.
        if (savedInstanceState == null) {
            selectImage()
        } else {
            imageStoragePath = savedInstanceState.getString(KEY_IMAGE_STORAGE_PATH)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_STORAGE_PATH, imageStoragePath)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The isNotEmpty check matters because all() on an empty array returns true, and an
        // interrupted request can return no results.
        if (requestCode == PERMISSION_CODE_REQUEST_CAMERA && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            cameraIntent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves the ImageView as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_RESULT_CODE_REQUEST_CAMERA) {
                // successfully captured the image
                // display it in image view
                previewCapturedImage()
            }
        }
    }

    /**
     * Display image from a path to ImageView
     */
    private fun previewCapturedImage() {
        try {
            // Decodes the file the camera wrote at imageStoragePath. If that path is null, the
            // NullPointerException is caught and only logged, and the view stays empty.
            val bitmap = CameraUtils.optimizeBitmap(BITMAP_SAMPLE_SIZE, imageStoragePath)
            findViewById<ImageView>(R.id.iv_image).setImageBitmap(bitmap)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    private fun selectImage() {
        if (CameraUtils.checkPermissions(applicationContext)) {
            cameraIntent()
        } else {
            requestCameraPermission(MEDIA_TYPE_IMAGE)
        }
    }

    /**
     * Only MEDIA_TYPE_IMAGE is handled in the when block; any other type is granted without
     * launching anything.
     */
    private fun requestCameraPermission(type: Int) {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        when (type) {
                            MEDIA_TYPE_IMAGE -> cameraIntent()
                        }
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showPermissionsAlert()
                    }

                }

                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    // Continues to the system prompt without showing any rationale first.
                    token.continuePermissionRequest()
                }

            }).check()
    }

    /**
     * Capturing Camera Image will launch camera app request image capture
     */
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The path is replaced only when a file is obtained; otherwise imageStoragePath keeps its
        // previous value.
        val file = CameraUtils.getOutputMediaFile(MEDIA_TYPE_IMAGE)
        if (file != null) {
            imageStoragePath = file.getAbsolutePath()
        }

        val fileUri = CameraUtils.getOutputMediaFileUri(applicationContext, file)
        // With EXTRA_OUTPUT the camera app writes the full image to this URI instead of returning
        // it in the result intent, which is why onActivityResult ignores data and reads the file
        // path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

        // start the image capture Intent
        startActivityForResult(intent, ACTIVITY_RESULT_CODE_REQUEST_CAMERA)
    }

    private fun showPermissionsAlert() {
        val builder = AlertDialog.Builder(this)
        // Dismissing the dialog does nothing further; the camera is not launched.
        builder.setCancelable(true)
        builder.setTitle("Permission Needed")
        builder.setMessage("Camera permission is needed to proceed.")
        // Asks for the same permissions as the Dexter request. The result comes back through
        // onRequestPermissionsResult.
        builder.setPositiveButton(android.R.string.yes, DialogInterface.OnClickListener { dialog, which -> ActivityCompat.requestPermissions(this@ImageDestinationActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_CODE_REQUEST_CAMERA) })
        val dialog = builder.create()
        dialog.show()
    }
}
