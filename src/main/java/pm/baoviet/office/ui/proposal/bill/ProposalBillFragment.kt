/*
 * Collects the invoice details for a proposal being created. It fills the form from the bill held
 * by the activity-wide view model and derives the tax amount and total from the pre-tax amount and
 * the chosen rate. When Next is pressed and the form is valid, it writes every field back and asks
 * for the bill to be saved. The fragment's own view model keeps the chosen spinner position and
 * the attached images as two parallel lists. The text watcher, spinner listener, delete listener,
 * bill observer and picker result all read or replace that shared state. setupAttachRcv must run
 * before the bill observer or a picker result touches imageAdapter.
 */
package pm.baoviet.office.ui.proposal.bill

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.ext.hide
import com.utils.ext.show

import java.util.Calendar

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ImageModel
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.data.model.enum_.TaxType
import pm.baoviet.office.databinding.FragmentProposalBillBinding
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.cleanString
import pm.baoviet.office.utils.common.MoneyTextWatcher
import pm.baoviet.office.utils.listener.AfterTextChangedListener
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.widget.CustomSpinner

class ProposalBillFragment : BaseFragment<FragmentProposalBillBinding, ProposalBillViewModel>(),
    ProposalBillNavigator {

    /**
     * Scoped to this fragment; holds the spinner position and image lists between callbacks.
     */
    private val proposalBillViewModel: ProposalBillViewModel by viewModel()
    /**
     * Shared with the host activity, so the bill built here is the one the other proposal steps
     * and saveProposalBill see.
     */
    private val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()

    /**
     * Created in setupAttachRcv; the bill observer, delete listener and onActivityResult all use
     * it, so any access before initData has run throws.
     */
    private lateinit var imageAdapter: ImageAdapter

    /**
     * Assigned only through setListener; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener

    override fun getBindingVariable(): Int = 34

    override fun getLayoutId(): Int = R.layout.fragment_proposal_bill

    override fun getViewModel(): ProposalBillViewModel = proposalBillViewModel

    /**
     * Registers this fragment as navigator first, so the view model's callback to
     * onChooseAttachFile reaches it once the views are wired.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        proposalBillViewModel.setNavigator(this)
        initData()
    }

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener) {
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    override fun save() {

    }

    /**
     * Builds the spinner, date chooser and image grid before attaching watchers and the observer,
     * because the observer writes into all three.
     */
    fun initData() {
        initSpnTax()
        initDateChooser()
        setupAttachRcv()
        // Recomputes tax and total from the stored spinner position on every edit; clearing the
        // field skips this, leaving the old tax and total on screen.
        binding!!.edtMoneyBeforeTax.editText.addTextChangedListener(
            MoneyTextWatcher(binding!!.edtMoneyBeforeTax.editText, object :
                AfterTextChangedListener {
                override fun onAfterTextChangedListener(text: String) {
                    if (text.isNotEmpty()) {
                        calculateMoneyTax(proposalBillViewModel.positionTaxPercent)
                    }
                }
            })
        )

        // The tax and total watchers have no listener, so typing in them only formats the text and
        // never changes the other amounts.
        binding!!.edtMoneyTax.editText.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtMoneyTax.editText,
                null
            )
        )

        binding!!.edtBillSummary.editText.addTextChangedListener(
            MoneyTextWatcher(
                binding!!.edtBillSummary.editText,
                null
            )
        )

        // Runs whenever the shared bill changes, including when returning from another step, and
        // overwrites every field with the stored values.
        createProposalActivityViewModel.bill.observe(this, Observer { bill ->
            Log.e("dev_log", "Observer<BillModel> in BillFragment")

            binding!!.edtBillName.setText(bill.billName)
            // Null or zero amounts leave the field untouched, so a new bill shows empty fields
            // rather than "0".
            bill.moneyBeforeTax?.let {
                if (it != 0L) binding!!.edtMoneyBeforeTax.setText("$it")
            }
            bill.moneyTax?.let {
                if (it != 0L) binding!!.edtMoneyTax.setText("$it")
            }
            bill.billSummary?.let {
                if (it != 0L) binding!!.edtBillSummary.setText("$it")
            }
            binding!!.edtBillNumber.setText(bill.billNumber)
            binding!!.edtBillSign.setText(bill.billSign)
            binding!!.edtMst.setText(bill.mst)
            binding!!.billDate.setDate(bill.billDate)
            binding!!.edtDepartment.setText(bill.department)
            binding!!.edtAddress.setText(bill.billAddress)
            // Maps each TaxType to spinner positions 1 to 3; position 0 is the prompt entry, which
            // the spinner listener and calculateMoneyTax treat as no rate.
            bill.taxPercent?.let {
                when (it) {
                    TaxType.KHONG_THUE -> {
                        binding!!.spnTaxPercent.setPosition(1)
                    }
                    TaxType.PERCENT_5 -> {
                        binding!!.spnTaxPercent.setPosition(2)
                    }
                    TaxType.PERCENT_10 -> {
                        binding!!.spnTaxPercent.setPosition(3)
                    }
                }
            }

            // A null list leaves the grid as it is, while an empty list hides it. Otherwise each
            // ImageModel is turned into a picker Image, and both lists are stored so later picks
            // and deletes start from this selection.
            bill.pathImages?.let { list ->
                if (list.isNotEmpty()) {
                    binding!!.rcvImageSelected.show()
                    val imageList = ArrayList<Image>()
                    for (i in list.indices) {
                        imageList.add(Image(list[i].id, list[i].name, list[i].path))
                    }
                    imageAdapter.setImageList(imageList)
                    proposalBillViewModel.images = imageList
                    proposalBillViewModel.imageModels = list
                } else {
                    binding!!.rcvImageSelected.hide()
                }
            }
        })

        binding!!.imgAddImage.setOnClickListener {
            // The tap goes through the view model, which reaches back to this fragment through the
            // navigator set in updateUI.
            proposalBillViewModel.onChooseAttachFile()
        }

        binding!!.btnBack.setOnClickListener {
            createProposalActivityViewModel.setProposalStep(ProposalStep.CONTENT, true)
        }

        // checkErr builds the message list; any non-empty result is shown as a toast and nothing
        // is saved.
        binding!!.btnNext.setOnClickListener {
            if (checkErr().isNotEmpty()) {
                toast(checkErr())
            } else {
                createProposalActivityViewModel.setBillName(binding!!.edtBillName.text.trim().toString())
                // An empty cleaned amount is stored as 0; any non-numeric text left after
                // cleanString makes toLong throw NumberFormatException.
                val mt = cleanString(binding!!.edtMoneyBeforeTax.text.trim().toString())
                if (mt.isNotEmpty()) {
                    createProposalActivityViewModel.setMoneyBeforeTax(mt.toLong())
                } else {
                    createProposalActivityViewModel.setMoneyBeforeTax(0)
                }

                val tax = cleanString(binding!!.edtMoneyTax.text.trim().toString())
                if (tax.isNotEmpty()) {
                    createProposalActivityViewModel.setMoneyTax(tax.toLong())
                } else {
                    createProposalActivityViewModel.setMoneyTax(0)
                }
                val summary = cleanString(binding!!.edtBillSummary.text.trim().toString())
                if (summary.isNotEmpty()) {
                    createProposalActivityViewModel.setBillSummary(summary.toLong())
                } else {
                    createProposalActivityViewModel.setBillSummary(0)
                }
                createProposalActivityViewModel.setBillNumber(binding!!.edtBillNumber.text.trim().toString())
                createProposalActivityViewModel.setBillSign(binding!!.edtBillSign.text.trim().toString())
                // The tax code is kept as typed, so its leading zeros and dashes stay.
                createProposalActivityViewModel.setMST(binding!!.edtMst.text.trim().toString())
                createProposalActivityViewModel.setBillDate(binding!!.billDate.getDateTime())
                createProposalActivityViewModel.setDepartment(binding!!.edtDepartment.text.trim().toString())
                createProposalActivityViewModel.setBillAddress(binding!!.edtAddress.text.trim().toString())
                // Saves whatever image list the fragment's view model currently holds: the bill's
                // own list, a picker result or a list rebuilt after a delete.
                createProposalActivityViewModel.setPathImages(proposalBillViewModel.imageModels)
                createProposalActivityViewModel.saveProposalBill()
            }
        }
    }

    /**
     * Pairs display labels with id strings taken from TaxType.getType(), adding "-1" as the id for
     * the prompt entry that checkErr tests for.
     */
    private fun initSpnTax() {
        val listOptions = AppUtils.getArrayItem(
            resources.getStringArray(R.array.loai_ty_le_thue),
            getString(R.string.chon_ty_le_thue), ""
        )
        val listId = AppUtils.getArrayId(
            arrayOf(
                TaxType.KHONG_THUE.getType().toString(),
                TaxType.PERCENT_5.getType().toString(),
                TaxType.PERCENT_10.getType().toString()
            ), "-1"
        )
        binding!!.spnTaxPercent.setupSpinner(
            listOptions,
            listId,
            false,
            object : CustomSpinner.OnItemSelectedListener {
                override fun onItemSelected(position: Int, name: String, value: String) {
                    // Choosing the prompt entry leaves the bill's tax type and the amounts
                    // unchanged, but its position is still recorded below.
                    if (position != 0) {
                        val taxType: TaxType =
                            TaxType.valueOf(value.toInt())!!
                        createProposalActivityViewModel.setTaxPercent(taxType)

                        val edit = binding!!.edtMoneyBeforeTax.text.trim().toString()
                        if (edit.isNotEmpty()) {
                            calculateMoneyTax(position)
                        }
                    }
                    // Stored so the pre-tax watcher recomputes with the same rate the user last
                    // picked.
                    proposalBillViewModel.positionTaxPercent = position
                }
            })
    }

    private fun initDateChooser() {
        // Passes the current time as the date chooser's minimum date.
        binding!!.billDate.setMinDate(Calendar.getInstance())
        binding!!.billDate.setOnChooseDateTimneListener(ProposalBillFragmentInitDateChooserClosure())
    }

    /**
     * Tax is computed in whole Long units, multiplying before dividing, so fractions are dropped.
     * For example, 1000000 at position 3 gives 100000 tax and a 1100000 total, and 999 at position
     * 2 gives 4995 / 100 = 49 tax. Position 1 keeps the tax at 0, so the total equals the pre-tax
     * amount. Position 0 changes nothing.
     */
    private fun calculateMoneyTax(position: Int) {
        if (position != 0) {
            val edit = binding!!.edtMoneyBeforeTax.text
            val money = cleanString(edit.trim().toString()).toLong()
            var moneyTax = 0L
            when (position) {
                1 -> {
                }
                2 -> {
                    moneyTax = money * 5 / 100
                }
                3 -> {
                    moneyTax = money * 10 / 100
                }
            }
            val summary = money + moneyTax
            // Setting these texts fires their format-only watchers, so there is no loop back into
            // this method.
            binding!!.edtMoneyTax.setText("$moneyTax")
            binding!!.edtBillSummary.setText("$summary")
        }

    }

    /**
     * Returns one newline-terminated message per empty required field, in form order; an empty
     * string means the form passed.
     */
    private fun checkErr(): String {
        val sb = StringBuilder()

        if ((binding!!.edtMoneyBeforeTax.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_so_tien_truoc_thue)}\n")
        }
        if (binding!!.spnTaxPercent.value == "-1") {
            sb.append("${getString(R.string.msg_chon_ty_le_thue)}\n")
        }
        if ((binding!!.edtMoneyTax.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_so_tien_thue)}\n")
        }
        if ((binding!!.edtBillSummary.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_tong_so_tien_hoa_don)}\n")
        }
        if ((binding!!.edtBillNumber.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_so_hd)}\n")
        }
        if ((binding!!.edtBillSign.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_ky_hieu_hd)}\n")
        }
        if ((binding!!.edtMst.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_mst)}\n")
        }
        if ((binding!!.billDate.getDateTime().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_ngay_hd)}\n")
        }
        if ((binding!!.edtDepartment.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_don_vi_cap)}\n")
        }
        if ((binding!!.edtAddress.text.trim().toString().isEmpty())) {
            sb.append("${getString(R.string.msg_nhap_dia_chi)}\n")
        }
        return sb.toString()
    }

    /**
     * Shows the selected images in a three-column grid that allows deletion.
     */
    private fun setupAttachRcv() {
        imageAdapter = ImageAdapter(context)
        imageAdapter.setEditable(true)
        binding!!.rcvImageSelected.layoutManager = GridLayoutManager(context, 3)
        binding!!.rcvImageSelected.adapter = imageAdapter
        // After a delete, the image models are rebuilt from the adapter's current list using the
        // list index as the id, not the id they came with. Both view-model lists are then replaced
        // to stay in step, and the grid is hidden once nothing is left.
        imageAdapter.deleteImageListener = object : ImageAdapter.DeleteImageListener {
            override fun onDeleteImage(image: Image) {
                val imageList = imageAdapter.imageList
                val imageModelList = ArrayList<ImageModel>()
                for (i in 0 until imageList.size) {
                    imageModelList.add(
                        ImageModel(
                            i.toLong(),
                            imageList[i].name,
                            imageList[i].path
                        )
                    )
                }
                proposalBillViewModel.images = imageList
                proposalBillViewModel.imageModels = imageModelList
                if (imageList.isEmpty()) {
                    binding!!.rcvImageSelected.hide()
                }
            }
        }
    }

    override fun onChooseAttachFile() {
        // 1005 selects the gallery picker
        checkPermission(RequestCode.REQ_TAKE_PHOTO_BY_GALLERY)
    }

    /**
     * Requests camera and both storage permissions together; the camera or gallery opens only when
     * all three are granted. A null report does nothing, and a Dexter error shows the same denial
     * toast.
     */
    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // 1004 is the camera request code
                            if (type == RequestCode.REQ_TAKE_PHOTO_BY_CAMERA) {
                                openCamera()
                            } else {
                                openGallery()
                            }
                        } else {
                            // at least one permission was denied
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request instead of showing an explanation, so the system
                    // prompt appears again.
                    token?.continuePermissionRequest()
                }

            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }

            })
            .check()
    }

    /**
     * Opens the multi-select picker preselected with the current images, so its result is the
     * whole new selection rather than an addition; the result arrives in onActivityResult.
     */
    private fun openGallery() {
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder")
            .toolbarImageTitle("Tap to select")
            .toolbarArrowColor(Color.WHITE)
            .includeVideo(false)
            .multi()
            .showCamera(true)
            .imageDirectory("Camera")
            .origin(proposalBillViewModel.images).start()
    }

    private fun openCamera() {
        // Starts the system capture activity with the camera request code.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, RequestCode.REQ_TAKE_PHOTO_BY_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only picker results are handled here; the whole selection replaces the adapter list and
        // both view-model lists. Ids come from the picker, unlike the index-based ids used after a
        // delete.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val images = ArrayList<Image>()
            images.addAll(ImagePicker.getImages(data))
            val imageList = ArrayList<ImageModel>()
            for (i in 0 until images.size) {
                imageList.add(
                    ImageModel(
                        images[i].id,
                        images[i].name,
                        images[i].path
                    )
                )
            }
            if (images.isNotEmpty()) {
                binding!!.rcvImageSelected.show()
            } else {
                binding!!.rcvImageSelected.hide()
            }
            imageAdapter.setImageList(images)
            proposalBillViewModel.images = images
            proposalBillViewModel.imageModels = imageList
        }
        // Passes every result, handled or not, on to the base implementation.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
