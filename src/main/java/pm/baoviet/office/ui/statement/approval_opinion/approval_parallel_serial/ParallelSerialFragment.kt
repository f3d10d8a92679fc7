/*
 * Lets the user approve a statement while viewing its document. The statement comes from a field
 * set before showing, else from this fragment's arguments, else from the parent's arguments. The
 * view model loads the document url, which is observed into the viewer, and it sends the approval
 * built from the statement with the chosen outcome and the encoded comment. On success the
 * listener found at start is told SUCCESS, and the screen closes as a dialog or by going back,
 * matching how it was shown.
 */
package pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial

import android.os.Bundle

import androidx.fragment.app.Fragment

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentParallelSerialBinding
import pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialNavigator
import pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel
import pm.baoviet.office.utils.encode

/**
 * Approves a statement: pass (1), not pass (2) or reject (3), with a comment, over a view of the
 * statement's document. Opened as a dialog from the statement list or as the first tab of the
 * approval screen; the listener hears the outcome.
 */
class ParallelSerialFragment : BaseDialogAndroidX<FragmentParallelSerialBinding, ParallelSerialViewModel>(),
    ParallelSerialNavigator {

    companion object {
        const val TAG = "ParallelSerialFragment"
    }

    private val mViewModel: ParallelSerialViewModel by viewModel()

    /**
     * May be set by the caller before showing; the arguments are read only while it is still null.
     */
    var content: Content? = null

    private var listener: ApprovalStatementListener? = null

    override fun getBindingVariable(): Int = 127

    override fun getLayoutId(): Int = R.layout.fragment_parallel_serial

    override fun getViewModel(): ParallelSerialViewModel = mViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.navigator = this
        if (content == null) {
            content = arguments?.getParcelable("data_approval_statement")
                ?: parentFragment?.arguments?.getParcelable("CONTENT_KEY")
        }
        // Looked up once at start, so a host added later is not found.
        listener = findListener()
        // The observer is tied to the view lifecycle, so a url posted after the view is destroyed
        // never reaches the viewer.
        mViewModel.url.observe(viewLifecycleOwner, { url ->
            url?.let { binding?.viewer?.loadUrl(it) }
        })
        // A statement without a type is queried with type 0.
        content?.let { mViewModel.getDetailReportDocsStatus13(it.id, it.type?.type ?: 0) }
        binding?.apply {
            // Pass is the default choice; the accept button maps the choice to 1, 2 or 3.
            rbPass.isChecked = true
            btnCancel.setOnClickListener { mViewModel.close() }
            btnAccept.setOnClickListener {
                // Nothing is sent when there is no statement.
                val request = content?.convertToContentApprove() ?: return@setOnClickListener
                request.approve = when {
                    rbNotPass.isChecked -> 2
                    rbReject.isChecked -> 3
                    else -> 1
                }
                request.about = encode(etComment.text.toString())
                mViewModel.approve(request)
            }
        }
    }

    /**
     * The host that opened this screen: its parent or target fragment, else the first fragment of
     * the activity that listens.
     */
    private fun findListener(): ApprovalStatementListener? {
        (parentFragment ?: targetFragment)?.let { if (it is ApprovalStatementListener) return it }
        // Breadth-first walk: each fragment's children are queued after the fragments already
        // waiting. Top-level listeners are therefore found before nested ones, and this fragment
        // itself is skipped.
        val fragments = ArrayList<Fragment>(activity?.supportFragmentManager?.fragments ?: listOf())
        while (fragments.isNotEmpty()) {
            val fragment = fragments.removeAt(0)
            if (fragment is ApprovalStatementListener && fragment != this) return fragment
            fragments.addAll(fragment.childFragmentManager.fragments)
        }
        return null
    }

    override fun approveReportSuccess(contentResult: Content) {
        listener?.onApprovalListener("SUCCESS")
        close()
    }

    override fun close() {
        // showsDialog tells whether the fragment was shown as a dialog. Dismissal that allows
        // state loss still closes it after onSaveInstanceState.
        if (showsDialog) dismissAllowingStateLoss() else activity?.onBackPressed()
    }

    override fun showError(msg: String) {
        toast(msg)
    }

    interface ApprovalStatementListener {
        fun onApprovalListener(status: String)
    }
}
