/*
 * Shows a remote document in a web view and offers to save it. The url from the arguments is
 * wrapped in an online viewer page, loaded with JavaScript on. The download button passes the same
 * url to the view model together with the app's own Downloads folder, and the outcome comes back
 * as a toast through onDownloadSuccess or onError.
 */
package pm.baoviet.office.ui.statement.exchange

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.webkit.WebViewClient
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentViewFileDocumentBinding

/**
 * Shows the document at the KEY_FILE_DOCUMENT url through the online document viewer; the
 * download button saves the file into the Downloads folder.
 */
class ViewFileDocumentFragment : BaseFragment<FragmentViewFileDocumentBinding, ViewFileDocumentViewModel>(),
    ViewFileDocumentNavigator {

    private val viewFileDocumentViewModel: ViewFileDocumentViewModel by viewModel()

    override fun getBindingVariable(): Int = 72

    override fun getLayoutId(): Int = R.layout.fragment_view_file_document

    override fun getViewModel(): ViewFileDocumentViewModel = viewFileDocumentViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun updateUI(savedInstanceState: Bundle?) {
        viewFileDocumentViewModel.setNavigator(this)
        // Without the url argument nothing is loaded and the download button gets no listener.
        val url = arguments?.getString("KEY_FILE_DOCUMENT") ?: return
        binding!!.wb.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        binding!!.wb.webViewClient = WebViewClient()
        binding!!.wb.loadUrl("http://docs.google.com/gview?embedded=true&url=$url")
        binding!!.imgDownload.setOnClickListener {
            // This is an app-specific external folder; when it is unavailable, the tap does
            // nothing.
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return@setOnClickListener
            viewFileDocumentViewModel.downloadFile(url, dir)
        }
    }

    override fun onDownloadSuccess(path: String) {
        toast("Tải xuống thành công: $path")
    }

    override fun onError(message: String) {
        toast(message)
    }
}
