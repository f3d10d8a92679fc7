/*
 * Shows a trip's payment rows in a RecyclerView through PayAdapter and lets the user pick a
 * beneficiary, attach files and check the tab before saving. setContent is the entry point: it
 * stores the Content, takes the action from typeEditTT, rebuilds the list and file picker through
 * initView, then branches on action and groupChk to fill the spinner, radio buttons and payment
 * rows. Attaching files runs chooseFile, then the Dexter permission check, then FilePickerDialog,
 * then onFileSelected, then payViewModel.uploadFile; the view model answers through
 * uploadFileListSuccess, which writes the links into the row saved in contentFile and posi.
 * checkValidTabThanhToan reads the adapter's rows and a shared-preference flag and returns false,
 * with a toast, at the first rule that fails. setContent must run before getContent or
 * checkValidTabThanhToan, because both use the lateinit adapter it creates.
 */
package pm.baoviet.office.ui.statement.payment.pay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.model.Image
import com.github.angads25.filepicker.controller.DialogSelectionListener
import com.github.angads25.filepicker.model.DialogConfigs
import com.github.angads25.filepicker.model.DialogProperties
import com.github.angads25.filepicker.view.FilePickerDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentPayBinding
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventOpenTabBill
import pm.baoviet.office.widget.CustomSpinner
import java.io.File

/**
 * Serves as PayAdapter's click listener and as PayViewModel's navigator, so row clicks and network
 * results both come back into this fragment.
 */
class PayFragment : BaseFragment<FragmentPayBinding, PayViewModel>(),
        PayAdapter.OnItemClickListener, PayNavigator {


    /***Các biến toàn cục***/
    private var manager: LinearLayoutManager? = null
    /**
     * Assigned in setUpRecycleViewPay. Any call that reaches it before the first setContent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PayAdapter
    /**
     * Set by setContent. The spinner, radio listeners and checkValidTabThanhToan read and change
     * userTripPaymentId, userTripPaymentName, invoiceList and advanceAmount on this object.
     */
    var content: Content? = null
    /**
     * Content whose paymentList gets the uploaded files. It is captured only after storage
     * permissions are granted in chooseFile.
     */
    private var contentFile: Content? = null
    /**
     * Koin supplies the view model. getViewModel returns the same instance, so the base class and
     * this fragment share one PayViewModel.
     */
    private val payViewModel: PayViewModel by viewModel()

    /**
     * Null until initFileChooser runs. showFileChooser does nothing while it is null.
     */
    private var fileChooserDialog: FilePickerDialog? = null

    /**
     * Stays -1 until setContent copies typeEditTT into it. It must be set before initView, because
     * setUpRecycleViewPay passes it to the PayAdapter constructor.
     */
    private var action: Int = -1
    /**
     * Index into contentFile.paymentList of the row that asked for files. uploadFileListSuccess
     * writes the links into that row.
     */
    var posi: Int = -1
    /**
     * Overwritten from shared preferences on every validation, so the initial true has no effect
     * on checkValidTabThanhToan.
     */
    var isPhatSinhHoaDon = true

    /***Interface***/


    override fun getBindingVariable(): Int = 77

    override fun getLayoutId() = R.layout.fragment_pay

    override fun getViewModel() = payViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Registers this fragment with the view model so that uploadFileListSuccess,
        // getUserConfigServerSuccess and onError reach it.
        payViewModel.setNavigator(this)
    }

    /**
     * The JvmName keeps this method from clashing on the JVM with the setter generated for the
     * public var content.
     */
    @JvmName("setContentOf")
    fun setContent(content: Content) {
        this.content = content
        // A null typeEditTT falls back to 2, the branch that builds payment rows from the trip
        // members when none exist yet.
        action = content.typeEditTT ?: 2
        // Creates a fresh adapter and file picker on every call. Everything below that touches
        // adapter depends on this running first.
        initView()
        // Any groupChk other than 1, including null, hides the radio group and the beneficiary
        // picker and tells the adapter it is not in group mode.
        if (content.groupChk != 1) {
            adapter.setIsThanhToanTheoDoan(false)
            binding!!.rgrOptionThanhToan.hide()
            binding!!.llChonNguoiThuHuong.hide()
        } else {
            adapter.setIsThanhToanTheoDoan(true)
            binding!!.rgrOptionThanhToan.show()
            // When radBtnTheoDoan is not checked, the picker keeps whatever visibility it already
            // had. The branches below set its final state.
            if (binding!!.radBtnTheoDoan.isChecked()) {
                binding!!.llChonNguoiThuHuong.hide()
            }
        }
        // Only actions 1, 2 and 3 fill the rows. Any other value leaves the adapter freshly
        // created by initView and not bound to content.
        when (action) {
            1 -> {
                if (content.groupChk == 1) {
                    // Action 1 disables both radio buttons, and the spinner below, so the saved
                    // choice is shown but cannot be changed.
                    binding!!.radBtnTheoDoan.setEnabled(false)
                    binding!!.radBtnCanBo.setEnabled(false)
                    if (content.listUserCongTac != null && content.listUserCongTac!!.isNotEmpty()) {
                        val listNguoiThuHuong: MutableList<String> = mutableListOf()
                        val valuesNguoiThuHuong: MutableList<String> = mutableListOf()
                        // Members missing a name or an id are skipped in both lists at once, so
                        // each name stays at the same index as its id.
                        for (item in content.listUserCongTac!!) {
                            if (!item.name.isNullOrEmpty() && item.id != null) {
                                listNguoiThuHuong.add(item.name!!)
                                valuesNguoiThuHuong.add(item.id!!.toString())
                            }
                        }
                        // Both arrays get a leading hint slot. For names [A, B] with ids [10, 11],
                        // the spinner holds [hint, A, B] with values [-1, 10, 11], so "-1" always
                        // means no beneficiary.
                        val arrayItem = getArrayItem(listNguoiThuHuong.toTypedArray(), getString(R.string.vui_long_chon_nguoi_thu_huong), "")
                        val arrayId = getArrayId(valuesNguoiThuHuong.toTypedArray(), "-1")

                        binding!!.spnNguoiThuHuong.setSpinnerEnabled(false)
                        binding!!.spnNguoiThuHuong.setupSpinner(arrayItem, arrayId, true, PayFragmentSetContentInlinedApplyLambda1(arrayItem, arrayId, content))
                    }
                    // The radio state follows whether a beneficiary was saved. With no saved id
                    // the whole-group option is checked and the picker hidden.
                    if (content.userTripPaymentId == null) {
                        binding!!.radBtnTheoDoan.isChecked = true
                        binding!!.llChonNguoiThuHuong.hide()
                    } else {
                        binding!!.radBtnCanBo.isChecked = true
                        binding!!.llChonNguoiThuHuong.show()
                        binding!!.llChonNguoiThuHuong.show()
                    }
                }
                // Rows are bound before the saved beneficiary is applied below.
                adapter.setData(content, 0)
                if (content.groupChk == 1) {
                    // Id and name must both be present to restore the choice. Otherwise the
                    // spinner is reset to the "-1" hint slot.
                    if (content.userTripPaymentId != null && content.userTripPaymentName != null) {
                        content.userTripPaymentId?.let {
                            binding!!.spnNguoiThuHuong.setPositionByValue(it.toString())
                        }
                        content.userTripPaymentName?.let { adapter.setChoiceThanhToanChoDuyNhatCaNhan(it) }
                    } else {
                        binding!!.spnNguoiThuHuong.setPositionByValue("-1")
                    }
                }

            }
            3 -> {
                if (content.groupChk != 1) {
                    // Only a non-group trip with exactly one row gets its amount replaced by the
                    // user config amount. The amount becomes null if userConfig has not been
                    // loaded.
                    if (content.groupChk == 0) {
                        if (content.paymentList != null && content.paymentList!!.size == 1) {
                            content.paymentList!![0].amount = payViewModel.userConfig?.amount
                        }
                    }
                } else {
                    if (content.listUserCongTac != null && content.listUserCongTac!!.isNotEmpty()) {
                        val listNguoiThuHuong: MutableList<String> = mutableListOf()
                        val valuesNguoiThuHuong: MutableList<String> = mutableListOf()
                        for (item in content.listUserCongTac!!) {
                            if (!item.name.isNullOrEmpty() && item.id != null) {
                                listNguoiThuHuong.add(item.name!!)
                                valuesNguoiThuHuong.add(item.id!!.toString())
                            }
                        }
                        val arrayItem = getArrayItem(listNguoiThuHuong.toTypedArray(), getString(R.string.vui_long_chon_nguoi_thu_huong), "")
                        val arrayId = getArrayId(valuesNguoiThuHuong.toTypedArray(), "-1")
                        binding!!.spnNguoiThuHuong.setupSpinner(arrayItem, arrayId, true, object : CustomSpinner.OnItemSelectedListener {
                            override fun onItemSelected(position: Int, name: String, value: String) {
                                // A real choice stores the id and name on content and tells the
                                // adapter. Picking the hint clears both but leaves the adapter's
                                // choice unchanged.
                                if (value != "-1") {
                                    content.userTripPaymentId = value
                                    content.userTripPaymentName = name
                                    adapter.setChoiceThanhToanChoDuyNhatCaNhan(name)

                                } else {
                                    content.userTripPaymentId = null
                                    content.userTripPaymentName = null
                                }
                                Log.d("===>", "Chọn người thụ hưởng")
                                Log.d("===>", "content.typeA : ${content.type} ")
                                Log.d("===>", "position: $position")
                                Log.d("===>", "name: " + name)
                                Log.d("===>", "value: $value")
                            }
                        })
                    }
                    // The radio button and the adapter's isChosenThanhToanOnlyOneCanBo flag are
                    // set together from the saved beneficiary, so the list and the buttons agree.
                    if (content.userTripPaymentId == null) {
                        binding!!.radBtnTheoDoan.isChecked = true
                        adapter.isChosenThanhToanOnlyOneCanBo = false

                        binding!!.llChonNguoiThuHuong.hide()
                    } else {
                        binding!!.radBtnCanBo.isChecked = true
                        binding!!.llChonNguoiThuHuong.show()
                        adapter.isChosenThanhToanOnlyOneCanBo = true
                    }
                    // Switching to the whole-group option also clears the saved beneficiary.
                    // Switching to radBtnCanBo keeps any earlier choice on content.
                    binding!!.radBtnTheoDoan.setOnClickListener {
                        binding!!.llChonNguoiThuHuong.hide()
                        content.userTripPaymentId = null
                        content.userTripPaymentName = null
                        adapter.changeChoiceThanhToanCaNhan(false)
                    }
                    binding!!.radBtnCanBo.setOnClickListener {
                        binding!!.llChonNguoiThuHuong.show()
                        adapter.changeChoiceThanhToanCaNhan(true)
                    }
                    val listUserCongTacTemp: MutableList<ContactUser>? = content.listUserCongTac
                    val paymentList: ArrayList<Payment> = content.paymentList
                            ?: arrayListOf()
                    // Members and payment rows are paired by position: member i's amount is
                    // written into paymentList[i].
                    if (paymentList.isNotEmpty() && listUserCongTacTemp != null && listUserCongTacTemp.isNotEmpty()) {
                        for ((index, itemUser) in listUserCongTacTemp.withIndex()) {
                            val payment = paymentList[index]
                            payment.amount = itemUser.amount?.toLong()
                            content.paymentList = paymentList
                        }
                    }
                }
                adapter.setData(content, 0)

                if (content.groupChk == 1) {
                    if (content.userTripPaymentId != null && content.userTripPaymentName != null) {
                        content.userTripPaymentId?.let {
                            binding!!.spnNguoiThuHuong.setPositionByValue(it.toString())
                        }
                        content.userTripPaymentName?.let { adapter.setChoiceThanhToanChoDuyNhatCaNhan(it) }
                    } else {
                        binding!!.spnNguoiThuHuong.setPositionByValue("-1")
                    }
                }
            }

            // In action 2 rows are created only when paymentList is empty. Calling setContent
            // again keeps the rows that already exist, along with their edits.
            2 -> {
                if (content.groupChk != 1) {
                    val listUserCongTacTemp: MutableList<ContactUser>? = content.listUserCongTac
                    // In this branch a Payment instance is created before the loop and used for the
                    // first member, who carries the advance and invoice amounts. Every other member
                    // gets a new Payment of its own.
                    val payment: Payment = Payment()
                    payment.advanceAmount = content.advanceAmount
                    // Each invoice is marked selected and locked, and its amountVat is summed,
                    // with null counting as 0. Invoices of 100000 and 50000 give an invoiceAmount
                    // of 150000.
                    var invoiceAmount: Long = 0L
                    if (content.invoiceList != null) {
                        if (content.invoiceList!!.size > 0) {
                            for (item in content.invoiceList!!) {
                                item.isSelected = true
                                item.isEnableCheck = false
                                invoiceAmount += item.amountVat ?: 0
                            }
                        }
                    }
                    payment.invoiceAmount = invoiceAmount
                    if (content.staffId != null && !content.benefitId.isNullOrEmpty()) {
                        if (content.staffId == content.benefitId!!.toDouble()) {
                            payment.advanceAmount = content.advanceAmount
                        }
                    }
                    if (listUserCongTacTemp != null && listUserCongTacTemp.isNotEmpty()) {
                        val paymentList: ArrayList<Payment> = content.paymentList
                                ?: arrayListOf()
                        if (paymentList.isEmpty()) {
                            for (itemUser in listUserCongTacTemp) {
                                paymentList.add(memberPayment(itemUser, if (paymentList.isEmpty()) payment else Payment()))
                                content.paymentList = paymentList
                            }
                        }
                    } else {
                        // With no trip members the user is told and the bill tab event is posted.
                        // The adapter is still bound below, with whatever rows content already
                        // has.
                        toast(getString(R.string.msg_khong_co_thong_tin_nguoi_trong_doan_cong_tac))
                        postNormal(EventOpenTabBill())
                    }
                    adapter.setData(content, 0)
                    // A cached userConfig is applied at once. Otherwise it is fetched, and
                    // getUserConfigServerSuccess applies it when the fetch succeeds.
                    payViewModel.userConfig?.let { adapter.setConfigUserThanhToanKhongTheoDoan(it) }
                            ?: run { payViewModel.getUserConfigServer() }
                } else {
                    if (content.listUserCongTac != null && content.listUserCongTac!!.isNotEmpty()) {
                        val listNguoiThuHuong: MutableList<String> = mutableListOf()
                        val valuesNguoiThuHuong: MutableList<String> = mutableListOf()
                        for (item in content.listUserCongTac!!) {
                            if (!item.name.isNullOrEmpty() && item.id != null) {

                                listNguoiThuHuong.add(item.name!!)
                                valuesNguoiThuHuong.add(item.id!!.toString())
                            }
                        }

                        val arrayItem = getArrayItem(listNguoiThuHuong.toTypedArray(), getString(R.string.vui_long_chon_nguoi_thu_huong), "")
                        val arrayId = getArrayId(valuesNguoiThuHuong.toTypedArray(), "-1")

                        binding!!.spnNguoiThuHuong.setupSpinner(arrayItem, arrayId, true, object : CustomSpinner.OnItemSelectedListener {
                            override fun onItemSelected(position: Int, name: String, value: String) {
                                if (value != "-1") {
                                    content.userTripPaymentId = value
                                    content.userTripPaymentName = name
                                    adapter.setChoiceThanhToanChoDuyNhatCaNhan(name)

                                } else {
                                    content.userTripPaymentId = null
                                    content.userTripPaymentName = null
                                    // Unlike action 3, picking the hint here also calls
                                    // changeChoiceThanhToanCaNhan(true).
                                    adapter.changeChoiceThanhToanCaNhan(true)
                                }
                                Log.d("===>", "Chọn người thụ hưởng")
                                Log.d("===>", "content.typeA : ${content.type} ")
                                Log.d("===>", "position: $position")
                                Log.d("===>", "name: " + name)
                                Log.d("===>", "value: $value")
                            }
                        })
                        // Selects the saved beneficiary, or the hint when none is saved, right
                        // after the spinner is filled.
                        if (content.userTripPaymentId != null) {
                            binding!!.spnNguoiThuHuong.setPositionByValue(content.userTripPaymentId.toString())
                        } else {
                            binding!!.spnNguoiThuHuong.setPositionByValue("-1")
                        }
                    }
                    // Reads the radio buttons' current state. If the whole-group option is
                    // checked, the beneficiary just restored on the spinner is cleared from
                    // content.
                    if (binding!!.radBtnTheoDoan.isChecked) {
                        binding!!.llChonNguoiThuHuong.hide()
                        content.userTripPaymentId = null
                        content.userTripPaymentName = null
                        adapter.isChosenThanhToanOnlyOneCanBo = false
                    }
                    if (binding!!.radBtnCanBo.isChecked) {
                        binding!!.llChonNguoiThuHuong.show()
                        adapter.isChosenThanhToanOnlyOneCanBo = true
                    }
                    val listUserCongTacTemp: MutableList<ContactUser>? = content.listUserCongTac
                    if (listUserCongTacTemp != null && listUserCongTacTemp.isNotEmpty()) {
                        val paymentList: ArrayList<Payment> = content.paymentList
                                ?: arrayListOf()
                        if (paymentList.isEmpty()) {
                            for (itemUser in listUserCongTacTemp) {
                                // In group mode each member gets a fresh Payment, so no row is
                                // given the advance or invoice amounts.
                                paymentList.add(memberPayment(itemUser))
                                content.paymentList = paymentList
                            }
                        }
                        adapter.setData(content, 0)

                        binding!!.radBtnTheoDoan.setOnClickListener {
                            binding!!.llChonNguoiThuHuong.hide()
                            content.userTripPaymentId = null
                            content.userTripPaymentName = null
                            adapter.changeChoiceThanhToanCaNhan(false)
                        }
                        binding!!.radBtnCanBo.setOnClickListener {
                            binding!!.llChonNguoiThuHuong.show()
                            adapter.changeChoiceThanhToanCaNhan(true)
                        }
                    } else {
                        toast(getString(R.string.msg_khong_co_thong_tin_nguoi_trong_doan_cong_tac))
                        postNormal(EventOpenTabBill())
                        // Returns before the radio listeners are set, so they keep any handlers
                        // attached earlier.
                        return
                    }
                }
            }
        }
    }

    private fun initView() {
        // Runs on every setContent, so the adapter is replaced each time and earlier adapter state
        // is dropped.
        setUpRecycleViewPay()
        // Khởi tạo show/hide chọn file
        initFileChooser()
    }

    /**
     * Working lists that uploadFileListSuccess rebuilds from the target row before adding new
     * uploads.
     */
    var fileLinkList: MutableList<AttachFile> = mutableListOf()
    var imagelinkList: MutableList<AttachFile> = mutableListOf()

    /*
        Set dữ liệu cho recyclerview
     */
    private fun setUpRecycleViewPay() {
        binding!!.rcvPay.setHasFixedSize(true)

        manager = LinearLayoutManager(context)
        binding!!.rcvPay.layoutManager = manager
        // context!! throws if the fragment is not attached. The adapter is built with the current
        // action value.
        adapter = PayAdapter(context!!, action)
        binding!!.rcvPay.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * Chức năng ChooseFile
     */


    override fun onClickSelectFile(content: Content, position: Int) {
        Log.e("paymentfileLink: ", content.paymentList.toString())
        chooseFile(content, position)
    }

    /**
     * Click chọn file
     */
    private fun chooseFile(content: Content, adapterPosition: Int) {
        // Asks for both storage permissions. The target row is stored only on full grant, so a
        // denial leaves the previous contentFile and posi in place, and a null report does
        // nothing.
        Dexter.withActivity(context as Activity?)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        report?.let {
                            if (it.areAllPermissionsGranted()) {
                                contentFile = content
                                posi = adapterPosition
                                // Gọi hiện chọn file
                                showFileChooser()

                            } else {
                                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                    ) {
                        // Continues the request without showing any explanation first.
                        token?.continuePermissionRequest()
                    }


                }).withErrorListener {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }
                .check()
    }


    /**
     * Hiện dialog chọn file
     */
    private fun showFileChooser() {
        fileChooserDialog?.show()
    }

    /**
     * Init chọn file
     */
    private fun initFileChooser() {
        // The picker allows several files at once, rooted at /mnt. Only files whose extension is
        // on the list can be selected.
        val properties = DialogProperties()
        properties.selection_mode = DialogConfigs.MULTI_MODE
        properties.selection_type = DialogConfigs.FILE_SELECT
        properties.root = File("/mnt")
        properties.error_dir = File("/mnt")
        properties.offset = File("/mnt")
        properties.extensions = arrayOf("pdf", "xls", "ppt", "doc", "docx", "xlsx", "pptx", "jpg", "jpeg", "png", "gif")
        fileChooserDialog = FilePickerDialog(context, properties)
        fileChooserDialog!!.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setTitle("Chọn file")
            // Selections go to onFileSelected, which ignores an empty result.
            setDialogSelectionListener(onFileSelected)
        }

    }

    /**
     * Kiểm tra dữ liệu tab thanh toán hợp lệ
     * */
    fun checkValidTabThanhToan(): Boolean {
        // The flag defaults to false when it was never stored. When false, a missing totalAmount
        // in a row without invoices is allowed, and both invoice count checks at the end are
        // skipped.
        val sharedPreferences = context!!.getSharedPreferences("baoviet-phatsinh-hoadon", Context.MODE_PRIVATE)
        isPhatSinhHoaDon = sharedPreferences.getBoolean("phatsinhhoadon", false)

        // Choosing radBtnCanBo without picking a beneficiary fails first, before any row is
        // checked.
        if (binding!!.radBtnCanBo.isChecked && content?.userTripPaymentId.isNullOrEmpty()) {
            toast("Bạn cần chọn người thụ hưởng")
            return false
        }
        val listPayment: MutableList<Payment> = mutableListOf()
        if (adapter.getDataList() == null || adapter.getDataList()!!.size == 0) {
        } else {
            // Collects, in reverse order, only the rows whose checkBusinessTravel is 1. Other rows
            // are never validated, and a null checkBusinessTravel throws.
            for (i in adapter.getDataList()!!.size-1 downTo 0) {
                if (adapter.getDataList()!![i].checkBusinessTravel!! == 1)
                    listPayment.add(adapter.getDataList()!![i])
            }
        }
        // Counts every invoice on content, not only the selected ones. This is the target that the
        // rows' invoice numbers must match.
        var numberOfSelectedInvoice = content?.invoiceList?.size ?: 0

        var countNumberOfInvoiceBeingUsed = 0
        // Rows that list invoice numbers must also have a user id, a user name and a non-zero
        // invoiceAmount. Both kinds of row need dates, allocatedAmount and advanceAmount.
        listPayment.forEach { payment ->
            if (payment.invoiceNumberList != null && payment.invoiceNumberList!!.isNotEmpty()) {
                countNumberOfInvoiceBeingUsed += payment.invoiceNumberList!!.size
            }

            if (payment.invoiceNumberList != null && payment.invoiceNumberList!!.isNotEmpty()) {
                if (payment.userId.isNullOrEmpty()) {
                    toast("Lỗi không xác định")
                    return false
                }
                if (payment.userName.isNullOrEmpty()) {
                    toast("Lỗi không xác định")
                    return false
                }
                if (payment.dateFrom.isNullOrEmpty()) {
                    toast("Nhập ngày bắt đầu")
                    return false
                }
                if (payment.dateTo.isNullOrEmpty()) {
                    toast("Nhập ngày kết thúc")
                    return false
                }
                if (payment.invoiceAmount == null || payment.invoiceAmount == 0L) {
                    toast("Thiếu thông tin số tiền được thanh toán")
                    return false
                }
                if (payment.allocatedAmount == null) {
                    toast("Thiếu thông tin công tác phí khoán")
                    return false
                }
                if (payment.advanceAmount == null) {
                    toast("Thiếu thông tin số tiền tạm ứng")
                    return false
                }
                // The advance amounts of all checked rows, with null as 0, must equal
                // content.advanceAmount. Rows of 2000000 and 0 against 2000000 pass; rows
                // totalling 1500000 fail. The check runs once per row and gives the same result
                // each time.
                var totalAdvanceAmount = 0L
                listPayment.forEach { itPayment ->
                    totalAdvanceAmount += (itPayment.advanceAmount ?: 0L)
                }
                var totalPaymentAdvanceAmount = 0L

                content!!.paymentList!!.forEach { itPayment ->
                    itPayment.advanceAmount ?: 0L
                }
                totalPaymentAdvanceAmount = content?.advanceAmount ?: 0L

                if (content != null && totalAdvanceAmount != totalPaymentAdvanceAmount) {
                    toast("Tổng số tiền tạm ứng đang khác với số tiền đã tạm ứng")
                    return false
                } else {
                    if (payment.totalAmount == null) {
                        toast("Thiếu thông tin số tiền còn lại")
                        return false
                    }
                }
            } else {
                if (payment.dateFrom.isNullOrEmpty()) {
                    toast("Nhập ngày bắt đầu")
                    return false
                }
                if (payment.dateTo.isNullOrEmpty()) {
                    toast("Nhập ngày kết thúc")
                    return false
                }
                if (payment.allocatedAmount == null) {
                    toast("Thiếu thông tin công tác phí khoán")
                    return false
                }

                // Here a missing totalAmount fails only when the shared-preference flag is on.
                if (payment.totalAmount == null && isPhatSinhHoaDon) {
                    toast("Thiếu thông tin số tiền còn lại")
                    return false
                }

                if (payment.advanceAmount == null) {
                    toast("Thiếu thông tin số tiền tạm ứng")
                    return false
                }
                var totalAdvanceAmount = 0L
                listPayment.forEach { itPayment ->
                    totalAdvanceAmount += (itPayment.advanceAmount ?: 0L)
                }
                var totalPaymentAdvanceAmount = 0L

                content!!.paymentList!!.forEach { itPayment ->
                    itPayment.advanceAmount ?: 0L
                }
                totalPaymentAdvanceAmount = content?.advanceAmount ?: 0L

                if (content != null && totalAdvanceAmount != totalPaymentAdvanceAmount) {
                    toast("Tổng số tiền tạm ứng đang khác với số tiền đã tạm ứng")
                    return false
                }
            }
        }

        // Runs only when the flag is on and content has invoices. With 3 invoices on content, rows
        // listing 0 invoice numbers get the first message, and rows listing 2 in total get the
        // second.
        if (countNumberOfInvoiceBeingUsed <= 0 && isPhatSinhHoaDon && (content?.invoiceList?.size ?: 0) != 0) {
            toast("Bạn vui lòng chọn hóa đơn thanh toán")
            return false
        } else if (countNumberOfInvoiceBeingUsed >= 0 && numberOfSelectedInvoice >= 0 && countNumberOfInvoiceBeingUsed != numberOfSelectedInvoice && isPhatSinhHoaDon && (content?.invoiceList?.size ?: 0) != 0) {
            toast("Bạn vui lòng chọn đủ tất cả các hóa đơn đã tạo")
            return false
        }

        return true
    }

    /**
     * Chọn file
     */
    private val onFileSelected = object : DialogSelectionListener {
        override fun onSelectedFilePaths(ss: Array<out String>?) {
            // The selection is ignored if the fragment has lost its context or nothing was picked.
            if (context == null || ss == null || ss.isEmpty()) {
                return
            }
            handleShowFileChooseLocal(ss)
        }
    }

    /**
     * Tải lên các file đã chọn
     */
    private fun handleShowFileChooseLocal(files: Array<out String>) {
        if (files.isEmpty()) {
            return
        }

        val listImage: ArrayList<Image> = arrayListOf()
        // Each chosen path becomes an Image with id 0, named after the last path segment, in
        // reverse selection order.
        for (i in files.size - 1 downTo 0) {
            val attFile = AttachFile()
            attFile.name = files[i].split("/").last()
            attFile.url = files[i]
            listImage.add(Image(0, files[i].split("/").last(), files[i]))

        }

        // The result comes back through uploadFileListSuccess, or through onError on failure.
        payViewModel.uploadFile(listImage)
    }

    /** [payment] filled with a trip member's name, dates, account and amount. */
    private fun memberPayment(itemUser: ContactUser, payment: Payment = Payment()): Payment {
        // Fills the given Payment in place and returns it. A null id becomes the text "null" here.
        payment.userId = itemUser.id.toString()
        payment.userName = itemUser.name
        // Dates are converted only when present. A missing date stays null, and
        // checkValidTabThanhToan then reports it.
        payment.dateFrom = itemUser.dateFr?.let { DateTimeUtil.convertDateHourMinToDate(itemUser.dateFr!!) }
        payment.dateTo = itemUser.dateTo?.let { DateTimeUtil.convertDateHourMinToDate(itemUser.dateTo!!) }
        payment.accountNumber = itemUser.acountNumber
        payment.amount = itemUser.amount?.toLong()
        payment.bankName = itemUser.bank
        return payment
    }

    override fun uploadFileListSuccess(listPath: List<AttachFile>) {
        Log.e("PayFragment", "Upload thành công")
        // Starts from the target row's existing links, so new uploads are added to what is already
        // attached.
        fileLinkList = contentFile!!.paymentList!![posi].fileLink?.toMutableList() ?: mutableListOf()
        imagelinkList = contentFile!!.paymentList!![posi].imageLink?.toMutableList() ?: mutableListOf()

        for (i in listPath.size-1 downTo 0) {
            val attFile = AttachFile()
            // Sorts by the text after the last dot: "scan.PNG" goes to images and "report.pdf" to
            // files. A mixed-case "Jpg" or a null name counts as a file.
            if (listPath[i].name?.split(".")?.last() !in listOf("jpg", "jpeg", "png", "JPG", "JPEG", "PNG")) {
                attFile.name = listPath[i].name
                attFile.url = listPath[i].url
                fileLinkList.add(attFile)

            } else {
                attFile.name = listPath[i].name
                attFile.url = listPath[i].url
                imagelinkList.add(attFile)

            }
        }

        // posi and contentFile are set in chooseFile() just before the picker opens, so uploaded
        // files attach to the row that was clicked. fileLinkList and imagelinkList start from that
        // row's current attachments, so each upload adds to the files already attached.
        contentFile!!.paymentList!![posi].fileLink = fileLinkList
        contentFile!!.paymentList!![posi].imageLink = imagelinkList
        // Rebinds the adapter with flag 1, where setContent uses 0.
        adapter.setData(contentFile!!, 1)
    }

    /**
     * The JvmName keeps this method from clashing with the getter generated for the public var
     * content.
     */
    @JvmName("getContentOf")
    fun getContent(): Content? {
        // Returns the adapter's Content, which carries the user's edits to the rows. This is not
        // necessarily the content field.
        return adapter.content
    }


    /**
     * Chuyển 1 mảng String thành mảng theo quy tắc
     */
    private fun getArrayItem(items: Array<String>, hint: String, subText: String? = null): Array<String> {
        // Returns an array one slot longer than items, with the hint in slot 0. With subText "X"
        // and items [a, b] the result is [hint, X - a, X - b]. A null or empty subText leaves the
        // items unchanged.
        val res = Array(items.size + 1) { i ->
            (i).toString()
        }
        res[0] = hint
        for ((i, row) in items.withIndex()) {
            res[i + 1] = if (subText.isNullOrEmpty()) row else (subText + " - " + row)
        }
        return res
    }

    /**
     * Chuyển 1 mảng String thành mảng theo quy tắc
     */
    private fun getArrayId(items: Array<String>, hintValue: String): Array<String> {
        // Builds the value array that matches getArrayItem slot for slot: the hint value at index
        // 0, then each id shifted up by one.
        val res = Array(items.size + 1) { i ->
            (i).toString()
        }
        res[0] = hintValue
        for ((i, row) in items.withIndex()) {
            res[i + 1] = row
        }
        return res
    }

    override fun getUserConfigServerSuccess(userConfig: UserConfig) {
        // Called after the user config fetch started in action 2 succeeds, and applies it to the
        // adapter.
        adapter.setConfigUserThanhToanKhongTheoDoan(userConfig)
    }

    override fun onError(messageError: String?) {
        // Shows any error the view model reports, including upload failures, as a toast.
        toast(messageError)
    }

}
