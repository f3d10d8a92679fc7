/*
 * A pick dialog with two lists kept in step: the chooser shows paged search results with check
 * boxes, and the strip shows the users picked so far. Ticking a row in the chooser adds it to the
 * strip or removes it, and removing a user from the strip unticks that user in the chooser. Typing
 * restarts the search at page 0 after a pause, and scrolling to the end asks for the next page.
 * Build the dialog with getInstance so the listener and the starting users are in place before
 * updateUI.
 */
package pm.baoviet.office.ui.dialog.searchuser

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager

import com.utils.ext.onTextChanged

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.databinding.DialogSearchUserBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.utils.AlertUtils

/**
 * Picks users by name: the search results are ticked into the selected strip, which starts with
 * the users given to getInstance. OK hands the strip to the listener; Cancel only closes.
 */
class SearchUserDialog : BaseDialogAndroidX<DialogSearchUserBinding, SearchUserViewModel>(), SearchUserNavigator {

    private val mViewModel: SearchUserViewModel by viewModel()
    /**
     * A main-thread queue used only for the typing delay, so clearing all of its callbacks drops
     * nothing else.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Page of the last request: 0 for new text, raised by one on each scroll to the end.
     */
    private var pageSearch = 0
    /**
     * True while a next page loads; the scroll listener asks for no more until a result or an
     * error clears it.
     */
    private var isLoading = false
    private var listener: SearchUserDialogListener? = null
    private var currentUser: Array<UserSignature> = arrayOf()
    private val adapterSelected = UserSelectedAdapter()
    private val adapterChooser = UserChooserAdapter()

    // Data-binding variable id of mViewModel
    override fun getBindingVariable() = 78

    override fun getLayoutId() = R.layout.dialog_search_user

    override fun getViewModel() = mViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before any search can report back to this dialog.
        mViewModel.setNavigator(this)
        setupAdapter()
        adapterSelected.submitData(currentUser.map { it.convertToContactModel() })
        binding.apply {
            searchUser.onTextChanged { text ->
                // Only the last keystroke within 500 ms sends a request.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    pageSearch = 0
                    mViewModel.searchUserByName(text, pageSearch)
                }, 500)
            }
            btnOk.setOnClickListener {
                // The dialog is dismissed first. toList hands the listener a copy of the strip's
                // list, not the adapter's own list.
                dismiss()
                listener?.onDialogClose(adapterSelected.currentList.toList())
            }
            btnCancel.setOnClickListener { dismiss() }
        }
        // An empty query fills the chooser before the user types, with pageSearch still 0.
        mViewModel.searchUserByName("", pageSearch)
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending search so that it does not fire after the dialog has stopped.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setupAdapter() {
        adapterSelected.setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int) {
                adapterChooser.unSelectItemAt(item)
            }
        })
        binding.include.rcvMultiSelected.adapter = adapterSelected

        adapterChooser.setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int, checked: Boolean) {
                if (checked) adapterSelected.addItem(item) else adapterSelected.removeItem(item)
            }
        })
        binding.include.rcvMulti.run {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            adapter = adapterChooser
            addOnScrollListener(object : PaginationScrollListener(manager) {
                override fun isLastPage() = false

                override fun isLoading() = isLoading

                override fun loadMoreItems() {
                    isLoading = true
                    pageSearch += 1
                    mViewModel.searchUserByNameNextPage(pageSearch)
                }
            })
        }
    }

    override fun searchUserByNameSuccess(response: List<UserSearch>, requestCode: Int) {
        isLoading = false
        // A next page is added to the rows already shown; a new search replaces them.
        val data = if (pageSearch == 0) response else adapterChooser.currentList + response
        adapterChooser.setRawData(adapterSelected.currentList.map { it.convertToContactModel() })
        adapterChooser.submitData(data)
    }

    override fun showError(errorString: String?) {
        isLoading = false
        AlertUtils.show(childFragmentManager, errorString ?: getString(R.string.error), type = 3)
    }

    private fun UserSignature.convertToContactModel() = ContactModel().apply {
        // Only the id and the name are copied, the name going into fullName, displayName and name;
        // every other field keeps its default.
        id = this@convertToContactModel.id
        fullName = this@convertToContactModel.name
        displayName = this@convertToContactModel.name
        name = this@convertToContactModel.name
    }

    interface SearchUserDialogListener {
        fun onDialogClose(values: List<UserSearch>)
    }

    companion object {
        fun getInstance(currentUser: Array<UserSignature>, listener: SearchUserDialogListener): SearchUserDialog {
            return SearchUserDialog().apply {
                // Set directly on the new instance before it is shown; updateUI reads currentUser
                // to fill the strip.
                this.currentUser = currentUser
                this.listener = listener
            }
        }
    }
}
