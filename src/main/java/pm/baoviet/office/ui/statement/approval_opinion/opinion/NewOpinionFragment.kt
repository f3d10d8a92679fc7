/*
 * Saves a typed opinion on the statement held in the parent fragment's arguments. One
 * OpinionRequest lives as long as the fragment and collects uploaded attachments through
 * onUploadListFileSuccess. The save button then fills in its id and encoded text and sends it, and
 * a successful save goes back.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion

import android.os.Bundle
import android.widget.EditText

import com.google.gson.JsonObject

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.databinding.FragmentNewOpinionBinding
import pm.baoviet.office.utils.encode

/**
 * The "give an opinion" tab of the approval screen: the opinion typed on the statement of the
 * parent's "CONTENT_KEY" argument is saved to the server.
 */
class NewOpinionFragment : BaseFragment<FragmentNewOpinionBinding, NewOpinionViewModel>(), NewOpinionNavigator {

    private val mViewModel: NewOpinionViewModel by viewModel()

    private var content: Content? = null

    /**
     * Reused across saves, so attachments added earlier stay on the request.
     */
    private val request = OpinionRequest()

    override fun getBindingVariable(): Int = 103

    override fun getLayoutId(): Int = R.layout.fragment_new_opinion

    override fun getViewModel(): NewOpinionViewModel = mViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.navigator = this
        content = parentFragment?.arguments?.getParcelable("CONTENT_KEY")
        val etOpinion = requireView().findViewById<EditText>(R.id.etOpinion)
        requireView().findViewById<android.view.View>(R.id.btnSaveOpinion).setOnClickListener {
            val text = etOpinion.text.toString()
            // Blank text, including spaces only, is refused with a message before any request is
            // made.
            if (text.isBlank()) {
                showError("Chưa nhập ý kiến")
                return@setOnClickListener
            }
            // A missing statement sends id 0.
            request.id = content?.id?.toInt() ?: 0
            request.about = encode(text)
            mViewModel.saveOpinion(request)
        }
    }

    override fun showError(msg: String?) {
        // A null message falls back to the generic error string.
        toast(msg ?: getString(R.string.error))
    }

    override fun onSaveOpinionSuccess(data: JsonObject) {
        activity?.onBackPressed()
    }

    override fun onUploadListFileSuccess(file: AttachFile) {
        // Builds a new list each time and keeps the earlier files in order; a null list starts
        // empty.
        request.files = (request.files ?: listOf()) + file
    }
}
