/*
 * Shows a statement's PDF inside a WebView and lets the user download it. On start it reads the
 * status and id extras and asks the view model for the document path: status 13 uses one endpoint
 * and any other status uses the second. When the path arrives it builds a download URL and a
 * Google Docs viewer URL, and the WebView loads the viewer URL. The activity is the view model's
 * navigator, so dialog, success and error callbacks land here. The loading dialog closes when the
 * page finishes, on any load error, or in onError. Downloading first passes a storage permission
 * check, then hands the stored download URL to the view model.
 */
package pm.baoviet.office.ui.statement.detail

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.Logger

import java.net.URLEncoder

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.ActivityDetailStatementBinding

class DetailStatementActivity :
    BaseActivity<ActivityDetailStatementBinding, DetailStatementAcViewModel>(),
    DetailStatementAcNavigator {

    companion object {
        val logger = Logger.getLogger(DetailStatementActivity::class.java)
    }

    val TAG = "DetailStatement"
    private val detailStatementAcViewModel: DetailStatementAcViewModel by viewModel()
    var content: Content? = null
    var isXemTTLienQuan = false

    override fun getViewModel(): DetailStatementAcViewModel = detailStatementAcViewModel

    override fun getBindingVariable(): Int = 104
    override fun getLayoutId(): Int = R.layout.activity_detail_statement

    /**
     * The navigator is assigned first because showDialog and both requests call through it. The
     * WebView is set up before the request so its client is already in place when the viewer URL
     * is loaded.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        detailStatementAcViewModel.navigator = this
        detailStatementAcViewModel.showDialog()
        configWebView()
        // When extras exist the method returns after starting the request, so only a missing
        // bundle reaches the error toast. Both branches pass the same type value 3.
        intent?.extras?.let {
            val statusTrinhTrinh = it.getInt("KEY_STATUS_TO_TRINH")
            // Callers must put KEY_ID_TO_TRINH in the extras; without it this line throws a
            // NullPointerException.
            val idToTrinh = it.getString("KEY_ID_TO_TRINH")!!

            when (statusTrinhTrinh) {
                13 -> detailStatementAcViewModel.getDetailReportDocsStatus13(
                    idToTrinh,
                    3
                )
                else -> detailStatementAcViewModel.getDetailReportDocsStatusOther13(
                    idToTrinh,
                    3
                )
            }
            return
        }
        toast("Lỗi không xác định")
    }

    /**
     * Both URLs stay null until getDetailReportDocsSuccess runs. The permission callback
     * dereferences urlFilePdfDownload with !!, so a download may only start after that callback.
     */
    var urlFilePdfDownload: String? = null
    var urlFilePdfView: String? = null

    /**
     * Requests both storage permissions through Dexter. Only when all are granted does it start
     * the download with the stored URL. A denial or a Dexter error shows a short toast, and a null
     * report does nothing.
     */
    private fun checkPermissionReadWriteFileToDownload() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        if (report.areAllPermissionsGranted()) {
                            detailStatementAcViewModel.downloadFileWithUrl(urlFilePdfDownload!!)
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "Permission denied",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request lets the system permission dialog appear again
                    // without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Toast.makeText(applicationContext, "Permission denied", Toast.LENGTH_SHORT)
                        .show()

                }
            }).check()
    }

    /**
     * Builds two URLs from the returned suffix. The download URL is the fixed host followed by the
     * suffix, e.g. /files/a.pdf gives host/files/a.pdf. The view URL places that whole URL,
     * percent-encoded as UTF-8, in the viewer's url query parameter, so its slashes and query
     * characters don't break the outer URL.
     */
    override fun getDetailReportDocsSuccess(urlSuffixes: String) {
        this.urlFilePdfDownload = "https://docs-server.example".plus(urlSuffixes)
        DetailStatementFragment.logger.debug("urlFilePdfDownload : ${this.urlFilePdfDownload}")
        this.urlFilePdfView = ("https://docs.google.com/gview?embedded=true&url=")
            .plus(URLEncoder.encode(urlFilePdfDownload, "UTF-8"))
        DetailStatementFragment.logger.debug("urlFilePdfView : ${this.urlFilePdfView}")
        binding!!.pdfView.loadUrl(this.urlFilePdfView)
        // This dialog is also hidden by the WebView client once the page finishes or fails.
        detailStatementAcViewModel.hideDialog()
    }

    override fun onDownloadSuccess() {
        toast(getString(R.string.msg_tai_to_trinh_thanh_cong))
    }

    /**
     * Hides the dialog first, so every failure path, including those from the view model, leaves
     * no dialog open. A null or empty message falls back to a fixed generic text.
     */
    override fun onError(msg: String?) {
        detailStatementAcViewModel.hideDialog()

        if (msg.isNullOrEmpty()) {
            toast("Lỗi không xác định")
        } else {
            toast(msg)
        }
    }

    /**
     * Called from updateUI before the document request. An initial scale of 1 together with
     * overview mode and a wide viewport starts the page zoomed out to fit the screen width.
     */
    fun configWebView() {
        detailStatementAcViewModel.showDialog()
        binding!!.pdfView.apply {

            // Enable zooming in web view
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            setInitialScale(1)


            // JavaScript is enabled for the viewer page loaded into this view.
            settings.javaScriptEnabled = true
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.displayZoomControls = false
            settings.builtInZoomControls = true

            // A finished page, an HTTP error or a network error from either onReceivedError
            // overload hides the loading dialog, while onPageStarted only calls through. The newer
            // error callbacks also fire for sub-resources, so the dialog can close before the main
            // page finishes.
            this.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    detailStatementAcViewModel.hideDialog()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    detailStatementAcViewModel.hideDialog()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    detailStatementAcViewModel.hideDialog()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    detailStatementAcViewModel.hideDialog()
                }
            }

        }
    }
}
