/*
 * Hosts the main screen: a bottom tab pager whose pages are chosen by user type, a menu slot
 * beside the tabs, and routing of notification arguments and EventBus events to pages, other
 * activities or detail screens. `updateUI` builds the page list, tabs and layout, then reads the
 * arguments; asynchronous view-model work returns through the navigator callbacks
 * `getTaskDetailToCheckNotifySuccess/Failure` and `getNotificationNumberSuccess`. Notification
 * count and task-count reloads that arrive while another tab is showing are kept in flags and
 * applied when the Home tab is next selected. Event handlers only receive events between `onStart`
 * and `onStop`. The keyboard listener is active only between `onResume` and `onPause`.
 */
package pm.baoviet.office.ui.main.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.UIHelper
import com.utils.ext.hide
import com.utils.ext.show
import com.utils.ext.startActivity
import me.leolin.shortcutbadger.ShortcutBadger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentMainBinding
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.calendar_home.CalendarHomeFragment
import pm.baoviet.office.ui.home.HomeFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.noti.NotiActivity
import pm.baoviet.office.ui.report.ReportHomeActivity
import pm.baoviet.office.ui.reportmain.ReportMainFragment
import pm.baoviet.office.ui.splash.SplashActivity
import pm.baoviet.office.ui.statement.statementviewpager.StatementViewPagerFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.ui.tgroup.grouptask.GroupTaskListFragment
import pm.baoviet.office.utils.Badge
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventClickHomeView
import pm.baoviet.office.utils.event.EventOpenChatFromNotification
import pm.baoviet.office.utils.event.EventOpenStatementFromNotification
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadNotificationNumber
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.extensions.config
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.unregister
import pm.baoviet.office.widget.CommonPagerAdapter
import pm.baoviet.office.widget.FTabItemView

/**
 * Acts as the view model's navigator, so the view model reports results by calling the overridden
 * callback methods on this fragment.
 */
class MainFragment : BaseFragment<FragmentMainBinding, MainFragViewModel>(), MainFragNavigator {

    companion object {
        val logger: Logger = Logger.getLogger(MainFragment::class.java)
    }

    /**
     * Koin supplies this view model lazily; `getViewModel` hands the same instance to
     * `BaseFragment`, and its `tabIndex*` values are compared with pager positions throughout.
     */
    private val mainFragViewModel: MainFragViewModel by viewModel()

    /**
     * Custom tab views, created in `updateUI`; only the ones attached through `getTabAt` appear on
     * screen.
     */
    private var tabHome: FTabItemView? = null
    private var tabTask: FTabItemView? = null
    private var tabStatement: FTabItemView? = null
    private var tabChat: FTabItemView? = null
    private var tabReport: FTabItemView? = null
    private var tabCalendar: FTabItemView? = null

    private val gson: Gson by inject()

    /**
     * The order matters because positions in this list are pager positions, and code casts
     * `fragments[index]` to a concrete class. After `updateUI` the list is either Home,
     * GroupTaskList, Statement, Report, Calendar (5 pages) or Home, GroupTaskList, Calendar (3
     * pages).
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        HomeFragment(),
        GroupTaskListFragment(),
        CalendarHomeFragment()
    )

    private var mainActivity: MainActivity? = null

    /**
     * Set by `EventReloadCountTask`; when the Home tab is next selected, the home counts are
     * refreshed and the flag is cleared.
     */
    private var isReloadCountHome = false
    /**
     * True while a nonzero count from `getNotificationNumberSuccess` is waiting to be shown; the
     * Home tab selection shows `numberNotify` and clears it.
     */
    private var isReloadNumberNotify = false
    private var numberNotify: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws `ClassCastException` if the host is not a `MainActivity`, so this fragment may
        // only be attached to that activity.
        mainActivity = context as MainActivity
    }

    override fun getViewModel(): MainFragViewModel {
        return mainFragViewModel
    }

    override fun getBindingVariable(): Int {
        return 80
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before any view-model request below, or the results would have
        // nowhere to go.
        mainFragViewModel.setNavigator(this)

        // The two pages are inserted before the adapter is built, so the adapter and the tab count
        // see the final list.
        if (!mainFragViewModel.isOtherUser()) {
            fragments.add(2, StatementViewPagerFragment())
            fragments.add(3, ReportMainFragment())
        }

        mainFragViewModel.getAuthInventory()

        // May start another activity on top, depending on the user config; the pager setup below
        // runs either way.
        configHomeForApp()

        binding!!.mainViewPage.adapter = CommonPagerAdapter(activity!!.supportFragmentManager, fragments)
        // A limit equal to the page count keeps every page alive, so the casts on `fragments[...]`
        // reach fragments that already exist.
        binding!!.mainViewPage.offscreenPageLimit = fragments.size

        tabHome = FTabItemView.create(context!!, 0)
        tabTask = FTabItemView.create(context!!, 1)
        tabStatement = FTabItemView.create(context!!, 2)
        tabChat = FTabItemView.create(context!!, 3)
        tabReport = FTabItemView.create(context!!, 4)
        tabCalendar = FTabItemView.create(context!!, 6)

        // Creates one tab per adapter page, so `tabCount` equals `fragments.size`; `getTabAt`
        // returns null past that count, hence the `?.` calls.
        binding!!.tabLayout.setupWithViewPager(binding!!.mainViewPage)

        val isOtherUser = mainFragViewModel.isOtherUser()
        // The custom views follow the page order of `fragments`: five tabs for a regular user, and
        // Home, Task, Calendar for the other case.
        if (!isOtherUser) {
            binding!!.tabLayout.getTabAt(0)?.customView = tabHome
            binding!!.tabLayout.getTabAt(1)?.customView = tabTask
            binding!!.tabLayout.getTabAt(2)?.customView = tabStatement
            binding!!.tabLayout.getTabAt(3)?.customView = tabReport
            binding!!.tabLayout.getTabAt(4)?.customView = tabCalendar
        } else {
            binding!!.tabLayout.getTabAt(0)?.customView = tabHome
            binding!!.tabLayout.getTabAt(1)?.customView = tabTask
            binding!!.tabLayout.getTabAt(2)?.customView = tabCalendar
        }

        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Selecting a tab sets the toolbar for that page and applies any reload that was
            // deferred while the page was not showing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position == mainFragViewModel.tabIndexHome) {
                    (activity as MainActivity).setUpToolbarMain()
                    // A badge count that arrived while another tab was current is shown now.
                    if (isReloadNumberNotify) {
                        isReloadNumberNotify = false
                        (activity as MainActivity).showNumberNotify(numberNotify)
                    }
                    // The flag is cleared after this block whether or not a reload ran.
                    if (isReloadCountHome) {
                        (fragments[0] as HomeFragment).getCountTaskGroupAndMe()
                    }
                    isReloadCountHome = false
                } else if (position == mainFragViewModel.tabIndexCV) {
                    (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).setUpToolBarMain()
                } else if (position == mainFragViewModel.tabIndexTT) {
                    (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).setUpToolBarMain()
                } else if (position == mainFragViewModel.tabIndexReport) {
                    (fragments[mainFragViewModel.tabIndexReport] as ReportMainFragment).setUpToolBarMain()
                } else if (position == mainFragViewModel.tabIndexCalendar) {
                    (fragments[mainFragViewModel.tabIndexCalendar] as CalendarHomeFragment).setUpToolBarMain()
                    (fragments[mainFragViewModel.tabIndexCalendar] as CalendarHomeFragment).loadDataLoiMoi()
                }
            }
        })

        // Both layout helpers read `tabCount`, so they must run after `setupWithViewPager`.
        initShowBottomTabLayout()
        initShowTabMenu()
        listenerTabMenu()

        binding!!.mainViewPage.currentItem = 0

        // Routes a notification launch. Statement types post an event or fall back to the
        // statement tab, chat posts an event or falls back to Home, and every other type fetches
        // task detail asynchronously.
        if (arguments != null) {
            val typeActionNoti = arguments!!.getString("TYPE_ACTION_NOTI", null)
            if (null != typeActionNoti) {
                when (typeActionNoti) {
                    "ACCOUNTING_PAYMENT", "APPROVED_PROPOSAL", "APPROVED_PROPOSAL_RELATETO_CHK", "NEW_PROPOSAL", "NEW_PROPOSAL_RELATETO" -> {
                        val statementId = arguments!!.getString("STATEMENT_NOTI_ID")
                        // A missing ID or an ID of "1" is treated as having no specific statement,
                        // so the statement tab is opened instead.
                        if (null != statementId && statementId != "1") {
                            // Defaults to false when the key is missing; it is passed with the
                            // event only for these five types.
                            val isTTDXThanhToan = arguments!!.getBoolean("IS_TT_DE_XUAT_THANH_TOAN", false)
                            EventBus.getDefault().post(
                                EventOpenStatementFromNotification(
                                    statementId, typeActionNoti, isTTDXThanhToan
                                )
                            )
                        } else {
                            binding!!.mainViewPage.currentItem = mainFragViewModel.tabIndexTT
                        }
                    }
                    "CHECKIN_PROPOSAL" -> {
                        val statementId = arguments!!.getString("STATEMENT_NOTI_ID")
                        if (null != statementId && statementId != "1") {
                            EventBus.getDefault().post(
                                EventOpenStatementFromNotification(
                                    statementId, typeActionNoti
                                )
                            )
                        } else {
                            binding!!.mainViewPage.currentItem = mainFragViewModel.tabIndexTT
                        }
                    }
                    "chat" -> {
                        // -1 marks a missing chat ID; for example, an absent key yields -1 and
                        // opens the Home tab.
                        val chatId = arguments!!.getLong("KEY_NOTIFICATION_CHAT", -1)
                        if (-1L != chatId) {
                            EventBus.getDefault().post(EventOpenChatFromNotification(chatId))
                        } else {
                            binding!!.mainViewPage.currentItem = mainFragViewModel.tabIndexHome
                        }
                    }
                    else -> {
                        val taskId = arguments!!.getString("TASK_NOTI_ID")
                        // Empty IDs or types are ignored; the result comes back through
                        // `getTaskDetailToCheckNotifySuccess` or
                        // `getTaskDetailToCheckNotifyFailure`.
                        if (null != taskId && taskId.isNotEmpty() && typeActionNoti.isNotEmpty()) {
                            getDetailInforTask(taskId, typeActionNoti)
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the screen width into `numberTab + 1` equal slots and gives the tabs all but one. For
     * example, a 1080 px screen with 5 tabs gives 1080/6 = 180 px slots and a 900 px tab bar; with
     * 3 tabs it gives 270 px slots and an 810 px tab bar.
     */
    private fun initShowBottomTabLayout() {
        val numberTab = binding!!.tabLayout.tabCount
        val itemTabMenuWidth = UIHelper.getScreenWidth(context) / (numberTab + 1)
        val heightTabFooter = resources.getDimension(R.dimen.height_tab_footer).toInt()

        var lParams = RelativeLayout.LayoutParams(itemTabMenuWidth * numberTab, heightTabFooter)
        lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding!!.tabLayout.layoutParams = lParams
    }

    /**
     * Gives the menu the one remaining slot, placed after the tab bar, using the same integer slot
     * width as `initShowBottomTabLayout`.
     */
    private fun initShowTabMenu() {
        val numberTab = binding!!.tabLayout.tabCount
        val itemTabMenuWidth = UIHelper.getScreenWidth(context) / (numberTab + 1)
        val heightTabFooter = resources.getDimension(R.dimen.height_tab_footer).toInt()

        var lParams = RelativeLayout.LayoutParams(itemTabMenuWidth, heightTabFooter)
        lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lParams.addRule(RelativeLayout.END_OF, R.id.tabLayout)
        binding!!.rlTabMenu.layoutParams = lParams
        val iconPadding = resources.getDimension(R.dimen.dimen_6sdp).toInt()
        val iconPaddingTab4 = resources.getDimension(R.dimen.dimen_8sdp).toInt()
        val iconPaddingTab3 = resources.getDimension(R.dimen.dimen_18sdp).toInt()

        // With more than 3 tabs the slot is narrower, so the icon gets the smaller horizontal
        // padding.
        if (numberTab > 3) {
            binding!!.tabIcon.setPadding(iconPaddingTab4, iconPadding, iconPaddingTab4, iconPadding)
        } else {
            binding!!.tabIcon.setPadding(iconPaddingTab3, iconPadding, iconPaddingTab3, iconPadding)
        }
    }

    private fun listenerTabMenu() {
        // Does nothing when the fragment has no activity or the activity is not a `MainActivity`.
        binding!!.rlTabMenu.setOnClickListener {
            (activity as? MainActivity)?.onClickIconHomeMenu()
        }
    }

    private fun getDetailInforTask(taskNotiId: String, actionType: String) {
        logger.debug("===> taskNotiId: $taskNotiId")
        mainFragViewModel.getTaskDetailToCheckNotify(taskNotiId, actionType)
    }

    /**
     * Ignores a null detail. Otherwise it converts the group detail to a `TaskBv`, serializes it
     * to JSON and opens `DetailTaskActivity` flagged as opened from a notification.
     */
    override fun getTaskDetailToCheckNotifySuccess(
        groupTaskDetail: GroupTaskDetail?,
        actionType: String?
    ) {
        logger.debug("===> getTaskDetailToCheckNotifySuccess")
        logger.debug("actionType : $actionType")
        if (null != groupTaskDetail) {
            logger.debug("TaskDetail - groupTaskDetail : " + gson.toJson(groupTaskDetail))
            val firstTaskId = groupTaskDetail.firstTaskId
            val bundle = Bundle()
            val task = getTaskBv(groupTaskDetail)
            bundle.putBoolean("OPEN_BY_NOTITY", true)
            bundle.putString("TASK", gson.toJson(task))
            bundle.putBoolean("isGroupTask", true)
            // The personal group flag is true exactly when the detail has a `firstTaskId`.
            if (firstTaskId != null) {
                bundle.putBoolean("isGroupPersonalTask", true)
            } else {
                bundle.putBoolean("isGroupPersonalTask", false)
            }
            // Only `UPDATE_PROGRESS_REPORT` asks the detail screen to open its update-progress
            // tab.
            if (actionType == "UPDATE_PROGRESS_REPORT") {
                bundle.putBoolean("OPEN_TAB_UPDATE_PROCESS", true)
            } else {
                bundle.putBoolean("OPEN_TAB_UPDATE_PROCESS", false)
            }
            startActivity(DetailTaskActivity::class.java, bundle)
        }
    }

    /**
     * Builds a new `TaskBv` filled from the group detail by `copyGroupTaskDetailToTask`.
     */
    private fun getTaskBv(groupTaskDetail: GroupTaskDetail): TaskBv {
        val task = TaskBv()
        task.copyGroupTaskDetailToTask(groupTaskDetail)
        return task
    }

    override fun getTaskDetailToCheckNotifyFailure(messageError: String?) {
        logger.error("===> getTaskDetailToCheckNotifyFailure")
        // Shows the view model's error text to the user; nothing else is retried.
        toast(messageError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar for whichever page is current once the view exists.
        processSetUpToolBar()
    }

    private fun configHomeForApp() {
        // `storedView` is reset to 1 every time this runs.
        context!!.config.storedView = 1
        val userConfig = mainFragViewModel.getUserConfig()
        if (null != userConfig) {
            // Values 2 and 3 open `TaskGroupActivity`, 4 opens `AssignGroupActivity`, and any
            // other value or a null config stays on the pager.
            when (userConfig.setFirstView) {
                // An empty action type means no `TYPE_ACTION_NOTI` extra is added.
                2 -> groupTask("")
                3 -> groupTask("NEW_TASK_GROUP")
                4 -> assignGroup()
            }
        }
    }

    override fun reportForStaff() {
        report()
    }

    private fun report() {
        startActivity(ReportHomeActivity::class.java)
    }


    private fun assignGroup() {
        startActivity(AssignGroupActivity::class.java)
    }

    private fun groupTask(actionType: String) {
        val bundle = Bundle()
        if (actionType.isNotEmpty()) {
            bundle.putString("TYPE_ACTION_NOTI", actionType)
        }
        startActivity(TaskGroupActivity::class.java, bundle)
    }

    override fun notification() {
        startActivity(NotiActivity::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts until `onStop`, so the `@Subscribe` handlers below only receive
        // events while the fragment is started.
        register()
    }

    override fun onStop() {
        unregister()
        super.onStop()
    }

    /**
     * Uses the same branches as the tab listener but without the deferred reloads, and the
     * Calendar branch does not load data.
     */
    fun processSetUpToolBar() {
        val position = binding!!.mainViewPage.currentItem
        if (position == mainFragViewModel.tabIndexHome) {
            (activity as MainActivity).setUpToolbarMain()
        } else if (position == mainFragViewModel.tabIndexCV) {
            (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).setUpToolBarMain()
        } else if (position == mainFragViewModel.tabIndexTT) {
            (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).setUpToolBarMain()
        } else if (position == mainFragViewModel.tabIndexReport) {
            (fragments[mainFragViewModel.tabIndexReport] as ReportMainFragment).setUpToolBarMain()
        } else if (position == mainFragViewModel.tabIndexCalendar) {
            (fragments[mainFragViewModel.tabIndexCalendar] as CalendarHomeFragment).setUpToolBarMain()
        }
    }

    fun getCurrentFragmentTab(): Int {
        return binding!!.mainViewPage.currentItem
    }

    fun getNotifyApp() {
        // The count comes back through `getNotificationNumberSuccess`.
        mainFragViewModel.getNotificationCount()
    }

    /**
     * Caps the text and shows it only on the Home tab, then updates the launcher badge with the
     * raw count. For example, 150 gives "99+", 42 gives "42", and 0 clears the text and hides the
     * badge view.
     */
    override fun getNotificationNumberSuccess(data: Int) {
        isReloadNumberNotify = true
        if (data > 0) {
            numberNotify = if (data > 99) {
                "99+"
            } else {
                data.toString()
            }
            // Away from Home the indicator is hidden, and `isReloadNumberNotify` stays true so the
            // Home tab selection shows it later.
            if (getCurrentFragmentTab() == 0) {
                (activity as MainActivity).showNumberNotify(numberNotify)
            } else {
                (activity as MainActivity).hideNotify()
            }
        } else {
            isReloadNumberNotify = false
            numberNotify = ""
            (activity as MainActivity).hideNotify()
        }
        // When ShortcutBadger cannot be used, the fallback `Badge` is written. On Android M and
        // later this first needs WRITE_SETTINGS; if that is not granted, the method requests it
        // and returns without writing a badge for this count.
        if (!isBadgeCounterSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_SETTINGS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(arrayOf(Manifest.permission.WRITE_SETTINGS), 1222)
                    return
                }
            }
            if (Badge.isBadgingSupported(context)) {
                val badge = Badge()
                badge.mPackage = activity!!.packageName
                // The badge is tied to `SplashActivity` in this app's package.
                badge.mClass = SplashActivity::class.java.name
                badge.mBadgeCount = data
                badge.save(context)
            }
        } else {
            // Receives the uncapped count, unlike the "99+" text.
            ShortcutBadger.applyCount(context, data)
        }
    }

    // ShortcutBadger is not used on Samsung devices running Android 8.0 or later
    private fun isBadgeCounterSupported(): Boolean {
        // The manufacturer comparison ignores case.
        val isSamSumNew = Build.MANUFACTURER.equals("Samsung", true)
        return if (isSamSumNew) {
            val isAndroid8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            isAndroid8.not() && ShortcutBadger.isBadgeCounterSupported(context)
        } else {
            ShortcutBadger.isBadgeCounterSupported(context)
        }
    }

    @Subscribe
    fun onEventReloadCountTask(eventReloadCountTask: EventReloadCountTask) {
        // Only marks the flag; the reload happens on the next Home tab selection.
        isReloadCountHome = true
    }

    @Subscribe
    fun onEventReloadNotificationNumber(eventReloadNotificationNumber: EventReloadNotificationNumber) {
        getNotifyApp()
    }

    @Subscribe
    fun onEventClickCharPieView(eventClickHomeView: EventClickHomeView) {
        // Each listed view ID switches to the task or statement tab and opens a sub-list there;
        // any other ID is ignored.
        when (eventClickHomeView.view.id) {
            R.id.taskOne -> openTaskPersonChuaThucHien()
            R.id.taskTwo -> openTaskPersonDangThucHien()
            R.id.taskThree -> openTaskPersonSapHetHan()
            R.id.taskFour -> openTaskPersonQuaHan()
            R.id.tv_be_hold -> openTaskDangTreo()
            R.id.tv_todo -> openTaskDangThucHien()
            R.id.tv_progress -> openTaskChuaThucHien()
            R.id.tv_done -> openTaskDaHoanThanh()
            R.id.tv_behind -> openTaskChamTienDo()
            R.id.tv_hold -> openTaskCoVanDeKhoKhan()
            R.id.taskToTrinhChoDuyet -> openToTrinhChoDuyet()
            R.id.taskToTrinhDaDuyet -> openToTrinhDaDuyet()
            R.id.taskToTrinhTraVeTuChoi -> openToTrinhTraVeTuChoi()
            R.id.taskForward -> openToTrinhForward()
            R.id.taskAllToTrinh -> openAllToTrinh()
        }
    }

    private fun openTabCongViec() {
        // Position 1 is the `GroupTaskListFragment` page in both page layouts.
        binding!!.mainViewPage.currentItem = 1
    }

    private fun openTabToTrinh() {
        // Position 2 is the `StatementViewPagerFragment` page in the five-page layout.
        binding!!.mainViewPage.currentItem = 2
    }

    private fun openTaskDangTreo() {
        // Each `openTask*` helper first switches the pager, then asks the task page fragment, kept
        // alive by `offscreenPageLimit`, to show the matching list.
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskDangTreo()
    }

    private fun openTaskDangThucHien() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskDangThucHien()
    }

    private fun openTaskChuaThucHien() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskChuaThucHien()
    }

    private fun openTaskDaHoanThanh() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskDaHoanThanh()
    }

    private fun openTaskChamTienDo() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskChamTienDo()
    }

    private fun openTaskCoVanDeKhoKhan() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskCoVanDeKhoKhan()
    }

    private fun openTaskPersonChuaThucHien() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskPersonChuaThucHien()
    }

    private fun openTaskPersonDangThucHien() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskPersonDangThucHien()
    }

    private fun openTaskPersonSapHetHan() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskPersonSapHetHan()
    }

    private fun openTaskPersonQuaHan() {
        openTabCongViec()
        (fragments[mainFragViewModel.tabIndexCV] as GroupTaskListFragment).openTaskPersonQuaHan()
    }

    private fun openToTrinhChoDuyet() {
        // Each `openToTrinh*` helper follows the same pattern on the statement page, looked up
        // through `tabIndexTT`.
        openTabToTrinh()
        (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openTabToTrinhChoDuyet()
    }

    private fun openToTrinhDaDuyet() {
        openTabToTrinh()
        (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openToTrinhDaDuyet()
    }

    private fun openToTrinhTraVeTuChoi() {
        openTabToTrinh()
        (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openToTrinhTraVeTuChoi()
    }

    private fun openToTrinhForward() {
        openTabToTrinh()
        (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openToTrinhForward()
    }

    private fun openAllToTrinh() {
        openTabToTrinh()
        (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openAllToTrinh()
    }

    /**
     * A value of 1 opens `openTabToTrinhLuuTam`, 2 or 3 open `openTabToTrinhChoDuyet`, and any
     * other value only switches the tab.
     */
    fun openReloadTabToTrinh(typeActionClick: Int) {
        openTabToTrinh()
        when (typeActionClick) {
            1 -> {
                (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openTabToTrinhLuuTam()
            }
            2, 3 -> {
                (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openTabToTrinhChoDuyet()
            }
        }
    }

    @Subscribe
    fun onEventReloadTab(eventUnAuthen: EventReloadTab) {
        val position = binding!!.mainViewPage.currentItem
        // Acts only when the statement tab is current; it resets the toolbar and then opens the
        // list selected by 3.
        if (position == mainFragViewModel.tabIndexTT) {
            (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).setUpToolBarMain()
            openReloadTabToTrinh(3)
        }
    }

    /**
     * The last known keyboard state, so the show and hide callbacks run only when the state
     * changes.
     */
    private var mKeyboardVisible = false

    // The keyboard is treated as visible when it covers more than 15% of the root view height
    private var mLayoutKeyboardVisibilityListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding!!.clRootView.getWindowVisibleDisplayFrame(r)
            // The height hidden below the visible frame. For example, a 2000 px root with frame
            // bottom 1200 gives 800 > 300, so the keyboard counts as shown; frame bottom 1900
            // gives 100, so it counts as hidden.
            val heightDiff = binding!!.clRootView.rootView.height - r.bottom
            var isVisible = heightDiff > binding!!.clRootView.rootView.height * 0.15

            if (mKeyboardVisible != isVisible) {
                if (isVisible) {
                    onKeyboardShown()
                } else {
                    onKeyboardHidden()
                }
            }
            mKeyboardVisible = isVisible
        }

    override fun onPause() {
        super.onPause()
        // Removed here and added in `onResume`, so registrations stay paired and no toggling
        // happens while paused.
        binding!!.clRootView.viewTreeObserver.removeOnGlobalLayoutListener(
            mLayoutKeyboardVisibilityListener
        )
    }

    override fun onResume() {
        super.onResume()
        binding!!.clRootView.viewTreeObserver.addOnGlobalLayoutListener(
            mLayoutKeyboardVisibilityListener
        )
    }

    private fun onKeyboardHidden() {
        // Shows the tab bar and menu slot again when the keyboard closes; `onKeyboardShown` hides
        // both while it is open.
        binding!!.tabLayout.show()
        binding!!.rlTabMenu.show()
    }

    private fun onKeyboardShown() {
        binding!!.tabLayout.hide()
        binding!!.rlTabMenu.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location results are passed on to the Home page fragment.
        if (requestCode == RequestCode.REQ_ON_LOCATION) {
            (fragments[mainFragViewModel.tabIndexHome] as HomeFragment).onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1012) {
            openTabToTrinh()
            (fragments[mainFragViewModel.tabIndexTT] as StatementViewPagerFragment).openAllToTrinh()
        }
    }
}
