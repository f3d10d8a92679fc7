package pm.baoviet.office.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object FileUtils {

    /**
     * Get a File for a Uri. From Android O on the content is copied into a
     * temp file; on older versions the _data column is used.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    @SuppressLint("NewApi")
    fun getFilePath(context: Context, uri: Uri): File? {
            val returnCursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA), null, null, null)
            /*
             * Get the column indexes of the data in the Cursor,
             * move to the first row in the Cursor and get the data.
             */
            var file :File? = null

            returnCursor?.apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    moveToFirst()
                    val realPath = returnCursor.getString(returnCursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    file = File(realPath)
                }
                try {
                    moveToFirst()
                    val nameIndex = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val fileName = getString(nameIndex).split('.').first()
                    getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                    val ext = getString(nameIndex).split('/').last()
                            .run { ".$this" }
                    file = if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                        val tempFile = File.createTempFile(fileName, ext, context.getExternalFilesDir(getMyDir(context)))
                        copyfile(context, uri, tempFile)
                        tempFile
                    } else {
                        val idx = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        File(returnCursor.getString(idx))
                    }
                    close()
                } catch (ex: Exception) {
                    Log.e("FILE ERROR", ex.message ?: "")
                }
            }

            return file
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getMyDir(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.dataDir
    }



    @Throws(IOException::class)
    private fun copyfile(ctx :Context, uri :Uri, file :File) {
        ctx.contentResolver.openInputStream(uri)?.use {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.copy(it, file.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        }
    }

}
