/*
 * Shows a web page in a WebView, taking the address from the fragment's "LINK_URL" argument.
 * updateUI makes this fragment the view model's navigator before configWebView runs, because
 * configWebView at once calls showDialog through the view model, which forwards it to the
 * navigator. The WebViewClient then hides the dialog when the page finishes or when any of its
 * error callbacks fires, again going through the view model to this fragment.
 */
package pm.baoviet.office.ui.setting.asyngooglecalendar

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.utils.Logger

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentScreenUrlBinding

class ScreenUrlFragment : BaseFragment<FragmentScreenUrlBinding, ScreenUrlViewModel>(), ScreenUrlNavigator {

    private val screenUrlViewModel: ScreenUrlViewModel by viewModel()

    override fun getViewModel(): ScreenUrlViewModel = screenUrlViewModel

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.fragment_screen_url

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must come before configWebView, whose first step reaches the navigator through
        // showDialog.
        screenUrlViewModel.navigator = this
        configWebView()
        // Without arguments no page is loaded, so none of the client callbacks that hide the
        // dialog run.
        arguments?.let {
            val url = it.getString("LINK_URL")
            binding!!.webViewUrl.loadUrl(url)
        }
    }

    fun configWebView() {
        screenUrlViewModel.showDialog()
        binding!!.webViewUrl.apply {
            // A 1 percent initial scale, together with overview mode and the wide viewport, lets
            // the page start zoomed out to fit its width.
            setInitialScale(1)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            settings.displayZoomControls = false
            // Pinch zoom stays on while the on-screen zoom buttons stay hidden.
            settings.builtInZoomControls = true
            // Replaces the whole user agent with the app name string.
            settings.userAgentString = context.getString(R.string.app_name)
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    screenUrlViewModel.hideDialog()
                }

                // This overload also fires for subresource failures, so the dialog can close
                // before the main page has finished.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    screenUrlViewModel.hideDialog()
                }

                // Fires for any resource that returns an HTTP error status, not only the main
                // page.
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    screenUrlViewModel.hideDialog()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    screenUrlViewModel.hideDialog()
                }

            }
        }
    }

    companion object {
        val logger = Logger.getLogger(ScreenUrlFragment::class.java)
    }
}
