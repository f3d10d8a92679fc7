/*
 * Handles a camera photo. getImageContentUri and getRealPathFromURI map between files and media
 * store uris, getCameraPhotoOrientation reads the EXIF rotation, RotateBitmap applies it, and
 * storeImage writes the result as a JPEG. The object holds one shared path, uriImage: storeImage
 * sets it and getUriImage reads it. getUriImage therefore reflects only the last successful store,
 * and the two calls must run in that order.
 */
package pm.baoviet.office.ui.statement.exchange.customview

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers for a photo taken with the camera: find it, read it, turn it upright by its EXIF
 * orientation, and store it as a JPEG whose path getUriImage() then gives.
 */
object ImageProcess {

    /**
     * Empty until storeImage has written a file; each later store replaces it.
     */
    private var uriImage = ""

    /**
     * The media store uri of a picture file, inserting the file when the store lacks it.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val path = imageFile.absolutePath
        // Looks the file up by its DATA path column and takes the first match.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ", arrayOf(path), null
        )?.use {
            if (it.moveToFirst()) {
                val id = it.getInt(it.getColumnIndex(MediaStore.MediaColumns._ID))
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
            }
        }
        // A path that is neither in the store nor on disk gives null rather than a new entry.
        if (!imageFile.exists()) return null
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, path)
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Null when the stream can't be opened; the stream is closed after decoding.
     */
    fun getBitmap(uri: Uri, contentResolver: ContentResolver): Bitmap? =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        // File uris carry the path directly, so no query is made.
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
            // Null when the column is absent or the cursor is empty.
            if (index >= 0 && it.moveToFirst()) return it.getString(index)
        }
        return null
    }

    /**
     * Degrees the picture must turn to stand upright; 0 when the orientation can't be read.
     */
    fun getCameraPhotoOrientation(context: Context, uri: Uri?, path: String?): Int {
        val exif = try {
            when {
                // An existing path is preferred over the uri; any failure while reading EXIF makes
                // the result 0.
                path != null && File(path).exists() -> ExifInterface(path)
                uri != null -> context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
                else -> null
            }
        } catch (e: Exception) {
            null
        } ?: return 0
        // Orientations other than the three plain rotations, such as mirrored ones, give 0.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun RotateBitmap(source: Bitmap, angle: Int): Bitmap {
        // Zero returns the same bitmap without making a new one.
        if (angle == 0) return source
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // Filtering smooths the rotated pixels; turning a 400x300 bitmap by 90 gives 300x400.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Writes the picture into the app's pictures folder; getUriImage() gives its path.
     */
    fun storeImage(bitmap: Bitmap?, context: Context) {
        if (bitmap == null) return
        // Falls back to internal storage when external storage isn't available.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // The millisecond timestamp names each file, so successive stores don't overwrite one
        // another.
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // Writes a JPEG at quality 90; the stream is closed after writing.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        uriImage = file.absolutePath
    }

    fun getUriImage(): String = uriImage
}
