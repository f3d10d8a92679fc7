package pm.baoviet.office.ui.statement.benefit

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.event.EventNextFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.ext.hide
import com.utils.ext.show
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(), BenefitNavigator,
    BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {

    private var getContact: GetContact? = null

    private var contactLoading = false

    protected lateinit var contactManager: LinearLayoutManager

    protected var contactPage = 0

    protected lateinit var executorAdapter: ExecutorUserAdapter

    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    private var userIsOnlyLanhDao = false

    var content: Content? = null

    protected var isSetTextAfterSelect = false

    protected var isSetCoworkerTextAfterSelect = false

    private fun checkToShowChiDaoThongQuaActionView() {
        // Nothing happens while content is null, so the buttons keep whatever visibility they
        // already have. Each flag counts only when it is exactly true; null or false hides its
        // button.
        if (content != null) {
            if (content!!.checkLeaderNoApprove == true) {
                binding!!.btnChiDao.show()
                binding!!.btnChiDao.isEnabled = true
            } else {
                binding!!.btnChiDao.hide()
            }

            if (content!!.checkSecretaryNoApprove == true) {
                binding!!.btnThongQua.show()
                binding!!.btnThongQua.isEnabled = true
            } else {
                binding!!.btnThongQua.hide()
            }
        }
    }

    /**
     * The title event is sent before the navigation event. When the user is only a leader, the
     * title also carries the chi_dao action label.
     */
    private fun viewToTrinhChoDuyet() {
        if (userIsOnlyLanhDao) {
            EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.chi_dao)).postNormal()
        } else {
            EventUpdateTitle(getString(R.string.chi_tiet), false).postNormal()
        }
        EventNextFragment(DetailStatementFragment::class.java,
            Bundle().apply {
                putParcelable("CONTENT_KEY", content)
                putBoolean("IS_SHOW_POPUP_APPROVE", true)
                putBoolean("PUT_USER_IS_ONLY_LANH_DAO", userIsOnlyLanhDao)
                putString("TYPE_SCREEN_DIALOG_APPROVE", "DIALOG_PHE_DUYET")
            }, true).postNormal()
    }

    private fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = contactManager
        binding!!.searchUser.rcvMulti.adapter = executorAdapter

        // These locals belong to the scroll listener alone. loadMoreItems sets loading to true and
        // nothing shown resets it, and lastPage is never set true, so the listener's view of
        // paging is separate from contactLoading.
        var lastPage = false
        var loading = false
        binding!!.searchUser.rcvMulti?.addOnScrollListener(object : PaginationScrollListener(contactManager) {

            override val isLastPage: Boolean
                get() = lastPage

            override val isLoading: Boolean
                get() = loading

            override fun loadMoreItems() {
                loading = true
                loadMore()
            }
        })
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
    }

    /**
     * Runs only when contactLoading is true, and clears it first so that a second scroll callback
     * can't request the same page twice. When it runs, contactPage moves to the next page before
     * the query goes out, so the request asks for the page after the last one loaded.
     */
    private fun loadMore() {
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            getBenefitViewModel().getAllUserByName(getTextSearch(), contactPage)
        }
    }

    private fun filterContact() {
        // Waits 400 ms after the last keystroke, so one search runs per pause rather than per
        // character. The input is mapped to a String before debounce so that the Consumer receives
        // plain text.
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.getEdtMulti())
            .map(BenefitFragmentFilterContactClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    // When typeEditTT is 1, typing never triggers a contact search.
                    if (content?.typeEditTT == 1) return
                    // Setting the field's text after a pick also fires textChanges. This flag
                    // swallows that one emission so the search list doesn't reopen with the picked
                    // name. It is cleared here, so it skips exactly one event.
                    if (isSetCoworkerTextAfterSelect) {
                        isSetCoworkerTextAfterSelect = false
                        return
                    }
                    val newText = s.trim()
                    if (newText.isNotEmpty()) {
                        // A new query starts again from page 0 so that later loadMore calls page
                        // through the new results.
                        contactPage = 0
                        loadContacts(newText)
                    } else {
                        // Text that is empty or only spaces clears the list instead of searching
                        // for everything.
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                    }
                }
            })

        // This mirrors the co-worker field but uses its own skip flag, isSetTextAfterSelect, so a
        // pick in one field can't swallow an edit in the other.
        RxTextView.textChanges(binding!!.multiNguoiThucHien.getEdtMulti())
            .map(BenefitFragmentFilterContactClosure3)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    if (content?.typeEditTT == 1) return
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                        return
                    }
                    val newText = s.trim()
                    if (newText.isNotEmpty()) {
                        contactPage = 0
                        loadContacts(newText)
                    } else {
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                    }
                }
            })
    }

    /**
     * Without READ_CONTACTS on API 23 and later, the search goes straight to the server by name
     * using the current contactPage, and no device-contact task is started. Below API 23 the
     * permission is granted at install time, so that branch is skipped.
     */
    private fun loadContacts(searchName: String) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                    getBenefitViewModel().getAllUserByName(searchName, contactPage)
                    return
                }
            }
            // Only one GetContact task is kept. A running task is cancelled with interruption
            // before a new one replaces it, so results from an older query can't come after newer
            // ones. A task that has already finished is simply dropped.
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact!!.cancel(true /* mayInterruptIfRunning */)
                }
            }

            getContact = GetContact()
            // THREAD_POOL_EXECUTOR lets this task run in parallel. The default serial executor
            // would queue it behind any other AsyncTask in the app.
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private fun listenExecutorTextFocusChange() {
        binding!!.multiDauMoiPhoiHop.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                // rootMulti is shown whether focus is gained or lost. Only gaining focus sets this
                // fragment as the adapter's listener, so the shared executorAdapter reports picks
                // to whichever field has focus.
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@BenefitFragment)
                        focusChooseCoworker()
                    } else {
                        resetContactList()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                    }
                }
            }

        binding!!.multiNguoiThucHien.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@BenefitFragment)
                        focusChooseExecutor()
                    } else {
                        resetContactList()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    }
                }
            }

        // A click on a field that already has focus fires no focus change, so clicking calls the
        // focus handler again directly.
        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                focusChooseExecutor()
            }
        })

        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                focusChooseCoworker()
            }
        })
    }

}
