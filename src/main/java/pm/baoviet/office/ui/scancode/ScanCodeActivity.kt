/*
 * Scans a barcode with the back camera, looks the asset up through ScanCodeViewModel and shows the
 * returned details in a list. The "style" intent extra picks the mode: in find-info mode the
 * button closes the screen, and in inventory mode it submits the last scanned code. The activity
 * registers itself as navigator, so lookup and inventory outcomes arrive through getInfoSuccess
 * and inventoryResult. Scanning is single-shot and restarts after a failed lookup or when the user
 * chooses to continue in the result dialog.
 */
package pm.baoviet.office.ui.scancode

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import java.util.LinkedHashMap
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.databinding.ActivityScanCodeBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.scancode.adapter.InfoDecodeAdapter

class ScanCodeActivity : BaseActivity<ActivityScanCodeBinding, ScanCodeViewModel>(),
    View.OnClickListener,
    ConfirmDialog.ConfirmNoListener,
    ConfirmDialog.ConfirmListener,
    ScanCodeNavigation {

    internal val scanCodeViewModel: ScanCodeViewModel by viewModel()
    private lateinit var infoDecodeAdapter: InfoDecodeAdapter
    private lateinit var codeScanner: CodeScanner
    /**
     * Holds the last non-null lookup result and is replaced by each one.
     */
    private var dataDecode = linkedMapOf<String, String>()

    /**
     * One dialog instance is reused for every inventory result, with new arguments each time.
     */
    private var confirmDialog = ConfirmDialog()

    /**
     * Defaults to find-info mode when the intent has no "style" extra.
     */
    internal var styleScanner: Int = MainActivity.SCANNER_FIND_INFO

    /**
     * Set only by the decode callback, so pressing the inventory button before a successful scan
     * submits nothing.
     */
    lateinit var seriNumber: String
    /**
     * Read from the app cache once, in updateUI.
     */
    lateinit var sessions: String
    /**
     * Asset code from the last decode, always set together with seriNumber.
     */
    lateinit var ccdc: String
    /**
     * setNavigator runs before the scanner is built, so a decode cannot reach the view model
     * without a navigator.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        scanCodeViewModel.setNavigator(this)
        styleScanner = intent.getIntExtra("style", MainActivity.SCANNER_FIND_INFO)
        sessions = AppCacheData.getInstance().sessions
        initUi()
        setUpScanner()
        setUpRcInfo()
    }

    private fun initUi() {
        if (styleScanner == MainActivity.SCANNER_FIND_INFO) {
            binding.button.text = "Đóng"
        } else {
            binding.button.text = "Kiểm kê"
        }
        binding.button.setOnClickListener(this)
    }

    private fun setUpRcInfo() {
        infoDecodeAdapter = InfoDecodeAdapter()
        binding.listViewInfoDevice.layoutManager = LinearLayoutManager(baseContext)
        binding.listViewInfoDevice.adapter = infoDecodeAdapter
    }

    private fun setUpScanner() {
        val scannerView = binding.scannerView
        // codeScanner must exist before onResume and onPause, or the lateinit access throws.
        codeScanner = CodeScanner(this, scannerView)

        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // SINGLE mode stops after one decode; scanning resumes only through startPreview in
        // onResume, onNoClick or a lookup that finds no asset.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        codeScanner.decodeCallback = DecodeCallback {
            // Moves the decode result to the main thread, where the lateinit fields, the view
            // model call and any later UI updates happen.
            runOnUiThread {
                // The scanned text is split at the first "_" into the asset code and the serial number
                seriNumber = it.toString().substringAfter("_", "null")
                // Without "_", both parts become the literal "null". For example, "A12_SN9" gives
                // ccdc "A12" and seriNumber "SN9".
                ccdc = it.toString().substringBefore("_", "null")
                scanCodeViewModel.getInfoDevice(ccdc, seriNumber, styleScanner)
            }
        }

        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(
                    this,
                    "Scanner result:  ${it.message}", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        super.onPause()
        // Frees the camera while paused, and onResume starts the preview again.
        codeScanner.releaseResources()
    }

    override fun getBindingVariable(): Int = 98
    override fun getLayoutId(): Int = R.layout.activity_scan_code
    override fun getViewModel(): ScanCodeViewModel = scanCodeViewModel

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button -> onConfirm()
        }
    }

    private fun onConfirm() {
        // In inventory mode, nothing is submitted until a decode has set both fields.
        if (styleScanner == MainActivity.SCANNER_FIND_INFO) {
            finish()
        } else if (::ccdc.isInitialized && ::seriNumber.isInitialized) {
            scanCodeViewModel.inventoryDevice(ccdc, seriNumber)
        }
    }

    override fun onYesClick() {
        confirmDialog.dismiss()
        finish()
    }

    /**
     * Continuing hides the previous asset's details and rearms the single-shot scanner for the
     * next code.
     */
    override fun onNoClick() {
        codeScanner.startPreview()
        binding.containerDeCodeInfo.visibility = View.GONE
    }

    override fun getInfoSuccess(dataDecode: LinkedHashMap<String, String>?) {
        // A null result means no asset matched, so scanning restarts at once and the details panel
        // stays unchanged.
        if (dataDecode == null) {
            Toast.makeText(this, "Không tìm thấy tài sản", Toast.LENGTH_LONG).show()
            codeScanner.startPreview()
        } else {
            this.dataDecode = dataDecode
            infoDecodeAdapter.setDecodeData(dataDecode)
            // A full refresh is used because the whole map is swapped.
            infoDecodeAdapter.notifyDataSetChanged()
            binding.containerDeCodeInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the dialog's message and button labels from the result, and the Yes button later
     * closes the screen.
     */
    override fun inventoryResult(isResult: Boolean) {
        val mBundle = Bundle()
        mBundle.putString(
            "MSG_CONFIRM",
            if (isResult) "Kiểm kê tài sản thành công" else "Kiểm kê tài sản thất bại"
        )
        mBundle.putString("TEXT_BTN_YES", "Xác nhận")
        mBundle.putString("TEXT_BTN_NO", "Tiếp tục")
        confirmDialog.arguments = mBundle
        confirmDialog.show(supportFragmentManager, MainActivity.SCANNER_INVENTORY.toString())
        // Listeners are attached after show, so the dialog's buttons call back onYesClick and
        // onNoClick here.
        confirmDialog.setConfirmNoListener(this)
        confirmDialog.setConfirmListener(this)
    }
}
