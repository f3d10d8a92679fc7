/*
 * Backs the settings screen. Many methods either forward straight to the navigator or start a
 * dataManager request, move it from io to main with schedulerProvider, and report the outcome
 * through the navigator, hiding the progress dialog first where one was shown. Two flags in the
 * shared userConfigLocal, setEditNotify and chkGc, are set from Boolean inputs and pushed with
 * saveUserConfigToServer. The setters do nothing while userConfigLocal is null, and
 * getDetailUserLogin loads it before using it. Picked images are decoded, turned upright from
 * their EXIF tag, written as a JPEG to a private folder, and only then uploaded.
 */
package pm.baoviet.office.ui.setting.setting

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.ui.setting.BaseSettingViewModel
import pm.baoviet.office.utils.getMessageError

class SettingFragViewModel(dataManager: DataManager,
                           schedulerProvider: SchedulerProvider, gson: Gson)
    : BaseSettingViewModel<SettingFragNavigator>(dataManager, schedulerProvider, gson) {

    /**
     * Makes setWritingSMSEmailSetting ignore its first call after this view model is created; only
     * later calls change setEditNotify and save.
     */
    private var isFirstTimeSetting: Boolean = true

    fun goSettingNotifiScreen() {
        navigator.goSettingNotifiScreen()
    }

    fun goRemindScreen() {
        navigator.goRedmindScreen()
    }

    fun goHomeScreen() {
        navigator.goHomeScreen()
    }

    fun goCreateGroupContactScreen() {
        navigator.goCreateGroupContactScreen()
    }

    fun goAccountScreen() {
        navigator.goAccountScreen()
    }

    fun goSettingTaskTypeScreen() {
        navigator.goSettingTaskTypeScreen()
    }

    fun goUpdateAvatar() {
        navigator.goUpdateAvatar()
    }

    fun isOtherUser(): Boolean {
        // Throws if dataManager holds no user; a null userType counts as not other, and only type
        // 2 returns true.
        val userType = dataManager.user!!.userType
        return if (userType == null) {
            false
        } else userType == 2
    }

    fun setWritingSMSEmailSetting(isCheck: Boolean) {
        // Example: calls with true and then false leave setEditNotify untouched the first time,
        // then set it to 0 and save.
        if (isFirstTimeSetting) {
            isFirstTimeSetting = false
            return
        }
        // Without a loaded userConfigLocal the change is dropped and nothing is sent to the
        // server.
        if (userConfigLocal != null) {
            if (isCheck) {
                userConfigLocal!!.setEditNotify = 1
            } else {
                userConfigLocal!!.setEditNotify = 0
            }
            saveUserConfigToServer()
        }
    }

    /**
     * Turning it on sets chkGc to 1 and requests the Google Calendar auth URL without saving the
     * config here; turning it off sets 0 and saves right away.
     */
    fun setAsynGoogleCalendar(isCheck: Boolean) {
        if (userConfigLocal != null) {
            if (isCheck) {
                userConfigLocal!!.chkGc = 1
                getAuthUrl()
            } else {
                userConfigLocal!!.chkGc = 0
                saveUserConfigToServer()
            }
        }
    }

    fun saveAvatar(avatar: Avatar) {
        navigator.showDialog()
        launch {
            dataManager.updateAvatar(avatar)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        navigator.hideDialog()
                        // Status 1 is the only success value; any other status shows the server's
                        // message, and a failed request shows the text getMessageError derives
                        // from the Throwable.
                        if (response.status == 1) {
                            navigator.onUpdateAvatarSuccess(avatar)
                        } else {
                            navigator.onShowError(response.message)
                        }
                    }, { error: Throwable ->
                        navigator.hideDialog()
                        navigator.onShowError(getMessageError(error))
                    })
        }
    }

    // map bitmap witth uri image
    private fun bitmapToFile(context: Context, bitmap: Bitmap): Uri {
        // Writes the bitmap as a quality-100 JPEG under a random UUID name in the app's private
        // Images folder, which getDir creates if needed; the Uri is parsed from the bare absolute
        // path, so it has no file scheme and uploadFile reads it back through uri.path.
        val wrapper = ContextWrapper(context)
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "${UUID.randomUUID()}.jpg")
        try {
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
     * Returns a Uri to an upright JPEG copy of the photo at pathPhoto, or null when the bitmap is
     * null after the orientation step, as when decodeFile cannot decode a NORMAL or UNDEFINED
     * image.
     */
    fun processRotationImageWithAndroid(context: Context, pathPhoto: String): Uri? {
        var bitmap: Bitmap? = null
        var uri: Uri? = null
        //Tạo đối tượng Bitmap trực tiếp từ đường dẫn hình ảnh thông qua BitmapFactory
        bitmap = BitmapFactory.decodeFile(pathPhoto, BitmapFactory.Options())

        // ExifInterface reads the same path again; ORIENTATION_UNDEFINED is the default when the
        // tag is missing.
        val ei = ExifInterface(pathPhoto)
        var orientation: Int? = null

        //Kiểm tra trạng thái của hình ảnh
        orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        // Only the three rotation tags are corrected. NORMAL and UNDEFINED (no EXIF) keep the
        // bitmap as decoded; every other tag sets the bitmap to null, so no file
        // is written.
        when (orientation) {
            // Example: a photo tagged ROTATE_90 is rotated by 90 degrees, so a 4000x3000 decode
            // becomes 3000x4000 before it is written.
            ExifInterface.ORIENTATION_ROTATE_90 ->
                //Nếu ảnh bị xoay 90 thì xoay ngước lại 90
                bitmap = TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 ->
                bitmap = TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 ->
                bitmap = TransformationUtils.rotateImage(bitmap, 270)
            ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> {
            }
            // any other orientation yields no image
            else -> bitmap = null
        }

        // map image rotate to Uri
        if (bitmap != null) {
            uri = bitmapToFile(context, bitmap!!)
        }
        return uri
    }

    /**
     * The progress dialog is shown before processing; when no Uri comes back, the method hides it
     * and shows an error.
     */
    fun uploadFile(context: Context, image: Image) {
        navigator.showDialog()
        // Decoding, rotating and writing the JPEG run on the calling thread before the request is
        // built; only the upload itself goes through the io-to-main scheduler.
        val uri = processRotationImageWithAndroid(context, image.path)
        if (uri != null) {
            val file = File(uri?.path)
            dataManager.uploadFile(image.name, file)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        navigator.hideDialog()
                        // On success the returned data becomes the attachment URL through
                        // toString, and the picked image's name is kept as the attachment name.
                        if (response.status != null && response.status == 1) {
                            val file = AttachFile()
                            file.name = image.name
                            file.url = response.data.toString()
                            navigator.uploadFileListSuccess(file)
                        } else {
                            navigator.hideDialog()
                            navigator.onShowError(response.message)
                        }
                    }, { error: Throwable ->
                        navigator.hideDialog()
                        navigator.onShowError(getMessageError(error))
                    })
        } else {
            navigator.hideDialog()
            navigator.onShowError("Lỗi không xác định")
        }
    }

    fun getUserInfo(avatar: Avatar) {
        launch {
            // Throws if user is null; errors are only printed, so the screen gets no callback on
            // failure or on a status other than 1.
            dataManager.getUserConfig(user!!.id.toLong())
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        if (response.status == 1) {
                            // The response data is serialised back to JSON and parsed again,
                            // turning the loosely typed data into a UserConfig.
                            val newUserConfig = gson.fromJson(gson.toJson(
                                    response.data, MutableMap::class.java), UserConfig::class.java)
                            // The stored config is cleared before the new one is saved, and only
                            // after both does the cached user get the new avatar URL.
                            dataManager.clearUserConfig()
                            dataManager.saveUserConfig(newUserConfig)
                            saveUserAppWithNewAvatar(avatar)
                        }
                    }, { error: Throwable ->
                        error.printStackTrace()
                    })
        }
    }

    /**
     * Only imageUrl changes; with no current user nothing is saved.
     */
    internal fun saveUserAppWithNewAvatar(avatar: Avatar) {
        if (user != null) {
            user?.let {
                it.imageUrl = avatar.imageUrl
                dataManager.saveUser(it)
            }
        }
    }

    //Get the Google Calendar auth url
    fun getAuthUrl() {
        navigator.showDialog()
        launch {
            dataManager.getAuthUrlGoogleCalendar()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        navigator.hideDialog()
                        // A null or non-1 status shows the server message, or the fixed fallback
                        // text when that is null. A success without data also ends in the fallback
                        // error, so updateJoinInviteSuccess only ever receives a non-null
                        // AuthUrlGoogle.
                        if (response.status == null || response.status != 1) {
                            navigator.onShowError(response.message ?: "Lỗi không xác định")
                        } else if (response.data != null) {
                            navigator.updateJoinInviteSuccess(response.data!!)
                        } else {
                            navigator.onShowError("Lỗi không xác định")
                        }
                    }, { error: Throwable ->
                        navigator.hideDialog()
                        navigator.onShowError(getMessageError(error))
                    })
        }

    }

    fun getDetailUserLogin() {
        // userConfigLocal is reloaded from the stored config first, because updateInfoUserAsync
        // reads it once the user detail arrives; with no user id no request is made.
        userConfigLocal = getUserConfig()
        val userId = user?.id
        userId?.let {
            launch {
                dataManager.getDetailUserApi(it.toString())
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ user ->
                            dataManager.saveUser(user)
                            // The fetched user is stored before the Google Calendar flag is
                            // derived from it.
                            updateInfoUserAsync(user)
                        }, { error ->
                            navigator.getInfoUserFailure()
                            error.printStackTrace()
                        })
            }
        }
    }

    fun updateInfoUserAsync(user: User) {
        if (userConfigLocal != null) {
            // chkGc follows whether the fetched user has a Google access token: a null or empty
            // token gives 0, and any non-empty one gives 1.
            if (user.accessToken != null && user.accessToken!!.isNotEmpty()) {
                userConfigLocal!!.chkGc = 1
            } else {
                userConfigLocal!!.chkGc = 0
            }
            // The flag is saved locally and shown through updateView before the server save is
            // started.
            saveUserConfigLocal(userConfigLocal!!)
            navigator.updateView(userConfigLocal!!.chkGc!!)
            saveUserConfigToServer()
        }
    }
}
