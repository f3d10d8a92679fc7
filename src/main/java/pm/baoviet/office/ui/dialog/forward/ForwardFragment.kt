/*
 * Runs a dialog that forwards a content item to chosen users, with a note and chosen attachments.
 * On setup it reads the content from the arguments, asks the view model for the item's detail and
 * wires two lists: user search results and attachments. Typing a name starts a search whose
 * results come back through showListUserName. Picking a result adds a chip and records the
 * contact, and ticking a box records a file. Send gathers these into requestForward and passes it
 * to the view model, and both the success and failure callbacks show a toast and dismiss the
 * dialog.
 */
package pm.baoviet.office.ui.dialog.forward

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.RequestForward
import pm.baoviet.office.data.model.request.RequestPaymentProposal
import pm.baoviet.office.databinding.FragmentForwardBinding

class ForwardFragment : BaseDialogAndroidX<FragmentForwardBinding, ForwardViewModel>(),
        ForwardNavigator, UserNameAdapter.OnItemClickListener,
        AttachmentAdapter.OnItemClickCheckBoxListener {

    private val mViewModel: ForwardViewModel by viewModel()

    override fun getBindingVariable(): Int = 45
    override fun getLayoutId(): Int = R.layout.fragment_forward

    override fun getViewModel(): ForwardViewModel = mViewModel

    /**
     * Selected recipients in pick order. The i-th entry matches the i-th chip, which the chip
     * close handler relies on.
     */
    private val listContact = ArrayList<UserSearch>()
    /**
     * A single request object kept for the dialog's lifetime and filled in each time send is
     * pressed.
     */
    private val requestForward = RequestForward()
    /**
     * Attachments whose checkbox is currently checked. Entries are added and removed as the boxes
     * toggle.
     */
    private val listAttachFile = ArrayList<AttachFile>()
    private lateinit var userNameAdapter: UserNameAdapter
    private lateinit var attachmentAdapter: AttachmentAdapter
    private var content: Content? = null

    override fun updateUI(savedInstanceState: Bundle?) {
        mViewModel.navigator = this
        initView()
    }


    private fun initView() {

        // Without a CONTENT_TT argument, content stays null, so no detail is loaded and the
        // request is sent with a null id.
        arguments?.let {
            content = it.getParcelable("CONTENT_TT")
        }
        userNameAdapter = UserNameAdapter()
        binding?.recyclerView!!.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView!!.adapter = userNameAdapter
        userNameAdapter.setOnItemClickListener(this)

        attachmentAdapter = AttachmentAdapter()
        binding?.recyclerViewAttachments!!.layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewAttachments!!.adapter = attachmentAdapter
        attachmentAdapter.setOnItemClickListener(this)


        binding?.edtName!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Blank text starts no search. This includes the empty string set after a pick in
                // onClickSelectInfo.
                if (editable.toString().isNotBlank()) {
                    mViewModel.getAllUserByName(editable.toString(), 10)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        /** set request focus when click on chip group. */
        binding?.chipGroup!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding?.edtName!!.requestFocus()
            }
        })


        // The detail is loaded only when the content has an id.
        content?.id?.let { mViewModel.getDetailPaymentProposal(it) }
        /**
         * button send
         */
        binding?.btnSend!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestForward.id = content?.id?.toInt()
                requestForward.note = binding?.edtNote!!.text.toString()
                // User ids are appended in the order the users were picked, and files in the order
                // they were checked.
                for (item in listContact) {
                    requestForward.userIdReceive?.add(item.userId)
                }
                for (fileP in listAttachFile) {
                    requestForward.file_link?.add(fileP)
                }
                mViewModel.sendReport(requestForward)
            }

        })
    }

    /**
     * add chip tag for chip group
     */
    private fun addNewChip(person: String, chipGroup: ChipGroup) {
        val chip = Chip(context)
        chip.text = person
        chip.isCloseIconEnabled = true
        chip.isClickable = true
        chip.isCheckable = false
        chip.setPadding(5, 5, 5, 5)
        // Inserting at childCount - 1 keeps the group's last child at the end, so chips line up in
        // pick order ahead of it.
        chipGroup.addView(chip, chipGroup.childCount - 1)
        /** remove the chip and its contact when the close icon is clicked */
        chip.setOnCloseIconClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The chip's position in the group doubles as the contact's index, so removal
                // stays correct only while chips and listContact keep the same order.
                val index = chipGroup.indexOfChild(chip)
                chipGroup.removeViewAt(index)
                listContact.removeAt(index)
            }

        })
    }

    override fun cancel() {
        dismissAllowingStateLoss()
    }

    /**
     * show data user name search
     */
    override fun showListUserName(it: MutableList<UserSearch>?, name: String) {
        // A null result hides the list. A non-null one, even an empty one, shows the list and
        // passes the typed name to the adapter.
        if (it != null) {
            show(binding?.recyclerView!!)
            userNameAdapter.addData(it, name)
        } else {
            hide(binding?.recyclerView!!)
        }

    }

    override fun setListAttachments(it: RequestPaymentProposal) {
        // Only the proposal's fileLink list reaches the adapter.
        attachmentAdapter.addData(it.fileLink)
    }

    override fun setReportListFailed(messageError: String) {
        toast(messageError)
        cancel()
    }

    /**
     * Success and failure both end the same way, with a toast and then dismissing the dialog.
     */
    override fun setReportListSuccess() {
        toast(getString(R.string.Success_submission))
        cancel()
    }

    /**
     * result user name search
     */
    override fun onClickSelectInfo(position: Int, user: UserSearch) {
        user.userName?.let { addNewChip(it, binding?.chipGroup!!) }
        hide(binding?.recyclerView!!)
        // Clearing the field after a pick sends the text watcher blank text, so no new search
        // starts.
        binding?.edtName!!.setText("")
        listContact.add(user)
    }

    /**
     * attachment file: checked checkbox
     */

    override fun onClickCheckBox(position: Int, fileLink: AttachFile, isCheck: Boolean) {
        if (isCheck) {
            listAttachFile.add(fileLink)
        } else {
            // Unchecking removes the first entry equal to fileLink, if there is one.
            listAttachFile.remove(fileLink)
        }
    }

}
