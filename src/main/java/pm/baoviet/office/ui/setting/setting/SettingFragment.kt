/*
 * Settings screen that shows the signed-in user's name and avatar, binds the writing-notification
 * and Google Calendar sync switches to the view model's user config, and opens sub-settings by
 * posting EventBus events instead of swapping fragments itself. The view model reports back
 * through the navigator callbacks in this class. Changing the avatar runs as a chain: a debounced
 * tap, a Dexter permission check, ImagePicker, onActivityResult, uploadFile,
 * uploadFileListSuccess, saveAvatar, onUpdateAvatarSuccess and then getUserInfo.
 * isAsyncGoogleCalendar keeps the sync state read from config so a failed user-info call can put
 * the switch back.
 */
package pm.baoviet.office.ui.setting.setting

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.picasso.Picasso
import com.utils.Logger
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivity
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.model.AuthUrlGoogle
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentSettingBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlFragment
import pm.baoviet.office.ui.setting.homescreen.SettingHomeScreenFragment
import pm.baoviet.office.ui.setting.notification.SettingNotificationFragment
import pm.baoviet.office.ui.setting.remind.SettingRemindFragment
import pm.baoviet.office.ui.setting.tasktype.SettingTaskTypeFragment
import pm.baoviet.office.ui.updateinfo.UpdateInfoActivity
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventNextFragmentSetting
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.widget.CommonToolbar

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingFragViewModel>(), SettingFragNavigator {

    private val gson: Gson by inject()
    private val settingFragViewModel: SettingFragViewModel by viewModel()
    /**
     * Last sync state read from config (chkGc == 1). Toggling the switch does not change it, so
     * getInfoUserFailure reverts to the value from the last config read.
     */
    private var isAsyncGoogleCalendar = false

    override fun getViewModel(): SettingFragViewModel = settingFragViewModel

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun getBindingVariable(): Int {
        return 144
    }

    /**
     * The navigator is registered before any request so that callbacks can reach this fragment.
     * The server config is fetched only when online, while the switches are filled at once from
     * the config the view model already holds.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.setNavigator(this)
        if(isConnectedInternet()){
            settingFragViewModel.getUserConfigServer()
        }

        setUserInfoView()
        binding!!.switchWriting.setOnCheckedChangeListener { _, isChecked ->
            settingFragViewModel.setWritingSMSEmailSetting(isChecked)
        }
        // The sync switch gets its listener only in setCheckWriteSMSEmail, so setting it here
        // sends no setAsynGoogleCalendar request unless that listener is already attached.
        isAsyncGoogleCalendar = settingFragViewModel.getUserConfig()?.chkGc == 1
        binding!!.switchSync.isChecked = this.isAsyncGoogleCalendar
    }

    private fun setUserInfoView() {
        // Does nothing when no user is cached.
        settingFragViewModel.user?.let { user ->
            val userName = user.name
            binding!!.tvName.text = userName
            val userNameList = userName.split(" ")
            var nameHeader = userNameList[0].take(1)

            if (userNameList.size >= 2) nameHeader += userNameList.last().take(1)

            // The stored imageUrl is relative and is prefixed with the server host. The
            // placeholder shows while the image loads.
            Picasso.get().load("https://office.example/" + user.imageUrl).fit().centerInside().placeholder(
                R.drawable.ic_person_black_24dp).into(binding!!.imgAvatar)
        }
    }

    /**
     * Any setEditNotify or chkGc value other than 1 leaves the switch off. The sync listener is
     * attached after isChecked is set, so restoring the saved state does not send the setting back
     * to the server.
     */
    override fun setCheckWriteSMSEmail() {
        settingFragViewModel.getUserConfig()?.let { userConfig ->
            binding!!.switchWriting.isChecked = userConfig.setEditNotify == 1
        }
        this.isAsyncGoogleCalendar = settingFragViewModel.getUserConfig()?.chkGc == 1
        binding!!.switchSync.isChecked = this.isAsyncGoogleCalendar

        binding!!.switchSync.setOnCheckedChangeListener { _, isChecked ->
            settingFragViewModel.setAsynGoogleCalendar(isChecked)
        }
    }

    /**
     * The cached user goes to UpdateInfoActivity as Gson JSON. A null user is serialized as
     * "null".
     */
    override fun goAccountScreen() {
        val bundle = Bundle()
        bundle.putString("KEY_USER_INFO", gson.toJson(settingFragViewModel.user))
        bundle.putBoolean("KEY_UPDATE_FROM_SETTING", true)
        startActivity(UpdateInfoActivity::class.java, bundle)
    }

    /**
     * The title event is posted before the navigation event. No arguments are passed, so the
     * Bundle is empty. The same pattern is used by the other go*Screen methods.
     */
    override fun goSettingNotifiScreen() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.notification_setting), false))
        val clazz = SettingNotificationFragment::class.java
        val bundle = Bundle()
        EventBus.getDefault().post(EventNextFragmentSetting(clazz, bundle, true))
    }

    override fun goRedmindScreen() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.remind_setting), false))
        val clazz = SettingRemindFragment::class.java
        val bundle = Bundle()
        EventBus.getDefault().post(EventNextFragmentSetting(clazz, bundle, true))
    }

    override fun goHomeScreen() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.home_screen_setting), false))
        val clazz = SettingHomeScreenFragment::class.java
        val bundle = Bundle()
        EventBus.getDefault().post(EventNextFragmentSetting(clazz, bundle, true))
    }

    override fun goCreateGroupContactScreen() {
        toast("Coming soon")
    }

    override fun goSettingTaskTypeScreen() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.task_type_setting), false))
        val clazz = SettingTaskTypeFragment::class.java
        val bundle = Bundle()
        EventBus.getDefault().post(EventNextFragmentSetting(clazz, bundle, true))
    }

    /**
     * Does nothing unless the host activity is MainActivity.
     */
    fun setUpToolBarMain() {
        val fragmentActivity = activity
        if (fragmentActivity is MainActivity) {
            val toolbar = fragmentActivity.findViewById<CommonToolbar>(R.id.toolbar)
            fragmentActivity.setUpToolBarBase()
            toolbar.setTitleText(R.string.setting)
        }
    }

    /**
     * Holds the picker's selection. It is cleared before each pick and passed as origin, so the
     * picker starts with nothing preselected.
     */
    var pathImage: ArrayList<Image> = ArrayList()
    private var mLastClickTime = 0L

    override fun goUpdateAvatar() {
        // Taps within 1000 ms of the last accepted one are ignored. For example, if the last tap
        // was accepted at 5000 ms, a tap at 5600 is dropped and a tap at 6100 goes through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        checkPermission()
    }

    override fun onShowError(mss: String) {
        toast(mss)
    }

    /**
     * The gallery opens only when all three permissions are granted. A denial or a Dexter error
     * shows a "Permission denied" toast.
     */
    private fun checkPermission() {
        Dexter.withActivity(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).withListener(object : MultiplePermissionsListener {

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report == null) return
                when {
                    report.areAllPermissionsGranted() -> openGallery()
                    else -> Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>,
                    token: PermissionToken?) {
                // Continues the request without showing any rationale to the user.
                token?.continuePermissionRequest()
            }
        }).withErrorListener { Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show() }.check()
    }

    private fun openGallery() {
        pathImage.clear()
        ImagePicker.create(this)
                .toolbarFolderTitle("Folder").toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE).includeVideo(false)
                .single().limit(1).multi()
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(pathImage).enableLog(true).start()
    }

    /**
     * An upload runs whenever pathImage is non-empty after this result, and only the first image
     * is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            pathImage.clear()
            pathImage.addAll(ImagePicker.getImages(data))
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (pathImage.isNotEmpty())
            settingFragViewModel.uploadFile(context!!, pathImage.first())
    }

    /**
     * A single instance that is reused; its fields are overwritten on every upload.
     */
    var avatar: Avatar = Avatar()
    override fun uploadFileListSuccess(attachFile: AttachFile) {
        // The new URL is put into the cached user so a later goAccountScreen serializes the
        // updated avatar.
        settingFragViewModel.user?.imageUrl = attachFile.url
        Picasso.get().load("https://office.example/" + attachFile.url?.trim()).fit().centerInside().placeholder(
            R.drawable.ic_person_black_24dp).into(binding!!.imgAvatar)
        convertImageIntoAvatar(attachFile)
    }

    private fun convertImageIntoAvatar(whiteLisFile: AttachFile) {
        val getInfoUser: User? = settingFragViewModel.user
        // The id is null when no user is cached.
        avatar.id = getInfoUser?.id?.toLong()
        avatar.imageUrl = whiteLisFile.url

        if (isConnectedInternet()) {
            settingFragViewModel.saveAvatar(avatar)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * After the save succeeds, the user info is fetched again only when online; offline only a
     * toast is shown.
     */
    override fun onUpdateAvatarSuccess(avatar: Avatar) {
        toast(getString(R.string.txt_cap_nhat_thanh_cong))

        if (isConnectedInternet()) {
            settingFragViewModel.getUserInfo(avatar)
        } else {
           toast(getString(R.string.no_internet_connection))
        }
    }

    companion object {
        val logger = Logger.getLogger(SettingNotificationFragment::class.java)
    }

    /**
     * The title event is always posted. ScreenUrlFragment opens only when the URL is non-empty,
     * and it receives the URL under LINK_URL.
     */
    override fun updateJoinInviteSuccess(authUrlGoogle: AuthUrlGoogle) {
        logger.debug("+++ authUrlGoogle: url --: ${authUrlGoogle.url}")
        postNormal(EventUpdateTitle(getString(R.string.dong_bo_lich_google), false))
        if (!authUrlGoogle.url.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("LINK_URL", authUrlGoogle.url)
            postNormal(EventNextFragmentSetting(ScreenUrlFragment::class.java, bundle, true))
        }
    }

    override fun getInfoUserFailure() {
        // Puts the switch back to the last config state after a failed request.
        binding!!.switchSync.isChecked = isAsyncGoogleCalendar
    }

    override fun updateView(chkGc: Int) {
        // Sets only the switch; isAsyncGoogleCalendar keeps its earlier value.
        binding!!.switchSync.isChecked = chkGc == 1
    }

    fun getDetailInfoUser() {
        settingFragViewModel.getDetailUserLogin()
    }
}
