/*
 * Shows a paged notification list with pull-to-refresh, a debounced local text filter and
 * navigation from each item to a related screen. updateUI sets this fragment as the view model's
 * navigator, wires the swipe layout and list, requests page 0 and then starts the search stream.
 * The view model answers through getListNotiSuccess or getListNotiFailed and through the
 * task-detail callbacks. Paging state is shared by page, sizePage and loadingMore: loadMore
 * advances page only when loadingMore is set and the reported total shows items remain, and a
 * failed later page moves page back. Tapping an item marks it read, then opens an activity chosen
 * by its action or asks the view model for task details.
 */
package pm.baoviet.office.ui.noti.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.event.EventNextFragment
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.startActivity
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Noti
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentNotiBinding
import pm.baoviet.office.ui.dialog.bottom.OptionNotiDialog
import pm.baoviet.office.ui.noti.adapter.NotiAdapter
import pm.baoviet.office.ui.noti.detail.NotiDetailFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.destination.DestinationActivity
import pm.baoviet.office.ui.statement.detail.DetailStatement2Activity
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventReloadNotificationNumber

class NotiListFragment : BaseFragment<FragmentNotiBinding, NotiListViewModel>(), NotiListNavigator,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size used by the remaining-items arithmetic in loadMore and as the threshold for
     * appending later pages in getListNotiSuccess.
     */
    private var MAX_SIZE_PAGE = 20
    /**
     * Zero-based index of the last page requested. onRefresh resets it to 0, loadMore increments
     * it and a failed later page decrements it.
     */
    private var page = 0
    private var isReloadList = false
    /**
     * The optional value from the last successful response, which loadMore treats as the total
     * number of notifications on the server.
     */
    private var sizePage = 0
    /**
     * Gate for loadMore. It is true after a non-empty page or a failed later page, and false after
     * an empty page or while a request is in flight.
     */
    private var loadingMore = false
    private val notiListViewModel: NotiListViewModel by viewModel()
    private val schedulerProvider by inject<SchedulerProvider>()
    private val gson: Gson by inject()
    /**
     * The cast throws if the fragment's context is null or is not an Activity, so the adapter must
     * first be touched while the fragment is attached.
     */
    private val notiAdapter by lazy {
        NotiAdapter(context as Activity)
    }

    private val manager by lazy {
        LinearLayoutManager(context)
    }

    companion object {
        val logger = Logger.getLogger(NotiListFragment::class.java)
    }

    override fun getViewModel(): NotiListViewModel {
        return notiListViewModel
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_noti
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it) }
    }

    /**
     * The navigator is set before the first getListNoti so that the response callbacks reach this
     * fragment.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        isReloadList = false
        notiListViewModel.setNavigator(this)
        setSwipeLayout()
        setupRcv()
        getListNoti(page, true)
        filterNoti()
    }

    private fun filterNoti() {
        // Filtering runs only on items already in the adapter and makes no server call. The 400 ms
        // debounce means quickly typed text yields one filter pass, and blank text restores the
        // full list.
        RxTextView.textChanges(binding!!.edtSearch)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe { it ->
                if (it.trim().isNotEmpty()) {
                    notiAdapter.searchNotiByText(it.trim())
                } else {
                    notiAdapter.showAllData()
                }
                // The empty view and the list swap according to the filtered count, so a search
                // with no match shows the empty view even when items are loaded.
                binding!!.noItem.visibility = if (notiAdapter.getNotiSize() == 0) View.VISIBLE else View.GONE
                binding!!.rcvNoti.visibility =
                    if (notiAdapter.getNotiSize() == 0) View.GONE else View.VISIBLE
            }
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        binding!!.swipeRefreshLayout.isEnabled = true
    }

    private fun setupRcv() {
        binding!!.rcvNoti.setHasFixedSize(true)
        binding!!.rcvNoti.layoutManager = manager
        binding!!.rcvNoti.adapter = notiAdapter
        // Scrolling is left to the enclosing nestScrollView, whose listener below triggers
        // loadMore.
        binding!!.rcvNoti.isNestedScrollingEnabled = false
        binding!!.rcvNoti.isFocusable = false

        notiAdapter.onItemClick = object : NotiAdapter.OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val notiSelected = notiAdapter.getNoti(position)
                // Only an item with isView 0 sends a read request; a null isView sends none.
                // Setting the flag to 1 locally stops repeated taps from sending it again and
                // redraws the row as read.
                if (notiSelected.isView != null && notiSelected.isView == 0) {
                    notiSelected.notifyUserId?.let { notiListViewModel.readNotification(it) }
                    notiSelected.isView = 1
                    notiAdapter.notifyItemChanged(position)
                }
                val bundle = Bundle()
                if (notiSelected.paremtId != null) {
                    bundle.putString("TASK_NOTI_ID", notiSelected.paremtId.toString())
                }

                bundle.putString("TYPE_ACTION_NOTI", notiSelected.action.toString())
                bundle.putString("NAME_TASK_SEARCH", notiSelected.nameTaskSearch)

                // Open the screen matching the notification's action
                if (notiSelected.paremtId != null) {
                    // An item without paremtId opens nothing. For example, APPROVED_PROPOSAL with
                    // proposalType 4 opens PaymentActivity, while the same action with a null or
                    // any other type opens CreateStatementActivity.
                    when (notiSelected.action.toString()) {
                        "ACCOUNTING_PAYMENT" -> {
                            viewScreenDetailStatementPdf(notiSelected.paremtId!!)
                        }
                        "APPROVED_PROPOSAL_RELATETO_CHK", "NEW_PROPOSAL_RELATETO", "NEW_PROPOSAL", "APPROVED_PROPOSAL" -> {
                            if (notiSelected.proposalType == null || notiSelected.proposalType != 4) {
                                viewDetailStatement(notiSelected.paremtId!!)
                            } else {
                                viewDetailStatementDeXuatThanhToan(notiSelected.paremtId!!)
                            }
                        }
                        "NEW_TASK_GROUP", "REMIND_TASK_GROUP" -> {
                            // Group-task actions open no screen here; the view model fetches the
                            // task and the result comes back through getTaskDetailSuccess with the
                            // same action string.
                            notiListViewModel.getGroupTaskDetailPersonal(
                                notiSelected.paremtId.toString(),
                                notiSelected.action.toString()
                            )
                        }
                        "CHECKIN_PROPOSAL" -> {
                            viewScreenCheckIn(notiSelected.paremtId.toString())
                        }
                        else -> {
                            // Any other action also goes through the view model and
                            // getTaskDetailSuccess. The earlier null check already makes paremtId
                            // non-null here.
                            notiSelected.paremtId?.let {
                                notiListViewModel.getGroupTaskDetail(
                                    it.toString(),
                                    notiSelected.action.toString()
                                )
                            }
                        }
                    }
                }
            }
        }

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // When offline, the scroll callback does nothing and paging state is left as it
                // was.
                if (isConnectedInternet(this@NotiListFragment)) loadMore()
            }
        })

    }

    /**
     * The three statement screens receive the same extras; only the target activity differs. The
     * id is passed as a string.
     */
    private fun viewDetailStatement(idToTrinh: Int) {
        logger.debug("===> ID_TO_TRINH : $idToTrinh")
        val intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ID_TO_TRINH", idToTrinh.toString())
        intent.putExtra("ACTION_STATEMENT", 1)
        intent.putExtra("OPEN_BY_NOTITY", true)
        startActivity(intent)
    }

    private fun viewScreenDetailStatementPdf(idToTrinh: Int) {
        logger.debug("===> ID_TO_TRINH : $idToTrinh")
        val intent = Intent(context, DetailStatement2Activity::class.java)
        intent.putExtra("ID_TO_TRINH", idToTrinh.toString())
        intent.putExtra("ACTION_STATEMENT", 1)
        intent.putExtra("OPEN_BY_NOTITY", true)
        startActivity(intent)
    }

    private fun viewDetailStatementDeXuatThanhToan(idToTrinh: Int) {
        logger.debug("===> ID_TO_TRINH : $idToTrinh")
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("ID_TO_TRINH", idToTrinh.toString())
        intent.putExtra("ACTION_STATEMENT", 1)
        intent.putExtra("OPEN_BY_NOTITY", true)
        startActivity(intent)
    }

    /**
     * The check-in screen gets the id, already a string, under its own key.
     */
    private fun viewScreenCheckIn(idToTrinh: String) {
        val bundle = Bundle()
        bundle.putString("ID_TO_TRINH_STR", idToTrinh)
        startActivity(DestinationActivity::class.java, bundle)
    }

    /**
     * The task is passed as Gson JSON. Only UPDATE_PROGRESS_REPORT adds the flag that opens the
     * progress tab, and isGroupPersonalTask is true exactly when first_task_id is present. The
     * screen is started for a result with REQ_DETAIL_TASK.
     */
    override fun getTaskDetailSuccess(taskBv: TaskBv, actionType: String) {
        val firstTaskId = taskBv.first_task_id
        val bundle = Bundle()
        bundle.putString("TASK", gson.toJson(taskBv))
        bundle.putBoolean("isGroupTask", true)
        bundle.putBoolean("OPEN_BY_NOTITY", true)
        when (actionType) {
            "UPDATE_PROGRESS_REPORT" -> {
                bundle.putBoolean("OPEN_TAB_UPDATE_PROCESS", true)
            }
        }

        if (firstTaskId != null) {
            bundle.putBoolean("isGroupPersonalTask", true)
        } else {
            bundle.putBoolean("isGroupPersonalTask", false)
        }
        startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, bundle)
    }

    override fun getTaskDetailFailure() {
        toast(getString(R.string.error))
    }


    private fun showOptionDialog(noti: Noti) {
        val dialog = OptionNotiDialog()
        dialog.setOnOptionNotiListener(object : OptionNotiDialog.OnOptionNotiListener {
            override fun onViewDetail() {
                if (noti.id?.toInt() == 0) notiListViewModel.readNotification(noti.id!!.toInt())
                val bundle = Bundle()
                bundle.putParcelable("KEY_NOTIFICATION", noti)
                // The detail fragment is opened by posting EventNextFragment on the default
                // EventBus, not by a fragment transaction in this class.
                EventBus.getDefault().post(
                    EventNextFragment(
                        NotiDetailFragment::class.java,
                        bundle, true
                    )
                )
            }

            override fun onAction() {
                // noti.id!! throws if the notification has no id.
                notiListViewModel.readNotification(noti.id!!.toInt())
            }

        })
        dialog.show(childFragmentManager, "")
    }

    /**
     * Page 0 replaces the adapter contents and sets the empty view. A later page is appended only
     * when sizePage is at least MAX_SIZE_PAGE.
     */
    override fun getListNotiSuccess(notiList: List<Noti>?, optional: Int) {
        this.sizePage = optional
        isReloadList = false
        if (page == 0) {
            if (notiList != null) notiAdapter.setNotiList(notiList)
            binding!!.noItem.setVisibility(notiList == null || notiList.isEmpty())
            binding!!.rcvNoti.setVisibility(!(notiList == null || notiList.isEmpty()))
        } else {
            if (this.sizePage >= MAX_SIZE_PAGE) {
                binding!!.loadMore.hide()
                notiAdapter.addNotiListLoadMore(notiList)

            }
        }
        cancelRefresh()
        // An empty or null page leaves loadingMore false, so scrolling requests no further pages
        // until a later success sets it again.
        loadingMore = !(notiList == null || notiList.isEmpty())

    }

    override fun getListNotiFailed(msg: String) {
        cancelRefresh()
        toast(msg)
        // A later page that failed is asked again on the next scroll to the bottom.
        if (page > 0) {
            page -= 1
            binding!!.loadMore.hide()
            loadingMore = true
        }
        // Visibility follows what the adapter still holds, so pages loaded earlier stay visible
        // after a failed later page.
        binding!!.noItem.visibility =
            if (notiAdapter.getNotiSize() == 0) View.VISIBLE else View.GONE
        binding!!.rcvNoti.visibility =
            if (notiAdapter.getNotiSize() == 0) View.GONE else View.VISIBLE
    }

    /**
     * binding!! throws if the binding is gone, for example after the view is destroyed; the try
     * block swallows that, so the call is harmless late in the lifecycle.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A refresh always restarts at page 0, and that response replaces the list. When offline, only
     * the spinner is stopped.
     */
    override fun onRefresh() {
        if (isConnectedInternet(this)) {
            page = 0
            getListNoti(page, false)
        } else {
            cancelRefresh()
        }
    }

    /**
     * With sizePage 45, page 0 gives 45 - 20 = 25 items left, so page 1 is requested. Page 1 gives
     * 45 - 40 = 5, so page 2 is requested. Page 2 gives 45 - 60 = -15, so paging stops.
     */
    private fun loadMore() {
        // Number of items left beyond the pages already loaded
        val itemsLeft = sizePage - (page + 1) * MAX_SIZE_PAGE
        // loadingMore is cleared before the request so repeated scroll callbacks cannot start a
        // second fetch for the same page; getListNotiSuccess sets it again only when the page came
        // back non-empty, and getListNotiFailed when it failed.
        if (loadingMore && itemsLeft > 0) {
            loadingMore = false
            page += 1
            binding!!.loadMore.visibility = View.VISIBLE
            // Posting the scroll defers it until after the load-more indicator is laid out, so the
            // view lands below the indicator.
            binding!!.nestScrollView.post(Runnable { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) })
            getListNoti(page, true)
        }
    }

    /**
     * The page parameter shadows the field, so callers pass the index explicitly.
     */
    private fun getListNoti(page: Int, isShowDialog: Boolean) {
        notiListViewModel.getListNoti(page, isShowDialog)
    }

    /**
     * Runs after the server records a read; the event lets subscribers reload the unread
     * notification count.
     */
    override fun updateViewNotiSuccess() {
        Log.d("updateViewNotiSuccess", "===> success")
        EventBus.getDefault().post(EventReloadNotificationNumber())
    }
}
