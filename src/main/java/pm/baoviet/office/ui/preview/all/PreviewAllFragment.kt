/*
 * Loads the URL_FILE argument into the viewer once the view model has its navigator. With no such
 * argument, the viewer stays blank.
 */
package pm.baoviet.office.ui.preview.all

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import com.base.BaseNavigator
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentPreviewAllBinding

/**
 * Shows the document at the URL_FILE argument (a document viewer address) in a web view.
 */
class PreviewAllFragment : BaseFragment<FragmentPreviewAllBinding, PreviewAllViewModel>(), BaseNavigator {

    private val previewAllViewModel: PreviewAllViewModel by viewModel()

    override fun getBindingVariable(): Int = 99

    override fun getLayoutId(): Int = R.layout.fragment_preview_all

    override fun getViewModel(): PreviewAllViewModel = previewAllViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun updateUI(savedInstanceState: Bundle?) {
        previewAllViewModel.setNavigator(this)
        // Set before loadUrl so that the first page load already runs with JavaScript on.
        binding!!.viewer.settings.javaScriptEnabled = true
        // With a WebViewClient set, links and redirects load inside this viewer instead of being
        // handed to another app.
        binding!!.viewer.webViewClient = WebViewClient()
        arguments?.getString("URL_FILE")?.let { binding!!.viewer.loadUrl(it) }
    }
}
