/*
 * Shows a full-screen front-camera preview, captures a selfie and submits it as an attendance
 * check-in with the location and Wi-Fi details. onStart and onResume open a CameraPreview inside
 * the camera layout, and the pause, stop and destroy callbacks close it. The take-photo button
 * delivers JPEG bytes to jpegCallback, which stores the turned and mirrored photo in mBitmap and
 * shows the confirm layout. The timekeeping button writes that photo to external storage and asks
 * the view model to upload it. The view model then calls uploadFileSuccess, which sends the
 * check-in request, and checkInSuccess shows the result dialog. The shared state is cameraPreview
 * (null while closed) and mBitmap (unset until a capture).
 */
package pm.baoviet.office.ui.checkin.cameraCheckin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics

import androidx.constraintlayout.widget.ConstraintLayout

import com.utils.ext.hide
import com.utils.ext.show

import java.io.File
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.CheckinRequest
import pm.baoviet.office.data.model.DataCheckin
import pm.baoviet.office.data.model.InforLocation
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.databinding.FragmentCameraCheckinBinding
import pm.baoviet.office.ui.checkin.checkinActivity.CheckInActivity
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.checkinCamera.CameraPreview
import pm.baoviet.office.utils.event.EventCloseFragment
import pm.baoviet.office.widget.CommonToolbar

class CameraCheckinFragment : BaseFragment<FragmentCameraCheckinBinding, CameraCheckinViewModel>(),
    CameraCheckinNavigator {
    /**
     * Null means no camera is open; offCamera resets it so that onResume can open a new preview.
     */
    private var cameraPreview: CameraPreview? = null
    private var mBitmap: Bitmap? = null
    private val mViewModel: CameraCheckinViewModel by viewModel()
    /**
     * Both values are read from the arguments in updateUI and may be null; uploadFileSuccess
     * copies them into the request.
     */
    private var inforLocation: InforLocation? = null
    private var myLocation: Location? = null

    override fun getViewModel() = mViewModel

    override fun getLayoutId() = R.layout.fragment_camera_checkin

    override fun getBindingVariable() = 141

    /**
     * The navigator is set before any view model call so that upload and check-in results reach
     * this fragment; arguments!! throws if the fragment was created without arguments.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.setNavigator(this)
        inforLocation = arguments!!.getParcelable("InforLocation")
        myLocation = arguments!!.getParcelable("location")
        initView()
        setToolbar()
    }

    /**
     * Each call adds a new preview view sized to the display's pixel width and height, which is
     * why onResume first checks for null. Only after that does it select the front camera.
     */
    private fun openCamera() {
        cameraPreview = CameraPreview(
            activity,
            CameraPreview.LayoutMode.NoBlank
        )
        val displaymetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        val mWidth = displaymetrics.widthPixels
        val mHeight = displaymetrics.heightPixels
        binding!!.constraintLayoutCamera.addView(cameraPreview, ConstraintLayout.LayoutParams(mWidth, mHeight))
        cameraPreview!!.setCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, null)
        System.gc()
    }

    /**
     * offCamera does nothing once cameraPreview is null, so calling it again in onStop and
     * onDestroy after onPause has no further effect.
     */
    override fun onPause() {
        super.onPause()
        offCamera()
    }

    override fun onStop() {
        super.onStop()
        offCamera()
    }

    /**
     * The camera opens in onStart and closes in onPause. After a pause without a stop, onResume
     * opens it again.
     */
    override fun onStart() {
        super.onStart()
        openCamera()
    }

    override fun onResume() {
        super.onResume()
        if (cameraPreview == null) {
            openCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        offCamera()
    }

    /**
     * The preview is stopped before its view is removed. An exception is only logged, and in that
     * case the field keeps its value.
     */
    private fun offCamera() {
        cameraPreview?.let {
            try {
                it.stop()
                binding!!.constraintLayoutCamera.removeView(cameraPreview)
                cameraPreview = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both supported host activities get the same back-enabled toolbar with banner, title and text
     * size; any other host is left unchanged.
     */
    private fun setToolbar() {
        activity.let {
            if (it is MainActivity) {
                val toolbar = it.findViewById<CommonToolbar>(R.id.toolbar)
                it.setUpToolbarToBack(true)
                toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
                toolbar.setTitleText(R.string.timekeeping)
                toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))

            }
            if (it is CheckInActivity) {
                val toolbar = it.findViewById<CommonToolbar>(R.id.toolbar)
                it.setUpToolbarToBack(true)
                toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
                toolbar.setTitleText(R.string.timekeeping)
                toolbar.setTitleTextSize(resources.getDimension(R.dimen.text_size_15))
            }
        }
    }

    private fun initView() {
        binding!!.btnTakePhoto.setOnClickListener {
            // Only the JPEG callback handles data: the shutter callback is empty and the raw
            // callback is null. This throws if the camera is closed.
            cameraPreview!!.getmCamera().takePicture(
                {
                },
                null,
                jpegCallback
            )
        }

        binding!!.btnTimekeeping.setOnClickListener {
            saveImageBitmap()
        }

        binding!!.btnTakeAgain.setOnClickListener {
            // Retaking only hides the confirm layout; mBitmap keeps the last photo until the next
            // capture replaces it.
            binding!!.layoutConfirm.hide()
        }
    }

    /**
     * Each check-in overwrites the same file name in the CheckinImage folder, at JPEG quality 90,
     * and uploads it under the name "selfieImage". Any failure, including a missing photo, is
     * shown to the user as a toast.
     */
    private fun saveImageBitmap() {
        try {
            val sdImageMainDirectory = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/" + "CheckinImage"
            )
            if (!sdImageMainDirectory.exists()) {
                sdImageMainDirectory.mkdirs()
            }
            sdImageMainDirectory.mkdirs()
            val path: String = sdImageMainDirectory.toString() + "/" + "selfieImage.jpg"
            val mFileOutPutStream = FileOutputStream(path)
            mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, mFileOutPutStream)
            val mFile = File("$sdImageMainDirectory/" + "selfieImage.jpg")
            mViewModel.uploadFile("selfieImage", mFile)
        } catch (e: Exception) {
            e.printStackTrace()
            onShowError(e.localizedMessage ?: e.toString())
        }
    }

    /**
     * The request combines the upload result, the current SSID and the stored location.
     */
    override fun uploadFileSuccess(it: UploadResponse?) {
        val nameWifi = wifiName()
        val request = CheckinRequest()
        request.addressId = inforLocation?.id
        request.imageUser = it?.data
        request.wifiName = nameWifi
        // If several listed networks share the SSID, findLast picks the last one; if none match,
        // wifiId stays null.
        request.wifiId = inforLocation?.wifiList?.findLast { wifi -> wifi?.name == nameWifi }?.id
        // When myLocation is null, the safe call gives null and toString turns it into the text
        // "null".
        request.xLocation = myLocation?.latitude.toString()
        request.yLocation = myLocation?.longitude.toString()
        mViewModel.checkin(request)
    }

    override fun onShowError(message: String) {
        toast(message)
    }

    /**
     * A null message shows an empty dialog text. Confirming hides the photo preview so that the
     * user can retake the picture.
     */
    override fun onShowErrorFace(message: String?) {
        AlertUtils.show(childFragmentManager, message ?: "", yesListener = object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                binding!!.layoutConfirm.hide()
            }
        })
    }

    override fun checkInSuccess(data: DataCheckin) {
        // soon is tested before late, so if both are true the early-leave message is shown. A
        // plain success converts timeKeepTime from the UTC ISO pattern to HH:mm; a null time
        // appears as "null" in the template.
        val showDescription = data.soon == true || data.late == true
        val message = if (data.soon == true) {
            "Bạn chấm công sớm hơn giờ kết thúc làm việc. Bạn có muốn giải trình về sớm hay Tạo đơn xin nghỉ không?"
        } else {
            if (data.late == true) {
                "Bạn chấm công muộn hơn giờ vào làm việc. Bạn có muốn giải trình về sớm hay Tạo đơn xin nghỉ không?"
            } else {
                "Chấm công thành công. Thời gian chấm công ${
                    data.timeKeepTime?.let {
                        DateTimeUtil.convertDate(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "HH:mm"
                        )
                    }
                }"
            }
        }

        val iconResource =
            if (showDescription) R.drawable.ic_alert else R.drawable.ic_alert_information

        // The no button, and the explanation wording, appear only for an early or late check-in.
        val positiveButton = if (showDescription) "Giải trình" else "Xong"
        val negativeButton = "Để sau"

        AlertUtils.showCustomV2(
            childFragmentManager,
            message = message,
            isShowButtonNo = showDescription,
            textYes = positiveButton,
            textNo = negativeButton,
            drawable = iconResource,
            yesListener = object : ConfirmDialog.ConfirmListener {
                // Both buttons go back before posting. The second flag is set only when the
                // check-in was early or late.
                override fun onYesClick() {
                    onBackPressed()
                    if (data.late == true || data.soon == true) {
                        EventBus.getDefault().post(EventCloseFragment(true, true))
                    } else {
                        EventBus.getDefault().post(EventCloseFragment(true))
                    }
                }
            },
            noListener = object : ConfirmDialog.ConfirmNoListener {
                override fun onNoClick() {
                    onBackPressed()
                    EventBus.getDefault().post(EventCloseFragment(true))
                }
            })
    }

    @Suppress("DEPRECATION")
    private fun wifiName(): String {
        val wifiManager = activity!!.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        return wifiInfo.ssid
    }

    /**
     * Decodes with RGB_565, which uses 2 bytes per pixel instead of 4. It then turns the photo 270
     * degrees and mirrors it horizontally, so a 640x480 capture becomes 480x640. On
     * OutOfMemoryError nothing further happens: the confirm layout stays hidden and mBitmap keeps
     * its earlier value.
     */
    private val jpegCallback = Camera.PictureCallback { bytes, _ ->
        try {

            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true
            options.inMutable = true
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inPreferredConfig = Bitmap.Config.RGB_565

            val finalbitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

            // Rotate and mirror the front camera shot
            val matrix = Matrix()
            matrix.postRotate(270F)
            matrix.postScale(-1F, 1F)
            val bitmap2 = Bitmap.createBitmap(
                finalbitmap,
                0,
                0,
                finalbitmap.width,
                finalbitmap.height,
                matrix,
                true
            )
            // Only this callback assigns mBitmap, so saveImageBitmap throws before any upload if
            // no photo was taken; the catch there logs the error and shows it to the user.
            mBitmap = bitmap2
            binding!!.layoutConfirm.show()
            binding!!.imgTake.setImageBitmap(bitmap2)
            // The camera stops its preview after takePicture, so the preview is restarted to keep
            // it live behind the confirm layout.
            cameraPreview!!.getmCamera().startPreview()

        } catch (e: OutOfMemoryError) {
        }
    }

}
