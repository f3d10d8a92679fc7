package pm.baoviet.office.ui.task.gtask

import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.ext.hide
import com.utils.ext.show
import java.util.concurrent.TimeUnit
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    // Set when the "done" action of the contact-person field was used, so the next text change is skipped
    private var flagDoneCanBoDauMoi = false

    // Set when the coworker field text was filled in after a selection, so the next text change is skipped
    protected var isSetCoworkerTextAfterSelect = false

    /**
     * The three fields each run their own debounced stream, but the coworker and executor fields
     * share contactPage and executorAdapter.
     */
    override fun filterContact() {
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.edtMulti)
            .map(GroupTaskFragmentFilterContactClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // A crudTask of 0 ignores every text change on this field, so typing only searches
                // when crudTask is non-zero.
                if (crudTask != 0) {
                    // This flag is consumed by exactly one emission: the first debounced change
                    // after a selection is skipped, then searching resumes.
                    if (isSetCoworkerTextAfterSelect) {
                        isSetCoworkerTextAfterSelect = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(it.trim())
                        } else {
                            // An empty or blank query clears the suggestions instead of searching
                            // for every contact.
                            executorAdapter.clearContactList()
                        }

                        // The results panel and done button are shown only when the panel was
                        // GONE, so an already visible panel is left unchanged.
                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiDauMoiPhoiHop.visibilityDoneButton = true
                        }
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiNguoiThucHien.edtMulti)
            .map(GroupTaskFragmentFilterContactClosure3)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (crudTask != 0) {
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(it.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }

                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiNguoiThucHien.visibilityDoneButton = true
                        }
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiCanBoDauMoi.edtMulti)
            .map(GroupTaskFragmentFilterContactClosure5)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (crudTask != 0) {
                    // After "done", the next change only refreshes the list visibility and clears
                    // the flag, so it never starts a search.
                    if (flagDoneCanBoDauMoi) {
                        setShowHideDauMoiList()
                        flagDoneCanBoDauMoi = false
                    } else {
                        if (it.trim().isNotEmpty()) {
                            contactCanBoDauMoiPage = 0
                            // A new query always restarts at page 0, so the results do not
                            // continue from an earlier search's offset.
                            groupTaskViewModel.searchCanBoDauMoiByNameOrTelephone(it.trim(), contactCanBoDauMoiPage)
                        } else {
                            canBoDauMoiAdapter.clearContactList()
                        }
                    }
                }
            }
    }

    override fun listenExecutorTextFocusChange() {
        binding!!.multiDauMoiPhoiHop.edtMulti.setOnFocusChangeListener { _, b ->
            if (b) {
                // Both fields share one adapter, so the listener is set again on each focus gain.
                executorAdapter.listener = this
                focusChooseCoworker()
            } else {
                // Losing focus drops the suggestions and hides the done button, so a stale list
                // does not carry over to the other field.
                resetContactList()
                binding!!.multiDauMoiPhoiHop.visibilityDoneButton = false
            }
        }

        binding!!.multiNguoiThucHien.edtMulti.setOnFocusChangeListener { _, b ->
            if (b) {
                executorAdapter.listener = this
                focusChooseExecutor()
            } else {
                resetContactList()
                binding!!.multiNguoiThucHien.visibilityDoneButton = false
            }
        }

        binding!!.multiNguoiThucHien.edtMulti.setOnClickListener {
            focusChooseExecutor()
        }

        binding!!.multiDauMoiPhoiHop.edtMulti.setOnClickListener {
            focusChooseCoworker()
        }

        binding!!.multiCanBoDauMoi.edtMulti.setOnFocusChangeListener { _, b ->
            if (b && !flagDoneCanBoDauMoi) {
                binding!!.multiCanBoDauMoi.visibilityDoneButton = true
                focusChooseCanBoDauMoi()
            } else {
                binding!!.multiCanBoDauMoi.visibilityDoneButton = false
                hideListChoiceCanBoDauMoi()
            }
        }
    }

    private fun hideListChoiceCanBoDauMoi() {
        binding!!.searchCanBoDauMoi.root.hide()
    }

    private fun focusChooseCanBoDauMoi() {
        // Clearing the text here also sends a change through the text stream, where an empty query
        // clears the list.
        binding!!.multiCanBoDauMoi.edtMulti.setText("")
        scrollToView(binding!!.multiCanBoDauMoi)
        binding!!.searchCanBoDauMoi.rcvMultiSelected.show()
        canBoDauMoiAdapter.clearContactList()
        canBoDauMoiAdapter.setContactList(selectedCanBoDauMoiAdapter.executorList, selectedCanBoDauMoiAdapter.executorList)
        binding!!.searchCanBoDauMoi.rcvMulti.show()
        binding!!.multiCanBoDauMoi.visibilityDoneButton = true
        showListChoiceDonViDauMoi(R.id.multiCanBoDauMoi)
    }

    private fun focusChooseCoworker() {
        binding!!.multiDauMoiPhoiHop.edtMulti.setText("")
        scrollToView(binding!!.multiDauMoiPhoiHop)
        // With no coworkers chosen, a new empty adapter replaces the old one, so earlier
        // selections no longer show.
        if (binding!!.multiDauMoiPhoiHop.multiExecutorList.size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiDauMoiPhoiHop.multiExecutorList)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)
        binding!!.multiDauMoiPhoiHop.visibilityDoneButton = true

        // A pending textSearch is searched again from page 0 when the coworker field gains focus.
        if (textSearch.isNotEmpty()) {
            contactPage = 0
            loadContacts(textSearch)
        }
    }
}
