/*
 * Shows a survey response screen where the user picks a vote, types a note and can attach a Word
 * or PDF file. The survey content comes from the fragment arguments. Picking a file opens a system
 * chooser, and its result comes back through onActivityResult, which shows the file name and asks
 * the view model to upload the file. Pressing accept builds a request from the content id, the
 * current vote and the note. The view model reports outcomes back through the navigator callbacks
 * this fragment implements, and updateUI registers the fragment as navigator before the listeners
 * that call the view model are attached.
 */
package pm.baoviet.office.ui.task.doSurvey

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.RequestAcceptSurvey
import pm.baoviet.office.databinding.FragmentDoSurveyBinding
import pm.baoviet.office.utils.FileUtils

class DoSurveyFragment : BaseFragment<FragmentDoSurveyBinding, DoSurveyViewModel>(),
    DoSurveyNavigator {

    private var mContent: Content? = null
    /**
     * Vote code sent with the request: 0, 1 or 2 from the radio group listener below, and 0 until
     * the selection changes.
     */
    private var vote = 0
    /**
     * Request code that onActivityResult compares against to recognise the chooser's result.
     */
    private val requestCodeFileChooser = 123
    /**
     * Set from the upload response in uploadFileSuccess.
     */
    private var fileName: String = ""
    private val doSurveyViewModel: DoSurveyViewModel by viewModel()

    override fun getViewModel(): DoSurveyViewModel = doSurveyViewModel

    override fun getBindingVariable(): Int = BR.doSurveyViewModel

    override fun getLayoutId(): Int = R.layout.fragment_do_survey

    override fun updateUI(savedInstanceState: Bundle?) {
        doSurveyViewModel.setNavigator(this)
        initView()
    }

    private fun initView() {
        arguments?.let {
            if (it.containsKey("CONTENT_KEY")) {
                // mContent stays null when the key is absent.
                mContent = it.getParcelable("CONTENT_KEY")
            }
        }

        binding!!.btnSelecteFile.setOnClickListener {
            showFileChooser()
        }

        binding!!.btnAccept.setOnClickListener {
            val requestAcceptSurvey = RequestAcceptSurvey()
            // A null content gives the request a null id.
            requestAcceptSurvey.id = mContent?.id?.toInt()
            requestAcceptSurvey.vote = vote
            requestAcceptSurvey.note = binding!!.edtNote.text.toString()
            doSurveyViewModel.acceptSurvey(requestAcceptSurvey)
        }

        binding!!.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbApprove -> vote = 0
                R.id.rbDisApprove -> vote = 1
                R.id.rbOpinionOther -> vote = 2
            }
        }
    }

    private fun showFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "file/*"
        // EXTRA_MIME_TYPES narrows the picker to .docx, .doc and PDF documents.
        val mimeTypes = arrayOf(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword",
            "application/pdf"
        )
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        try {
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    "Select a File to Upload"
                ), requestCodeFileChooser
            )
        } catch (ex: ActivityNotFoundException) {
            // Thrown when no installed app can handle the chooser intent, so only a message is
            // shown.
            toast("Please install a File Manager.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCodeFileChooser) {
            // A cancelled pick or a result without data leaves the screen unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                uri?.let {
                    val nameFile = getFileName(uri)
                    binding!!.txtNameFile.text = nameFile
                    // A null name skips the upload, although the label was already updated.
                    nameFile?.run {
                        // The chosen file is read from its URI, as the other screens' pickers do;
                        // one that cannot be read is not uploaded.
                        val file = FileUtils.getFilePath(requireContext(), uri)
                        if (file != null) {
                            doSurveyViewModel.uploadFile(nameFile, file)
                        }
                    }
                }
            }
        }
        // Every result reaches the superclass, including ones with other request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * For content URIs, reads DISPLAY_NAME from the provider's first row. When that yields
     * nothing, or for other schemes, it falls back to the last path segment. For example,
     * /storage/docs/report.pdf gives report.pdf, and a path without a slash is returned whole.
     */
    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = context?.contentResolver?.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        return result ?: uri.path!!.let {
            val cut = it.lastIndexOf('/')
            if (cut != -1) {
                it.substring(cut + 1)
            } else {
                it
            }
        }
    }

    override fun onShowError(messageError: String) {
        toast(messageError)
    }

    override fun uploadFileSuccess(data: Any?) {
        // The cast expects a String; any other value, including null, fails here.
        fileName = data as String
    }

    override fun acceptSurveySuccess() {
        toast(getString(R.string.successful_implementation))
    }
}
