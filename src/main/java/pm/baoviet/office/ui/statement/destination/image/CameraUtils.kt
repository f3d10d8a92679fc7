package pm.baoviet.office.ui.statement.destination.image

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import pm.baoviet.office.BuildConfig

/**
 * Camera helpers for the check-in screens: the permission check, where a captured photo is
 * written, and a down-sampled decode of it for previews.
 */
object CameraUtils {

    private const val MEDIA_TYPE_IMAGE = 1

    private const val GALLERY_DIRECTORY_NAME = "BvOffice"

    /**
     * True when both the camera and the storage permission are granted; false without a context.
     */
    fun checkPermissions(context: Context?): Boolean {
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Decodes the file at one sampleSize-th of its width and height; null when there is no file.
     */
    fun optimizeBitmap(sampleSize: Int, filePath: String?): Bitmap? {
        if (filePath == null) return null
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * A new time-stamped file in the pictures folder for an image; null for another media type or
     * when the folder can't be made.
     */
    fun getOutputMediaFile(type: Int): File? {
        if (type != MEDIA_TYPE_IMAGE) return null
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            GALLERY_DIRECTORY_NAME
        )
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) return null
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File(mediaStorageDir, "IMG_$timeStamp.jpg")
    }

    /**
     * The uri the camera app writes the photo to, a content uri of the app's file provider (a file
     * uri handed to another app throws from Android 7 on); null without a file.
     */
    fun getOutputMediaFileUri(context: Context, file: File?): Uri? {
        return file?.let { FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", it) }
    }
}
