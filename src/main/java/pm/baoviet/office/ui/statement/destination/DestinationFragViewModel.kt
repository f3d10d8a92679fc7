/*
 * Backs the destination screen by loading a user's destination list and check-in history, updating
 * and deleting check-ins, and uploading a picked photo after turning it upright by its EXIF
 * orientation. Each call shows the navigator's dialog first and reports results or errors back
 * only through the navigator. The Rx requests go through the scheduler provider's io-to-main
 * transform, and they treat a response as successful only when its status equals 1. Delete uses a
 * listener callback instead.
 */
package pm.baoviet.office.ui.statement.destination

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.androidnetworking.error.ANError
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.esafirm.imagepicker.model.Image
import com.utils.SchedulerProvider

import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.RequestUpdateCheckin
import pm.baoviet.office.utils.getMessageError

class DestinationFragViewModel(dataManager: DataManager,
                               schedulerProvider: SchedulerProvider) : BaseViewModel<DestinationFragNavigator>(dataManager, schedulerProvider) {
    /**
     * Reads the current user straight from the data manager.
     */
    fun getUser(): User {
        return dataManager.user
    }

    /**
     * Fetches destinations for id. Success needs status 1 and a non-empty bvLocationAddress list,
     * which is passed to onGetListDesSuccess.
     */
    fun getListDestinationServer(id: Long) {
        launch {
            navigator.showDialog()
            dataManager.getLstDes(id).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    Consumer {
                        // When status is not 1 the failure callback fires and the dialog is hidden.
                        if (it.status == 1) {
                            // Null data, a null list and a zero-size list all land here, so the !!
                            // on the else branch never meets null.
                            if (it.data?.bvLocationAddress == null || it.data?.bvLocationAddress?.size == 0) {
                                navigator.onGetListDesFail()
                                navigator.hideDialog()
                            } else navigator.onGetListDesSuccess(it.data?.bvLocationAddress!!)
                        } else {
                            navigator.onGetListDesFail()
                            navigator.hideDialog()
                        }
                    },
                    Consumer { throwable ->
                        navigator.hideDialog()
                        // Network or parsing errors arrive here, and getMessageError turns the
                        // throwable into text for the user.
                        throwable.printStackTrace()
                        navigator.showErrorMessage(getMessageError(throwable))
                    })
        }
    }

    /**
     * Loads check-in history for id. Status 1 with data goes to onGetListHisSuccess, and status 1
     * with null data reuses onGetListDesFail. Any other status only closes the dialog.
     */
    fun getListHistory(id: Long) {
        launch {
            navigator.showDialog()
            dataManager.getLstHisDes(id).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    Consumer {
                        if (it.status == 1) {
                            if (it.data != null) {
                                navigator.onGetListHisSuccess(it.data!!)
                            } else navigator.onGetListDesFail()
                        }
                        // Runs for every status, so the dialog closes whichever branch was taken.
                        navigator.hideDialog()
                    },
                    Consumer { throwable ->
                        navigator.hideDialog()
                        throwable.printStackTrace()
                        navigator.showErrorMessage(getMessageError(throwable))
                    })
        }
    }

    fun updateCheckInLocation(requestUpdateCheckin: RequestUpdateCheckin) {
        launch {
            navigator.showDialog()
            dataManager.updateHistoryCheckIn(requestUpdateCheckin).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    if (it.status == 1) {
                        navigator.onUpdateCheckInSuccess()
                    } else {
                        // A null server message falls back to an empty string, so showErrorMessage
                        // still receives a String.
                        navigator.showErrorMessage(it.message.orEmpty())
                    }
                    navigator.hideDialog()
                }, Consumer {
                    navigator.hideDialog()
                    it.printStackTrace()
                    navigator.showErrorMessage(getMessageError(it))
                })
        }
    }

    /**
     * Uploads a picked image under its own name. On status 1 the returned data, converted with
     * toString, becomes the url of a new AttachFile handed to uploadFileListSuccess.
     */
    fun uploadFile(context: Context, image: Image) {
        navigator.showDialog()
        // The rotated copy is uploaded when one was written; otherwise the file at image.path.
        val rotatedUri = processRotationImageWithAndroid(context, image.path)
        // With EXIF ROTATE_90 the rotated copy's path is used. With an undefined or flipped
        // orientation the helper returns null and image.path is uploaded unchanged.
        val file = File(rotatedUri?.path ?: image.path)
        dataManager.uploadFile(image.name, file).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe(Consumer {
                if (it.status != 1) {
                    navigator.hideDialog()
                    navigator.showErrorMessage(it.message)
                } else {

                    val uploadFile = AttachFile()
                    uploadFile.name = image.name
                    uploadFile.url = it.data.toString()
                    navigator.uploadFileListSuccess(uploadFile)
                    navigator.hideDialog()
                }
            }, Consumer { throwable ->
                navigator.hideDialog()
                throwable.printStackTrace()
                navigator.showErrorMessage(getMessageError(throwable))
            })

    }

    /**
     * Decodes the photo and reads its EXIF orientation. The ROTATE_90, ROTATE_180 and ROTATE_270
     * tags produce a turned bitmap, and NORMAL keeps the decoded one. Each of these is written to
     * a new JPEG whose Uri is returned. Any other tag, including a missing one, returns null and
     * writes nothing.
     */
    fun processRotationImageWithAndroid(context: Context, pathPhoto: String): Uri? {
        val bitmap = BitmapFactory.decodeFile(pathPhoto, BitmapFactory.Options())
        val exifInterface = ExifInterface(pathPhoto)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Stays null for every orientation not matched below, which is what makes the method
        // return null.
        var rotatedBitmap: Bitmap? = null
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 270)
            ExifInterface.ORIENTATION_NORMAL -> rotatedBitmap = bitmap
            else -> rotatedBitmap = null
        }
        // NORMAL also reaches here, so an upright photo is still re-encoded to a new file.
        return if (rotatedBitmap != null) {
            bitmapToFile(context, rotatedBitmap);
        } else null
    }
    /**
     * Writes the bitmap as a quality-100 JPEG under the app's private "Images" directory. It
     * returns a Uri parsed from the absolute path, so the Uri's path gives that file path back to
     * uploadFile.
     */
    private fun bitmapToFile(context: Context, bitmap: Bitmap): Uri {
        // Get the context wrapper
        val wrapper = ContextWrapper(context)

        // Initialize a new file instance to save bitmap object
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        // A random UUID name keeps successive copies from overwriting each other.
        file = File(file, "${UUID.randomUUID()}.jpg")

        try {
            // Compress the bitmap and save in jpg format
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return Uri.parse(file.absolutePath)
    }

    /**
     * Deletes the check-in with id through a listener instead of Rx. Success and both error forms
     * each close the dialog before notifying the navigator.
     */
    fun deleteCheckIn(id: String) {
        navigator.showDialog()
        dataManager.deleteCheckIn(id, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteCheckInSuccess()
            }

            // An ANError is converted with getMessageError, while the string overload passes its
            // message on as is.
            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.deleteCheckInFailure(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deleteCheckInFailure(msg)
            }
        })
    }

}
