/*
 * Builds and submits a request that refers a statement to other users for their opinion. updateUI
 * wires the screen: a user search panel whose chooser results feed a selected list, which the end
 * icon copies into the main user list; a permission check that opens a multi-image picker whose
 * result replaces the attached files; and a response-time field. The save button fills one shared
 * request from those lists, the Base64 content text and a UTC-converted time, validates it and
 * hands it to the view model. The view model reports back through the navigator methods for search
 * results, errors and save success.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.ext.hide
import com.utils.ext.onTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.databinding.FragmentEditOpinionBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.statement.create.fragment.UserAcceptAdapter
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.DateTimeUtil

class ReferOpinionFragment : BaseFragment<FragmentEditOpinionBinding, ReferOpinionViewModel>(),
    ReferOpinionNavigator {
    internal var adapterFile: ReferFileAdapter? = null
    internal var adapterUser: UserAcceptAdapter? = null
    internal val mViewModel: ReferOpinionViewModel by viewModel()
    /**
     * One request object lives as long as the fragment, and each save tap overwrites its users,
     * id, files, about and time fields before validating.
     */
    val request = OpinionRequest()
    var pageSearchUser = 0
    internal var content: Content? = null
    internal var userChooserAdapter: UserChooserAdapter? = null
    internal var userSelectedAdapter: UserSelectedAdapter? = null
    override fun getBindingVariable(): Int = 90
    override fun getLayoutId(): Int = R.layout.fragment_edit_opinion
    override fun getViewModel(): ReferOpinionViewModel = mViewModel
    private val listFileImagePicker: ArrayList<Image> = arrayListOf()
    val handler = Handler(Looper.getMainLooper())
    internal var errorString: StringBuilder = StringBuilder("")
    private var timeRequest: Long? = 0
    /**
     * pickedTime holds the last local time chosen and convertedTime the UTC value last written
     * back into request.time; comparing request.time with convertedTime tells a fresh pick apart
     * from a value this fragment already converted.
     */
    private var pickedTime = request.time
    private var convertedTime = request.time


    override fun updateUI(savedInstanceState: Bundle?) {
        // The fragment is its own navigator, so it registers with the view model before any search
        // or save can call back into it.
        mViewModel.setNavigator(this)
        content = parentFragment?.arguments?.getParcelable("CONTENT_KEY")
        binding?.apply {
            btnSave.setOnClickListener {
                request.listUser = adapterUser?.currentList?.map { item ->
                    item.convertToContactModel()
                }?.toMutableList() ?: mutableListOf()
                // each user is sent as "<id>_<department_id>"
                request.listUser?.forEach {
                    it.id += "_" + it.department_id
                }
                // A missing content or id sends 0.
                request.id = content?.id?.toInt() ?: 0
                request.files =
                    listFileImagePicker.map { AttachFile().convertFromImage(it) }
                        .toMutableList()
                // The content text is sent as Base64 of its UTF-8 bytes.
                request.about =
                    Base64Utils.encode((getBinding()?.tvContent?.text?.toString() ?: "").toByteArray())
                // The picked local time is kept aside and converted to UTC from it on each tap, so
                // it stays null when no time was picked and validation then rejects it.
                if (request.time != convertedTime) pickedTime = request.time
                pickedTime?.let {
                    request.time = DateTimeUtil.getLocalTimeToUTCDate(it)
                }
                convertedTime = request.time
                // Cleared first so the message shown holds only this tap's validation failure.
                errorString.clear()
                if (checkValidate()) {
                    mViewModel.save(request)
                } else {
                    showError(errorString.toString())
                }
            }

            btnCancel.setOnClickListener {
                onBackPressed()
            }
        }
        setTimeRefer()
        setUserRefer()
        setFileRefer()
    }

    override fun onStop() {
        super.onStop()
        // Drops every callback and message still queued on this handler, so none of them runs
        // after the fragment stops.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initAdapter() {
        userSelectedAdapter = UserSelectedAdapter()
        userSelectedAdapter?.setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int) {
            }
        })
        binding?.searchUser?.rcvMultiSelected?.adapter = userSelectedAdapter
        userChooserAdapter = UserChooserAdapter()
        userChooserAdapter?.setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
            // Only additions are forwarded to the selected list; a call with isAdd false changes
            // nothing here.
            override fun onItemChange(item: UserSearch, position: Int, isAdd: Boolean) {
                if (isAdd) {
                    userSelectedAdapter?.addItem(item)
                }
            }

        })
        binding?.searchUser?.rcvMulti?.apply {
            // isFetchMore is one flag shared with the scroll listener across scroll events; the
            // cast below assumes the list already has a LinearLayoutManager and throws otherwise.
            val isFetchMore = AtomicReference<Boolean?>(false)
            adapter = userChooserAdapter
            (layoutManager as LinearLayoutManager).also {
                addOnScrollListener(
                    ReferOpinionFragmentInitAdapterInlinedApplyLambda3(this, isFetchMore, it, this@ReferOpinionFragment)
                )
            }
        }
    }

    private fun checkValidate(): Boolean {
        // Users are checked before time and the first failure returns, so at most one message is
        // appended; a null or empty user list or time fails.
        return if (request.listUser.isNullOrEmpty()) {
            errorString.append("Không có người cho ý kiến nào")
            false
        } else if (request.time.isNullOrEmpty()) {
            errorString.append("Chưa nhập thời gian phản hồi")
            false
        } else true
    }

    private fun setUserRefer() {
        initAdapter()
        adapterUser = UserAcceptAdapter(ReferOpinionFragmentSetUserReferClosure).also {
            binding?.rcvListUser?.adapter = it
            it.setEnable(true)
        }
        // Gaining focus resets paging and shows the search panel; losing focus hides it.
        binding?.editSearchUser?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Opening the search always queries with an empty name, listing users from the
                // first page before any text is typed.
                pageSearchUser = 0
                mViewModel.searchUserByName("", pageSearchUser)
                // Seeds the selection panel with the users already in the main list, so the search
                // starts from the current choice.
                userSelectedAdapter?.submitData(adapterUser?.currentList?.map {
                    it.convertToContactModel()
                } ?: listOf())
                getBinding()?.searchUser?.root?.visibility = View.VISIBLE
            } else getBinding()?.searchUser?.root?.visibility = View.GONE
        }
        binding?.editContainerSearchUser?.setEndIconOnClickListener {
            // Commits the panel's selection by replacing the main list with the selected users;
            // clearing focus afterwards also fires the focus listener, which sets the panel to
            // GONE.
            adapterUser?.setData(userSelectedAdapter?.currentList?.map {
                it.convertToContactUser()
            }?.toMutableList() ?: mutableListOf())
            getBinding()?.editSearchUser?.text?.clear()
            getBinding()?.searchUser?.root?.hide()
            getBinding()?.editSearchUser?.clearFocus()
        }
        binding?.editSearchUser?.onTextChanged(ReferOpinionFragmentSetUserReferClosure5(this))
    }

    private fun setFileRefer() {
        binding?.btnSelectFile?.setOnClickListener {
            checkPermission()
        }
        // The removal callback deletes the image from the shared list and passes that same list
        // back, so both the adapter and the next save see the removal.
        adapterFile = ReferFileAdapter { data, position ->
            listFileImagePicker.remove(data)
            adapterFile?.setFile(listFileImagePicker)
        }
        binding?.rcvListFile?.adapter = adapterFile
        adapterFile?.setFile(listFileImagePicker)
    }

    override fun searchUserSuccess(data: MutableList<UserSearch>) {
        userChooserAdapter?.submitData(data)
        // Each new page of results is paired with the current selection.
        userChooserAdapter?.setRawData(userSelectedAdapter?.currentList?.map {
            it.convertToContactModel()
        } ?: listOf())
    }

    private fun checkPermission() {
        Dexter.withActivity(activity).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // The rationale step continues the request straight away without explaining
                    // anything to the user.
                    token?.continuePermissionRequest()

                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report does nothing; the picker opens only when all three permissions
                    // are granted.
                    if (report != null) {
                        if (report.areAllPermissionsGranted()) {
                            showImagePicker()
                        } else {
                            showError("Permission denied")
                        }
                    }
                }

            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    showError("Permission denied")
                }

            }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val images = ImagePicker.getImages(data)
            // The result replaces the list rather than appending; since the picker was opened with
            // these images as its origin, images left selected there stay attached.
            listFileImagePicker.clear()
            listFileImagePicker.addAll(images)
            adapterFile?.setFile(listFileImagePicker)
        }
    }

    private fun showImagePicker() {
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder") // folder selection title
            .toolbarImageTitle("Tap to select") // image selection title
            .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
            .includeVideo(false) // Show video on image picker
            .multi() // multi image mode
            .showCamera(true) // show camera or not
            .imageDirectory("Camera")   // directory name for captured image
            .origin(listFileImagePicker) // original selected images
            .start(); // start image picker activity
    }

    private fun setTimeRefer() {
        binding?.etTimeResponse?.setOnClickListener(
            ReferOpinionFragmentSetTimeReferClosure(
            this
        )
        )
    }

    /**
     * A null message falls back to the generic error string.
     */
    override fun showError(msg: String?) {
        AlertUtils.show(
            childFragmentManager,
            msg ?: getString(R.string.error),
            type = 0,
        )
    }

    override fun saveOpinionSuccess(data: JsonObject) {
        AlertUtils.show(
            requireFragmentManager(),
            "Ghi nhận thành công",
            yesListener = object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    // Confirming the success dialog leaves this screen.
                    onBackPressed()
                }
            },
            type = 2
        )
    }
}
