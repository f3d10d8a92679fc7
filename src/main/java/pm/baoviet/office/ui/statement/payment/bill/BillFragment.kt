/*
 * Shows and edits the invoices attached to a Content item, with a switch that turns invoice entry
 * on or off and image attachment from a gallery picker or the camera. updateUI reads the Content
 * from the arguments, sets action from its typeEditTT, builds the adapter and asks the view model
 * for data sources. When they arrive, getAllDataSourceSuccess hands them to the adapter and
 * initView fills the list according to action. The switch state is kept in isPhatSinhHoaDon and
 * written to shared preferences. Callers use checkValiTabHoaDon to check that every row is saved
 * and getContent to collect the results.
 */
package pm.baoviet.office.ui.statement.payment.bill

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceType
import pm.baoviet.office.data.model.Invoice
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentBillBinding
import pm.baoviet.office.utils.RequestCode
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class BillFragment : BaseFragment<FragmentBillBinding, BillViewModel>(), BillNavigator {

    internal lateinit var adapter: BillAdapter
    internal val billViewModel: BillViewModel by viewModel()
    /**
     * When false, checkValiTabHoaDon passes without looking at the rows; the switch listener and
     * initPhatSinhHoaDon keep it in step with the switch.
     */
    private var isPhatSinhHoaDon: Boolean = true
    /**
     * Set by initView for action 3: true when the Content has no stored invoices, which makes
     * initPhatSinhHoaDon start with the switch off and the list hidden.
     */
    private var isPhatSinhHoaDonEdit: Boolean = true
    private var pathArrayList: ArrayList<Image> = ArrayList()
    private val gson: Gson by inject()

    /**
     * Stays -1 until updateUI runs; a Content without typeEditTT gives 2, and initView only
     * handles 1, 2 and 3.
     */
    internal var action = -1

    var content: Content? = null

    private var manager: LinearLayoutManager? = null

    /**
     * Row index whose images are being chosen; onActivityResult attaches the picked or captured
     * images to this row.
     */
    internal var positionOfHoaDon = -1

    override fun getViewModel(): BillViewModel = billViewModel

    companion object {
        val logger =
            Logger.getLogger(BillFragment::class.java)
    }

    override fun getBindingVariable(): Int {
        return 11
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bill
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSide(view)
    }

    /**
     * Setup only happens when arguments exist. The adapter must be built before getAllDataSource,
     * because the success callback calls into the adapter.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        billViewModel.setNavigator(this)
        arguments?.let {
            content = it.getParcelable("CONTENT_TTTT")
            action = content?.typeEditTT ?: 2
            setUpRecycleViewBill()
            billViewModel.getAllDataSource()
        }
    }

    /**
     * The one editor is captured by the listener and reused for every later toggle. The listener
     * is attached only at the end, so the isChecked values initView sets before the first call do
     * not fire it.
     */
    private fun initPhatSinhHoaDon() {
        val pref =
            activity!!.getSharedPreferences("baoviet-phatsinh-hoadon", android.content.Context.MODE_PRIVATE)
        val editor = pref.edit()
        // With action 3 the first state comes from isPhatSinhHoaDonEdit. For example, with no
        // stored invoices the flag is true, so the list and add button are hidden and false is
        // stored.
        if (action == 3) {
            if (isPhatSinhHoaDonEdit || !binding!!.switchPhatSinhHoaDon.isChecked) {
                isPhatSinhHoaDon = false
                editor.putBoolean("phatsinhhoadon", isPhatSinhHoaDon)
                editor.apply()
                binding!!.rcvBill.hide()
                binding!!.rfabAddBill.hide()
            } else {
                isPhatSinhHoaDon = true
                editor.putBoolean("phatsinhhoadon", isPhatSinhHoaDon)
                editor.apply()
                binding!!.rcvBill.show()
                binding!!.rfabAddBill.show()
            }
        }
        binding!!.switchPhatSinhHoaDon.setOnCheckedChangeListener { _, b ->
            if (b) {
                isPhatSinhHoaDon = true
                editor.putBoolean("phatsinhhoadon", isPhatSinhHoaDon)
                editor.apply()

                binding!!.rcvBill.show()
                binding!!.rfabAddBill.show()

                // In action 3, toggling either way replaces the adapter rows with one blank
                // Invoice, so rows entered before the toggle are dropped.
                if (action == 3) {
                    val list = ArrayList<Invoice>()
                    list.add(Invoice())
                    adapter.setData(list)
                    initFabButton()
                }
            } else {
                isPhatSinhHoaDon = false
                editor.putBoolean("phatsinhhoadon", isPhatSinhHoaDon)
                editor.apply()

                binding!!.rcvBill.hide()
                binding!!.rfabAddBill.hide()

                if (action == 3) {
                    val list = ArrayList<Invoice>()
                    list.add(Invoice())
                    adapter.setData(list)
                    initFabButton()
                }
            }
        }
    }

    /**
     * Whatever each branch picks, the setData call at the end overwrites the adapter rows, and the
     * fab listener is always attached.
     */
    private fun initView() {
        var list = ArrayList<Invoice>()
        // Action 1 hides the add button and locks the switch. Stored invoices are shown marked as
        // saved and expanded. With none, the switch is forced off.
        if (action == 1) {
            binding!!.rfabAddBill.hide()
            content?.let {
                list = it.invoiceList ?: ArrayList()
                if (list.isNotEmpty()) {
                    list.forEach {bill->
                        bill.luuThanhCong = true
                        bill.isExpand = true
                    }
                    adapter.dataInvoicesLuu =list
                    binding!!.switchPhatSinhHoaDon.isEnabled = false
                    initPhatSinhHoaDon()
                } else {
                    binding!!.switchPhatSinhHoaDon.isChecked = false
                    binding!!.switchPhatSinhHoaDon.isEnabled = false
                }
            }

        } else if (action == 2) {
            binding!!.rfabAddBill.show()
            list.add(Invoice())
            initPhatSinhHoaDon()
        } else if (action == 3) {
            binding!!.rfabAddBill.show()
            content?.let {
                if (it.invoiceList != null) {
                    // This is the Content's own list object, so marking rows saved also changes
                    // content.invoiceList.
                    list = it.invoiceList!!
                    if (list.isNotEmpty()) {
                        list.forEach {bill->
                            bill.luuThanhCong = true
                            bill.isExpand = true
                        }
                        isPhatSinhHoaDonEdit = false
                        adapter.dataInvoicesLuu = list
                        binding!!.switchPhatSinhHoaDon.isChecked = true
                        initPhatSinhHoaDon()
                    } else {
                        isPhatSinhHoaDonEdit = true
                        binding!!.switchPhatSinhHoaDon.isChecked = false
                        initPhatSinhHoaDon()
                    }
                } else {
                    isPhatSinhHoaDonEdit = true
                    binding!!.switchPhatSinhHoaDon.isChecked = false
                    initPhatSinhHoaDon()
                }
            }
        }
        adapter.setData(list)
        initFabButton()
    }

    private fun setUpRecycleViewBill() {
        binding!!.rcvBill.setHasFixedSize(true)
        manager = LinearLayoutManager(context)
        binding!!.rcvBill.layoutManager = manager
        // Action 2 passes the Content's id to the adapter; every other action passes its parentId.
        adapter = if (action == 2) {
            BillAdapter(context!!, action, content?.id)
        } else {
            BillAdapter(context!!, action, content?.parentId)
        }
        binding!!.rcvBill.adapter = adapter
        adapter.listenerEvent = BillFragmentSetUpRecycleViewBillClosure(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Clearing here means the next openGallery call passes an empty preselection to
            // origin.
            pathArrayList.clear()
            val images = ImagePicker.getImages(data)
            adapter.setListImgHoaDon(positionOfHoaDon, images)
        } else if (data != null && requestCode == RequestCode.REQ_TAKE_PHOTO_BY_CAMERA && resultCode == Activity.RESULT_OK) {
            // ACTION_IMAGE_CAPTURE with no output Uri returns only a small bitmap in the "data"
            // extra; it is saved in the app's "Images" folder and attached like a picked image.
            val bitmap = data.extras?.get("data") as Bitmap
            val file = File(context!!.getDir("Images", Context.MODE_PRIVATE), "${UUID.randomUUID()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // The saved file is wrapped as an Image with id -1 so it goes through the same
            // setListImgHoaDon path as gallery picks.
            adapter.setListImgHoaDon(positionOfHoaDon, listOf(Image((-1).toLong(), file.name, file.path)))
        }
    }

    /**
     * The data sources are stored on content as well, because getContent later reads cataInvoice
     * from there to name invoice types.
     */
    override fun getAllDataSourceSuccess(dataSourceType: DataSourceType) {
        content?.dataSourceType = dataSourceType
        adapter.setDataSource(dataSourceType)
        initView()
    }

    override fun onError(messageError: String) {
        toast(messageError)
    }

    /**
     * postion is the invoice row that the uploaded files belong to.
     */
    override fun uploadFileListSuccess(pathList: List<AttachFile>, postion: Int) {
        adapter.setDataAttachFileForInvoice(postion, pathList)
    }

    private fun initFabButton() {
        binding!!.rfabAddBill.setOnClickListener(BillFragmentInitFabButtonClosure(this))
    }

    /**
     * True only when the adapter has at least one invoice and every one is marked luuThanhCong.
     * For example, two invoices with one unsaved give false, and an empty list also gives false.
     */
    internal fun daHoanThanhCacHoaDonDuocTao(): Boolean {
        val dataAdapter = adapter.invoices
        if (dataAdapter.isEmpty()) {
            return false
        } else {
            return dataAdapter.none { !it.luuThanhCong }
        }
    }

    /**
     * The error message is ignored and the screen is closed.
     */
    override fun getAllDataSourceFailure(messageError: String) {
        onBackPressed()
    }

    fun hideFebAddHoaDonNew() {
        binding!!.rfabAddBill.hide()
    }

    fun showFebAddHoaDonNew() {
        binding!!.rfabAddBill.show()
    }

    /**
     * All three permissions must be granted. type 1004 then opens the camera and any other value
     * opens the gallery. A null report does nothing, and when a rationale would be shown the
     * request simply continues without explaining.
     */
    internal fun checkPermission(type: Int) {
        Dexter.withActivity(activity).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                report?.let {
                    if (it.areAllPermissionsGranted()) {
                        if (type == 1004) {
                            openCamera()
                        } else {
                            openGallery()
                        }
                    } else {
                        Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                token?.continuePermissionRequest()
            }
        }).withErrorListener(object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }).check()
    }

    private fun openGallery() {
        ImagePicker.create(this).toolbarFolderTitle("Folder")
            .toolbarImageTitle("Tap to select").toolbarArrowColor(Color.WHITE)
            .includeVideo(false)
            .multi().showCamera(true)
            .imageDirectory("Camera")
            .origin(pathArrayList) // original selected images, used in multi mode
            .start()
    }
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, 1004)
    }

    /**
     * Unlike daHoanThanhCacHoaDonDuocTao, this reads adapter.dataList. With the switch off it
     * returns true. With it on, an empty list fails and one unsaved row fails.
     */
    fun checkValiTabHoaDon(): Boolean {
        if (isPhatSinhHoaDon) {
            val dataAdapter = adapter.dataList
            if(dataAdapter.isEmpty()){
                return false
            }else{
                return dataAdapter.none { !it.luuThanhCong }
            }
        }
        return true
    }

    /**
     * JvmName is needed because the content property already generates getContent and setContent
     * on the JVM. Calling this replaces content.invoiceList with the adapter's saved invoices.
     * Each invoice's invoiceTypeName is then set from the cataInvoice entry whose id equals its
     * invoiceType. For example, invoiceType "A" and an entry with id "A" named X give X. Blank or
     * unmatched types keep their current name.
     */
    @JvmName("getContentOf")
    fun getContent(): Content? {
        if (content != null) {
            content?.invoiceList = adapter.dataInvoicesLuu
            if (content!!.invoiceList != null) {
                if (content!!.invoiceList!!.isNotEmpty()) {
                    val cataInvoiceList = content!!.dataSourceType?.cataInvoice
                    if(cataInvoiceList!=null&&cataInvoiceList.isNotEmpty()){
                        val lastIndex = content!!.invoiceList!!.lastIndex
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                val invoice = content!!.invoiceList!![i]
                                cataInvoiceList.forEach {
                                    if (!invoice.invoiceType.isNullOrEmpty()) {
                                        if (invoice.invoiceType == it.id) {
                                            invoice.invoiceTypeName = it.name
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return content
        }
        return null
    }

    /**
     * Only a non-empty invoiceList replaces the adapter rows; null or empty leaves them unchanged.
     * The content field itself is not assigned.
     */
    @JvmName("setContentOf")
    fun setContent(content: Content) {
        if (content.invoiceList != null) {
            if (content.invoiceList!!.isNotEmpty()) {
                adapter.setData(content.invoiceList!!)
            }
        }
    }
}
