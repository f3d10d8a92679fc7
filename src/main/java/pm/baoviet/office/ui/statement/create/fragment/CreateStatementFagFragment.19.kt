package pm.baoviet.office.ui.statement.create.fragment

import android.app.Activity
import android.content.Intent
import android.database.MergeCursor
import android.graphics.Color
import android.os.AsyncTask
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.isValidEmail

open class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    private lateinit var documentAdapter: DocumentAdapter
    private lateinit var content: Content
    private var pathArrayList: ArrayList<Image>? = null
    private var pathArrayList2: ArrayList<Image>? = null
    private var adapterFileNeedApprove: DocumentAdapter? = null
    private var contactCanBoDauMoiPage = 0

    companion object {
        val logger = Logger.getLogger(CreateStatementFagFragment::class.java)
    }

    override fun searchCanBoDauMoiFailure(messageError: String) {
        // On the first page, an empty adapter shows the "no item" view; on later pages, a failure
        // only hides the load-more indicator.
        if (contactCanBoDauMoiPage == 0) {
            if (canBoDauMoiAdapter.itemCount == 0) {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.VISIBLE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.GONE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchCanBoDauMoi.loadMore.hide()
        }
    }

    override fun uploadFileListener(
        response: UploadResponse?,
        data: List<AttachFile>?,
        requestCode: Int,
        resultCode: Int
    ) {
        hideDialog()
        when (requestCode) {
            1004 -> {
                // Request 1004 holds a single file that must be approved, so it replaces the list
                // with one element instead of appending.
                if (resultCode == Activity.RESULT_OK && data?.isNotEmpty() == true) {
                    val file = AttachFile()
                    file.url = response?.data
                    file.name = response?.optional
                    adapterFileNeedApprove?.setData(arrayListOf(file))
                    isFileNeedApprove = false
                }
            }

            1005 -> {
                if (resultCode == Activity.RESULT_OK && data?.isNotEmpty() == true) {
                    val newData = mutableListOf<AttachFile>()
                    newData.addAll(documentAdapter.currentList)
                    data.forEach { newItem ->
                        if (newData.firstOrNull { it.name == newItem.name } == null) {
                            newData.add(newItem)
                        }
                    }
                    documentAdapter.setData(newData)
                }
            }
        }
    }

    private var isFileNeedApprove = false


    private fun openSelectFile(mineType: String, requestCode: Int, isSelectMulti: Boolean) {
        val intentfile = Intent(Intent.ACTION_GET_CONTENT)
        intentfile.addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isSelectMulti).type = mineType


        // If the Samsung file manager resolves, it becomes the main chooser target and the generic
        // GET_CONTENT intent is offered as an extra choice; otherwise only the generic intent is
        // shown.
        val samsunganFileManager = Intent("com.sec.android.app.myfile.PICK_DATA").apply {
            putExtra("CONTENT_TYPE", mineType)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        val chooserIntent = if (requireContext().packageManager.resolveActivity(
                samsunganFileManager,
                0
            ) != null
        ) {
            Intent.createChooser(samsunganFileManager, "Chọn file").apply {
                val intentList = listOf(intentfile)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            }
        } else {
            Intent.createChooser(intentfile, "Chọn file")
        }

        startActivityForResult(chooserIntent, requestCode)
    }

    private fun openGallery() {
        // The two branches differ only in which earlier selection is passed as preselected images.
        if (isViewDaDuyetCoTheAttachFile()) {
            ImagePicker.create(this)
                .toolbarFolderTitle("Folder")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE)
                .includeVideo(false)
                .multi()
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(pathArrayList2)
                .start()
        } else {
            ImagePicker.create(this)
                .toolbarFolderTitle("Folder")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE)
                .includeVideo(false)
                .multi()
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(pathArrayList)
                .start()
        }
    }

    private fun openGalleryGetFileApproval() {
        // This flag marks the next picker result as the file that needs approval;
        // uploadFileListener resets it after a 1004 upload.
        isFileNeedApprove = true
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder")
            .toolbarImageTitle("Tap to select")
            .toolbarArrowColor(Color.WHITE)
            .includeVideo(false)
            .multi()
            .showCamera(true)
            .imageDirectory("Camera")
            .origin(content.fileNeedApproval?.map { Image(0L, it.name, it.url) } as ArrayList<Image>?)
            .start()
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, 1004)
    }

    override fun onSignatureListener(dataChange: MutableList<UserSignature>, code: String) {
        when (code) {
            "NORMAL" -> {}
            "PDF" -> {
                adapterFileNeedApprove?.let {
                    // This takes the first file because the approval list holds only one entry;
                    // first() throws if that list is empty.
                    it.currentList?.first()?.let { file ->
                        file.signatureChk = 1
                        // A copy of the signer list is stored so later changes by the caller do
                        // not change the file.
                        file.listUserSignature = dataChange.toMutableList()
                        adapterFileNeedApprove?.setData(listOf(file))
                    }
                }

            }
        }
    }

    private fun checkToShowChiDaoThongQuaActionView() {
    }

    internal val createStatementFagViewModel: CreateStatementFagViewModel by lazy {
        getViewModel()
    }
    private val gson: Gson by lazy {
        getInstance()
    }

    override fun getBindingVariable(): Int {
        return 68
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_statement
    }

    override fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>) {

    }

    val schedulerProvider: SchedulerProvider by lazy {
        getInstance()
    }

    inner class GetContact : AsyncTask<String?, Any?, List<ContactModel>>() {
        override fun doInBackground(vararg params: String?): List<ContactModel> {
            val modelList = arrayListOf<ContactModel>()
            val prog =
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Email.ADDRESS,
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME
                )
            val textSearch = getTextSearch()
            // The second pattern has spaces removed so it can match numbers after the query strips
            // spaces from them; "090 123" searches as "%090123%".
            val textSearch2 = getTextSearch().replace(" ", "")
            val selectionArgs1 = arrayOf("%$textSearch%", "%$textSearch2%")
            // The email query has three placeholders: display name, raw address, and address with
            // spaces removed, so it needs three arguments.
            val selectionArgs2 = arrayOf("%$textSearch%", "%$textSearch%", "%$textSearch2%")
            val selection =
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ",' ','') LIKE ?"
            val cursor1 = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                prog,
                selection,
                selectionArgs1,
                null
            )

            val cursor2 = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                prog,
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Email.ADDRESS
                        + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Email.ADDRESS + ",' ','') LIKE ?",
                selectionArgs2,
                null
            )
            // Phone rows come first, then email rows, and both queries use the same projection so
            // the columns line up; the email query still selects the phone NUMBER column.
            val cursor = MergeCursor(arrayOf(cursor1, cursor2))
            val count = cursor.count
            if (count > 0) {
                while (cursor.moveToNext()) {
                    if (isCancelled) {
                        break
                    }
                    val nameContact = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME
                        )
                    )
                    val valueContact = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )

                    val contactModel = ContactModel().apply {
                        isLocalContact = true
                        name = nameContact
                        fullName = nameContact
                        // This assumes every contact has a display name; a null name throws here,
                        // and a name that starts with a space yields an empty first word, so
                        // first() throws.
                        val listName = name!!.split(" ")
                        // The avatar is built from the first letter of the first word plus the
                        // first letter of the last word; "Nguyen Van An" gives "NA".
                        avatarName = "${listName.first().first()}"
                        if (listName.size >= 2) {
                            avatarName = avatarName+"${listName[listName.size -1].first()}"
                        }
                        // Both cursors read their value from the NUMBER column, so the value is
                        // checked to decide whether it is an email or a phone number.
                        if (valueContact.isValidEmail()) {
                            email = valueContact
                        } else {
                            mobile = valueContact.formatPhoneNumber()
                        }
                    }
                    // Duplicates are dropped according to ContactModel.equals, so the same person
                    // found by both queries can still appear twice if the models differ.
                    if (!modelList.contains(contactModel)) {
                        modelList.add(contactModel)
                    }
                }
            }
            // Close the source cursors and the merged cursor only after all reading is done.
            cursor1.close()
            cursor2.close()
            cursor.close()
            // Sorting is by name only, and a cancelled task returns the rows read so far.
            if (modelList.size > 1) {
                modelList.sortBy { it.name }
            }
            return modelList
        }

        private fun String.formatPhoneNumber(): String {
            var phoneNumber = this.replace("+84", "0")
            var phoneNumber2 = phoneNumber.replace(" ", "")
            // Only a number that starts with 84 before spaces are removed is rewritten, and only
            // its first 84 becomes 0; "84 912" becomes "0912", while "+84912" was already turned
            // into "0912" by the line above.
            if (phoneNumber.indexOf("84") == 0) {
                // a leading country code becomes the local trunk prefix
                phoneNumber2 = phoneNumber2.replaceFirst("84", "0")
            }
            return phoneNumber2
        }

        override fun onPostExecute(result: List<ContactModel>) {
            super.onPostExecute(result)
            updateSearchContactList(result)
        }

    }

}
