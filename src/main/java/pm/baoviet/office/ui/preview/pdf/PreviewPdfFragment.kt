/*
 * Lets the user place each approver's signature on one page of a downloaded PDF. updateUI reads
 * the approvers from the arguments and asks PreviewPdfViewModel to download the file, and
 * onLoadPdfSuccess stores that file and shows page 0. A tap on the overlay stores the shown page
 * and the tap point on the approver picked in SignerAdapter, and drawSignatures then redraws the
 * labels for the shown page. The touch listener, the adapter and the drawing all share selected,
 * page and signatures, and every page change or tap ends in a redraw.
 */
package pm.baoviet.office.ui.preview.pdf

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.databinding.FragmentPreviewPdfBinding
import java.io.File

/**
 * Places the signatures of the approvers (PDF_APPROVER) on the PDF at PDF_FILE_URL: pick an
 * approver in the list, then tap the page where that approver signs. OK hands the list, with the
 * PDF_RESULT code, to the PreviewPdfSignatureListener among the screens below and goes back.
 */
class PreviewPdfFragment : BaseFragment<FragmentPreviewPdfBinding, PreviewPdfViewModel>(), PreviewPdfNavigator {

    private val previewPdfViewModel: PreviewPdfViewModel by viewModel()

    /**
     * The approver list, edited in place by taps and handed whole to the listeners on OK; it is
     * empty when the argument is missing.
     */
    private var signatures: MutableList<UserSignature> = mutableListOf()
    /**
     * Index into signatures of the approver that the next tap places; it starts at the first one.
     */
    private var selected = 0
    /**
     * Zero-based page on show, stored on a signature in its string form.
     */
    private var page = 0
    /**
     * Set only when the download succeeds; until then showPage returns at once.
     */
    private var pdfFile: File? = null

    override fun getBindingVariable(): Int = 114

    override fun getLayoutId(): Int = R.layout.fragment_preview_pdf

    override fun getViewModel(): PreviewPdfViewModel = previewPdfViewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun updateUI(savedInstanceState: Bundle?) {
        previewPdfViewModel.setNavigator(this)
        signatures = arguments?.getParcelableArrayList<UserSignature>("PDF_APPROVER")?.toMutableList() ?: mutableListOf()
        binding!!.rcvListUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rcvListUser.adapter = SignerAdapter()
        // Only the finger-up event places a signature, and a second tap for the same approver
        // moves it rather than adding one. The point is stored as fractions of the overlay: a tap
        // at x 270 on a 1080-wide overlay stores 0.25, which is redrawn at a quarter of the width
        // the layout has then. Returning true consumes every touch, so the overlay keeps the
        // gesture until ACTION_UP.
        binding!!.layoutDrawUser.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && signatures.isNotEmpty()) {
                signatures[selected].apply {
                    pageSign = page.toString()
                    xPointSign = event.x / v.width
                    yPointSign = event.y / v.height
                    isShow = true
                }
                drawSignatures()
            }
            true
        }
        binding!!.btnBack.setOnClickListener { showPage(page - 1) }
        binding!!.btnNext.setOnClickListener { showPage(page + 1) }
        binding!!.btnOk.setOnClickListener {
            // Listeners receive PDF_RESULT, or NORMAL when it was not passed. Every listening
            // fragment of the activity is told, and then the screen closes.
            val code = arguments?.getString("PDF_RESULT") ?: "NORMAL"
            activity?.supportFragmentManager?.fragments
                ?.filterIsInstance<PreviewPdfSignatureListener>()
                ?.forEach { it.onSignatureListener(signatures, code) }
            activity?.onBackPressed()
        }
        arguments?.getString("PDF_FILE_URL")?.let {
            if (it.isNotEmpty()) previewPdfViewModel.loadPdf(it, requireContext().cacheDir)
        }
    }

    override fun onLoadPdfSuccess(file: File) {
        pdfFile = file
        showPage(0)
    }

    override fun onError(message: String) {
        toast(message)
    }

    private fun showPage(newPage: Int) {
        val file = pdfFile ?: return
        val count = binding!!.pdfViewer.pageCount
        // Negative pages are refused. The upper bound applies only once the viewer reports a page
        // count, so before then any non-negative page is accepted.
        if (newPage < 0 || (count > 0 && newPage >= count)) return
        page = newPage
        // Only the chosen page is loaded and swiping is off, so the back and next buttons are the
        // only way to change page.
        binding!!.pdfViewer.fromFile(file).pages(page).enableSwipe(false).load()
        // Shown one-based: page 0 reads 1.
        binding!!.textView17.text = "${page + 1}"
        drawSignatures()
    }

    /**
     * One label per approver placed on the shown page, at the point stored as page fractions.
     */
    private fun drawSignatures() {
        val layout = binding!!.layoutDrawUser
        layout.removeAllViews()
        signatures.filter { it.isShow && it.pageSign == page.toString() }.forEach {
            val label = TextView(context)
            label.text = it.name
            label.setTextColor(Color.RED)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margins turn the stored fractions back into pixels of the current layout; a
            // missing coordinate puts the label at that edge.
            params.leftMargin = ((it.xPointSign ?: 0f) * layout.width).toInt()
            params.topMargin = ((it.yPointSign ?: 0f) * layout.height).toInt()
            layout.addView(label, params)
        }
    }

    private inner class SignerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            view.setPadding(24, 12, 24, 12)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount() = signatures.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            view.text = signatures[position].name
            view.setTextColor(if (position == selected) Color.RED else Color.BLACK)
            view.setOnClickListener {
                // Uses adapterPosition, not the bound position, because the holder can be rebound;
                // the full refresh repaints both the old and the new selection colours.
                selected = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Told of the placed signatures; code is the PDF_RESULT the screen was opened with.
     */
    interface PreviewPdfSignatureListener {
        fun onSignatureListener(dataChange: MutableList<UserSignature>, code: String)
    }
}
