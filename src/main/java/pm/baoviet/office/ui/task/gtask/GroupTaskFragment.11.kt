package pm.baoviet.office.ui.task.gtask

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.GroupTaskVM
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.imageoption.ImageOptionDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.utils.AppConstant

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    companion object {

        var TAG: String? = null
            private set

        val logger: Logger = Logger.getLogger(GroupTaskFragment::class.java)

        private const val CRUD_TASK = "crud_task"
        private const val OBJECT_OTHER = "object_other"

    }

    private val schedulerProviderDelegate = inject<SchedulerProvider>()
    /**
     * Injected by name; 0 disables attaching and 1 means updating an existing task.
     */
    private val crudTaskDelegate = inject<Int>(named(CRUD_TASK))
    private val isFromTaskListDelegate = inject<Boolean>(named(AppConstant.IS_FROM_TASK_LIST))
    private val isGroupPersonalTaskDelegate = inject<Boolean>(named(AppConstant.IS_GROUP_TASK_PERSONAL))
    private val isOpenByNotifyDelegate = inject<Boolean>(named("is_open_by_notify"))
    private val gsonDelegate = inject<Gson>()
    private val groupTaskVMDelegate = inject<GroupTaskVM>(named(OBJECT_OTHER))

    private lateinit var groupTaskDetail: GroupTaskDetail
    private lateinit var imageAdapter: ImageAdapter

    private val groupTaskVM: GroupTaskVM
        get() = groupTaskVMDelegate.value

    private val gson: Gson
        get() = gsonDelegate.value

    private val isFromTaskList: Boolean
        get() = isFromTaskListDelegate.value
    private val isGroupPersonalTask: Boolean
        get() = isGroupPersonalTaskDelegate.value
    private val isOpenByNotify: Boolean
        get() = isOpenByNotifyDelegate.value
    val schedulerProvider: SchedulerProvider
        get() = schedulerProviderDelegate.value


    private val crudTask: Int
        get() = crudTaskDelegate.value


    val groupTaskViewModel: GroupTaskViewModel by viewModel()

    /**
     * Which field receives the contact depends on focus: if the executor field's text box has
     * focus the contact goes there, otherwise to the coordinator field. Both fields share
     * selectedExecutorAdapter, so its list holds picks from either.
     */
    override fun onSelectContact(contact: Contact) {
        if (contact.isSelected) {
            selectedExecutorAdapter!!.addExecutor(contact)
            if (binding!!.multiNguoiThucHien.edtMulti!!.isFocused) {
                binding!!.multiNguoiThucHien.visibilityDoneButton = true
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.visibilityDoneButton = true
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter!!.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.edtMulti!!.isFocused) {
                binding!!.multiNguoiThucHien.visibilityDoneButton = true
                binding!!.multiNguoiThucHien.removeContactSelected(contact)

            } else {
                binding!!.multiDauMoiPhoiHop.visibilityDoneButton = true
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }

            // The selected strip is hidden only once the shared list is empty, which may still
            // hold contacts picked in the other field.
            if (selectedExecutorAdapter!!.executorList.isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    /**
     * Unselecting a chip must also unselect it in the source list, otherwise the checkbox there
     * would stay ticked while the chip is gone.
     */
    override fun processListenerForSelectContact() {
        selectedExecutorAdapter!!.setOnEventItemListener(object :
            SelectedExecutorAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: Contact) {
                executorAdapter!!.unselect(contact)
                if (selectedExecutorAdapter!!.executorList.isEmpty())
                    binding!!.searchUser.rcvMultiSelected.hide()
                if (binding!!.multiNguoiThucHien.edtMulti!!.isFocused) {
                    binding!!.multiNguoiThucHien.removeContactSelected(contact)
                    binding!!.multiNguoiThucHien.visibilityDoneButton = true
                } else {
                    binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding!!.multiDauMoiPhoiHop.visibilityDoneButton = true
                }
            }

        })
        // The head officer selection is single: selecting clears the selected adapter before
        // adding, and setSelected marks only this contact in the list.
        canBoDauMoiAdapter!!.setOnCanBoDauMoiChangeListener(object : CanBoDauMoiAdapter.OnCanBoDauMoiChangeListener {
            override fun onSelectCanBoDauMoi(contact: Contact) {
                if (contact.isSelected) {
                    binding!!.multiCanBoDauMoi.addContactSelected(contact)
                    selectedCanBoDauMoiAdapter!!.clearExecutorSelected()
                    selectedCanBoDauMoiAdapter!!.addExecutor(contact)
                    canBoDauMoiAdapter!!.setSelected(contact)
                } else {
                    selectedCanBoDauMoiAdapter!!.removeExecutor(contact)
                    binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                }
            }

        })

        // Removing the chip clears every selected head officer, not just this contact, which
        // matches the single-selection rule above.
        selectedCanBoDauMoiAdapter!!.setOnCanBoDauMoiUnselectListener(object : SelectedCanBoDauMoiAdapter.OnCanBoDauMoiUnselectListener{
            override fun onUnSelectBoDauMoi(contact: Contact) {
                canBoDauMoiAdapter!!.unselect(contact)
                selectedCanBoDauMoiAdapter!!.clearExecutorSelected()
                binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                binding!!.multiCanBoDauMoi.visibilityDoneButton = true
            }

        })

    }

    /**
     * The scroll is delayed by 400 ms so the layout, e.g. a shown keyboard or expanded list,
     * settles first and view.top is current. Handler() binds to the calling thread's looper, so
     * this must run on the main thread.
     */
    private fun scrollToView(view: View) {
        val runnable = Runnable {
            binding!!.nsvCreateGroupTask.smoothScrollTo(0, view.top)
        }
        val handler = Handler()
        handler.postDelayed(runnable, 400)
    }

    /**
     * Closing the search panel only when it is visible keeps selectExecutor from running twice.
     */
    override fun hideDoneButton() {
        if (binding!!.searchUser.root.visibility == View.VISIBLE) {
            selectExecutor()
        }
    }

    /**
     * Holds server images followed by newly picked ones; it also seeds the picker so earlier picks
     * stay checked.
     */
    private var pathArrayList = arrayListOf<Image>()

    private var pathArrayServerList = arrayListOf<Image>()

    override fun getBindingVariable(): Int = 97

    override fun getLayoutId(): Int = R.layout.fragment_task_group

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

    }

    private fun chooseImageOption() {
        val dialog = ImageOptionDialog()
        dialog.setImageOptionListener(object : ImageOptionDialog.ImageOptionListener {
            override fun onChooseCamera() {
                checkPermission(1004)
            }

            override fun onChooseImageGallery() {
                checkPermission(1005)
            }
        })
        // The dialog needs the activity's fragment manager; when detached, nothing is shown.
        if (activity != null)
            dialog.show(activity!!.supportFragmentManager, "")
    }

    /**
     * Camera and both storage permissions are requested together for either option; any denial
     * blocks both camera and gallery. type 1004 opens the camera, every other value opens the
     * gallery.
     */
    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report does nothing, and no message is shown.
                    if (report != null) {
                        if(report.areAllPermissionsGranted()) {
                            if(type == 1004)
                                openCamera()
                            else openGallery()

                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The rationale step is skipped: the system dialog is asked for again straight
                    // away.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }

            })
            .check()
    }

    private fun openGallery() {
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder") // folder selection title
            .toolbarImageTitle("Tap to select") // image selection title
            .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
            .includeVideo(false) // Show video on image picker
            .multi() // multi mode
            .showCamera(true) // show camera or not
            .imageDirectory("Camera") // directory name for captured image
            .origin(pathArrayList) // original selected images, used in multi mode
            .start()
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, 1004)
    }

    /**
     * The picker result rebuilds the list from scratch: images already on the server first, then
     * the newly picked ones. The picker returns the full multi-selection seeded by origin, so
     * appending without clearing would duplicate earlier picks. Camera results with request code
     * 1004 are not handled here and only reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            pathArrayList.clear()
            pathArrayList.addAll(pathArrayServerList)
            pathArrayList.addAll(ImagePicker.getImages(data))
            imageAdapter.setImageList(pathArrayList)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * When crudTask is 0, attaching is ignored; otherwise it always asks for permissions with the
     * gallery code, so attaching never opens the camera.
     */
    override fun onChooseAttachFile() {
        if (crudTask != 0) {
            checkPermission(1005)
        }
    }

    /**
     * After upload, crudTask 1 writes the returned links into the loaded detail and updates it;
     * any other value fills the injected GroupTaskVM and saves it as new. The links replace
     * image_link rather than add to it.
     */
    override fun uploadFileListSuccess(listPath: List<AttachFile>) {
        if (crudTask == 1) {
            groupTaskDetail.image_link = listPath
            logger.debug("groupTaskDetailUpdate WithFile: ${gson.toJson(groupTaskDetail)}")
            groupTaskViewModel.updateGroupTask(groupTaskDetail)
        } else {
            groupTaskVM.image_link = listPath
            logger.debug("groupTaskVM WithFile: ${gson.toJson(groupTaskVM)}")
            groupTaskViewModel.saveGroupTask(groupTaskVM)
        }
    }


}
