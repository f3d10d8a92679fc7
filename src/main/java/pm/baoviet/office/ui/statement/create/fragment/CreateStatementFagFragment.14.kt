package pm.baoviet.office.ui.statement.create.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.ext.show
import java.util.concurrent.TimeUnit
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment

open class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    protected lateinit var contactManager: LinearLayoutManager
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    protected lateinit var executorAdapter: ExecutorUserAdapter

    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter

    protected var isSetTextAfterSelect: Boolean = false

    protected var isSetCoworkerTextAfterSelect: Boolean = false

    private var flagDoneCanBoDauMoi: Boolean = false

    private var getContact: GetContact? = null

    /**
     * Zero-based page index for the contact search. It is reset to 0 on every new query and
     * advanced by loadMore.
     */
    protected var contactPage: Int = 0
    private var contactLoading: Boolean = false

    protected var contactCanBoDauMoiPage: Int = 0
    protected var contactCanBoDauMoiLoading: Boolean = false


    /**
     * The layout managers and adapters must be set before this runs, because the lateinit
     * properties are read here.
     */
    private fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = this.contactManager
        binding!!.searchUser.rcvMulti.adapter = this.executorAdapter

        binding?.searchCanBoDauMoi?.apply {
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = this@CreateStatementFagFragment.contactCanBoDauMoiManager
            rcvMulti.adapter = this@CreateStatementFagFragment.canBoDauMoiAdapter

            rcvMultiSelected.setHasFixedSize(true)
            rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rcvMultiSelected.adapter = this@CreateStatementFagFragment.selectedCanBoDauMoiAdapter

            // paging in rcv can bo dau moi
            val isLastPage = false
            var isLoading = false
            rcvMulti.addOnScrollListener(object :
                PaginationScrollListener(this@CreateStatementFagFragment.contactCanBoDauMoiManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun loadMoreItems() {
                    isLoading = true
                    loadMoreCanBoDauMoi()
                }
            })
        }

        // paging in rcv contact
        var isLastPage = false
        var isLoading = false
        binding!!.searchUser.rcvMulti.addOnScrollListener(object :
            PaginationScrollListener(this.contactManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                isLoading = true
                loadMore()
            }
        })
        //init Selected Executor -----------------------------------------------------------------------------------
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = this.selectedExecutorAdapter
    }

    /**
     * Requests the next page of user results for the current search text and shows the loading
     * footer while it runs.
     */
    private fun loadMore() {
        // contactLoading acts as a one-shot permit. It is cleared before the request, so repeated
        // scroll callbacks cannot send a second request for the same page until it is set to true
        // again.
        if (contactLoading) {
            contactLoading = false
            contactPage += 1
            binding!!.searchUser.loadMore.show()
            createStatementFagViewModel.getAllUserByName(textSearch, contactPage)
        }
    }

    /**
     * Same paging gate as loadMore, but it uses its own page counter and flag, so both lists can
     * page independently.
     */
    internal fun loadMoreCanBoDauMoi() {
        if (contactCanBoDauMoiLoading) {
            contactCanBoDauMoiLoading = false
            contactCanBoDauMoiPage += 1
            binding!!.searchCanBoDauMoi.loadMore.show()
            // Reads the text again from the field at scroll time, so each later page uses the same
            // query as the first page.
            val textSearch = binding!!.multiCanBoDauMoi.textSearch
            createStatementFagViewModel.searchCanBoDauMoiByNameOrTelephone(textSearch, contactCanBoDauMoiPage)
        }
    }

    /*----Start filter contact realtime by RxBinding-----------------------------*/
    private fun filterContact() {
        // Debouncing for 400 ms sends one search per pause in typing instead of one per keystroke.
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.edtMulti).map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // While action is 0, text changes do nothing, including changes made when fields
                // are filled in.
                if (action == 0)
                    return@subscribe
                // The flag is set when text is written after a selection. That one emission is
                // consumed here, so picking a user does not start a new search.
                if (isSetCoworkerTextAfterSelect) {
                    isSetCoworkerTextAfterSelect = false
                } else {
                    // A new non-blank query restarts paging at page 0. Blank input only clears the
                    // suggestion list.
                    if (it.trim().isNotEmpty()) {
                        contactPage = 0
                        loadContacts(it.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                    // Opens the shared suggestion panel and this field's done button the first
                    // time the user types. Both contact fields reuse the same searchUser panel and
                    // contactPage.
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiNguoiThucHien.edtMulti).map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (action == 0)
                    return@subscribe
                if (isSetTextAfterSelect) {
                    isSetTextAfterSelect = false
                } else {
                    if (!it.trim().isNullOrEmpty()) {
                        contactPage = 0
                        loadContacts(it.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiCanBoDauMoi.edtMulti)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (action == 0)
                    return@subscribe
                // After the done action, the next emission only toggles the list. The flag is then
                // cleared, so typing afterwards searches again.
                if (flagDoneCanBoDauMoi) {
                    setShowHideDauMoiList()
                    flagDoneCanBoDauMoi = false
                } else {
                    if (it.trim().isNotEmpty()) {
                        contactCanBoDauMoiPage = 0
                        createStatementFagViewModel.searchCanBoDauMoiByNameOrTelephone(
                            it.trim(), contactCanBoDauMoiPage
                        )
                    } else {
                        canBoDauMoiAdapter.clearContactList()
                    }
                }
            }
    }
    /*----End filter contact realtime by RxBinding-----------------------------*/

    //this method is loading contact from api and contact library
    private fun loadContacts(searchName: String) {
        // The Fragment may be detached by the time a debounced emission arrives. Without a
        // context, nothing is loaded.
        context ?: return
        // Without READ_CONTACTS, only the server is searched. Below API 23, permissions are
        // granted at install, so this branch is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            createStatementFagViewModel.getAllUserByName(searchName, contactPage)
        } else {
            // A search that is still running is cancelled before a new one starts, so results for
            // older text do not overlap the new ones.
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact!!.cancel(true)
                }
            }
            // A fresh task is created every time, because an AsyncTask can only be executed once.
            // THREAD_POOL_EXECUTOR lets it run without waiting behind other serial tasks.
            getContact = GetContact()
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }
}
