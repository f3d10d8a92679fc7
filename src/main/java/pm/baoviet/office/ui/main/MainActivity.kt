/*
 * Runs the app's main screen: a toolbar, a drawer that opens from the end side, and the
 * `container_main` fragment host, which starts with `MainFragment`. The launch intent's
 * notification `"body"` is turned into bundle keys that `MainFragment` receives. Fragment
 * navigation, back handling and toolbar titles are driven by EventBus events, which arrive only
 * between `onStart` and `onStop`, while the activity is registered. Drawer items and toolbar icons
 * start other activities, several for a result. `onActivityResult` then reloads the notification
 * count, logs out, or forwards the result to the `MainFragment` on top of the back stack. The
 * activity is also the `MainNavigator` that `MainViewModel` calls back for account info, the
 * notification screen and the notification count.
 */
package pm.baoviet.office.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.event.EventNextFragment
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import com.utils.ext.startActivity
import com.utils.ext.startActivityForResult
import com.utils.ext.startActivityNewTask
import me.leolin.shortcutbadger.ShortcutBadger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.data.model.ChatNotify
import pm.baoviet.office.data.model.Noti
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.databinding.ActivityMainBinding
import pm.baoviet.office.service.SocketService
import pm.baoviet.office.ui.account.AccountActivity
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.ui.chat.addpeople.AddPeopleFragment
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoFragment
import pm.baoviet.office.ui.chat.member.MemberListFragment
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.drawer.LeftMenuFragment
import pm.baoviet.office.ui.drawer.adapter.LeftAdapter
import pm.baoviet.office.ui.drawer.model.EnumTyprMenuLeft
import pm.baoviet.office.ui.drawer.model.LeftModel
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.main.main.MainFragment
import pm.baoviet.office.ui.noti.NotiActivity
import pm.baoviet.office.ui.reportmain.ReportMainActivity
import pm.baoviet.office.ui.scancode.ScanCodeActivity
import pm.baoviet.office.ui.setting.SettingActivity
import pm.baoviet.office.ui.setting.setting.SettingFragment
import pm.baoviet.office.ui.splash.SplashActivity
import pm.baoviet.office.ui.statement.StatementActivity
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.detail.DetailStatement2Activity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.exchange.ChatRoomFragment
import pm.baoviet.office.ui.statement.exchange.CreateNewGroupFragment
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.statement.statement.StatementFragment
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryActivity
import pm.baoviet.office.utils.Badge
import pm.baoviet.office.utils.NotificationManagerBv
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventCloseFragment
import pm.baoviet.office.utils.event.EventNextFragmentSetting
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventOpenChatFromNotification
import pm.baoviet.office.utils.event.EventOpenStatementFromNotification
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUnAuthen
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    MainNavigator {

    /**
     * `REQUEST_CODE_RELOAD_NOTIFY` pairs `NotiActivity` with a count reload in `onActivityResult`.
     * The two scanner values are the `"style"` extras that `lookUpInfo` sends to
     * `ScanCodeActivity`. Their private setters leave them read-only outside this class.
     */
    companion object {
        const val REQUEST_CODE_RELOAD_NOTIFY = 55
        val logger = Logger.getLogger(MainActivity::class.java)
        var SCANNER_FIND_INFO = 1
            private set
        var SCANNER_INVENTORY = 2
            private set
    }

    /**
     * Read from the launch intent in `updateUI` before `accountInfo` can run there, so
     * `AccountActivity` receives the same flag under the same key.
     */
    private var isGoChangePassword = false

    private val mainViewModel: MainViewModel by viewModel()

    private val gson: Gson by inject()

    /**
     * Holds the last badge text shown, so `setUpToolbarMain` can put it back after the toolbar is
     * reset; it stays empty until a count arrives or `showNumberNotify` is called.
     */
    private var numberNotify = ""

    private val notificationManagerBv: NotificationManagerBv by inject()

    /**
     * Request code used only when `requestScanner` asks for the `CAMERA` permission.
     */
    private val MY_CAMERA_PERMISSION_CODE = 100

    override fun getBindingVariable(): Int = 149

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModel() = mainViewModel

    /**
     * Registering here pairs with unregistering in `onStop`; EventBus throws if the same
     * subscriber is registered twice, so the two must stay balanced. The socket is started only
     * when the view model has a logged-in user, using that user's id.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        mainViewModel.getUser()?.let {
            BvOfficeApplication.instance.initSocket(it.id)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The navigator is assigned first, so view model callbacks made during `setUpInfoUserLogin` or
     * the toolbar setup already reach this activity.
     */
    override fun updateUI(instanceState: Bundle?) {
        mainViewModel.navigator = this
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(getBinding().clRootView, this)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        mainViewModel.setUpInfoUserLogin()
        setupDrawer()


        // The bundle is built, and `MainFragment` opened, on a later main-thread message rather
        // than inside this call. If `GO_CHANGE_PASSWORD` is set, `AccountActivity` is started
        // before the fragment transaction.
        Handler().post {

            var bundle = Bundle()

            isGoChangePassword = intent.getBooleanExtra("GO_CHANGE_PASSWORD", false)

            if (isGoChangePassword) {
                accountInfo()
            }

            // Always written, so `MainFragment` gets `false` explicitly when the extra is absent.
            bundle.putBoolean(
                "GO_CHANGE_PASSWORD", isGoChangePassword
            )

            intent?.let {
                val extras = it.extras
                // The branch is picked by substring matching on the raw JSON text, so a key and
                // its value must appear exactly as `"type":"chat"` with no spaces. A body written
                // as `"type": "chat"` falls through to the `when` below.
                if (extras != null && extras.containsKey("body")) {
                    val body = extras.getString("body")
                    // A `"body"` key that maps to `null` makes the `!!` throw here.
                    if (body!!.contains("\"type\":\"chat\"")) {
                        val notify = gson.fromJson(body, ChatNotify::class.java)
                        // If `groupChatId` is missing, nothing chat-related is added and the
                        // bundle carries only `GO_CHANGE_PASSWORD`.
                        val roomId = notify.groupChatId?.toLong()
                        if (roomId != null) {
                            bundle.putLong(
                                "KEY_NOTIFICATION_CHAT",
                                roomId
                            )
                            bundle.putString(
                                "TYPE_ACTION_NOTI",
                                notify.type
                            )
                        }
                    } else
                        when {
                            // These five actions are the proposal notifications. Together with
                            // `CHECKIN_PROPOSAL`, they are the action strings that
                            // `onEventClickNotificationStatement` recognises. Their id goes under
                            // `STATEMENT_NOTI_ID`, not `TASK_NOTI_ID`.
                            body.contains("\"action\":\"NEW_PROPOSAL\"") || body.contains(
                                "\"action\":\"APPROVED_PROPOSAL\""
                            )
                                    || body.contains("\"action\":\"ACCOUNTING_PAYMENT\"")
                                    || body.contains("\"action\":\"NEW_PROPOSAL_RELATETO\"")
                                    || body.contains("\"action\":\"APPROVED_PROPOSAL_RELATETO_CHK\"") -> {
                                val notify = gson.fromJson(extras.getString("body"), Noti::class.java)
                                val idTask = notify.task?.id
                                if (idTask != null) {
                                    bundle.putString(
                                        "STATEMENT_NOTI_ID",
                                        idTask.toString()
                                    )
                                }

                                // Sets the same flag key that `onNewIntent` reads, where a `true`
                                // value makes `viewDetailStatement` open `PaymentActivity` instead
                                // of `CreateStatementActivity`.
                                val proposalType = notify?.task?.proposalType
                                if (proposalType != null && proposalType == StatementType.DE_XUAT_THANH_TOAN.type) {
                                    bundle.putBoolean("IS_TT_DE_XUAT_THANH_TOAN", true)
                                }

                                bundle.putString(
                                    "TYPE_ACTION_NOTI",
                                    notify.action.toString()
                                )

                            }
                            // A check-in proposal stores the id the same way, but never sets the
                            // payment flag.
                            body.contains("\"action\":\"CHECKIN_PROPOSAL\"") -> {
                                val notify = gson.fromJson(extras.getString("body"), Noti::class.java)
                                val idTask = notify.task?.id
                                if (idTask != null) {
                                    bundle.putString(
                                        "STATEMENT_NOTI_ID",
                                        idTask.toString()
                                    )
                                }
                                bundle.putString(
                                    "TYPE_ACTION_NOTI",
                                    notify.action.toString()
                                )
                            }
                            else -> {
                                // Any other body is treated as a task notification, so its id is
                                // stored under `TASK_NOTI_ID`.
                                val notify = gson.fromJson(extras.getString("body"), Noti::class.java)
                                val task = notify.task
                                if (task != null) {
                                    bundle.putString(
                                        "TASK_NOTI_ID",
                                        task.id.toString()
                                    )
                                }
                                bundle.putString(
                                    "TYPE_ACTION_NOTI",
                                    notify.action.toString()
                                )

                                // `toString()` on a `null` action yields the text `"null"`, so
                                // `TYPE_ACTION_NOTI` then holds that text and the tab flag stays
                                // unset.
                                if (notify.action.toString()
                                        .trim() == "UPDATE_PROGRESS_REPORT"
                                )
                                    bundle.putBoolean("OPEN_TAB_UPDATE_PROCESS", true)


                            }
                        }
                }
            }
            // `MainFragment` is added to the back stack. `onBackPressed` checks for it, so back on
            // this screen shows the exit dialog instead of popping it.
            openFragment(R.id.container_main, MainFragment::class.java, bundle, true)


        }


    }

    /**
     * The cast throws if `left_menu` does not hold a `LeftMenuFragment`, so the layout must
     * declare that fragment before this runs.
     */
    fun setupDrawer() {
        setUpToolbarMain()
        val navigationDrawerFragment = supportFragmentManager.findFragmentById(R.id.left_menu) as LeftMenuFragment
        navigationDrawerFragment.onItemClickListener = object : LeftAdapter.OnItemClickListener {
            override fun onItemClickListener(view: View, pos: Int, item: LeftModel) {
                // `WORK` passes an empty action type, so `TaskGroupActivity` gets no
                // `TYPE_ACTION_NOTI` key. Types not listed here do nothing except close the
                // drawer.
                when (item.TYPE) {
                    EnumTyprMenuLeft.WORK -> groupTask("")
                    EnumTyprMenuLeft.REPORT -> submission()
                    EnumTyprMenuLeft.EXCHANGE -> openChat()
                    EnumTyprMenuLeft.SETTING -> setting()
                    EnumTyprMenuLeft.PROPERTY_LOOKUP -> onNextEvent(
                        SCANNER_FIND_INFO
                    )
                    EnumTyprMenuLeft.ASSET_INVENTORY -> onNextEvent(
                        SCANNER_INVENTORY
                    )
                    EnumTyprMenuLeft.LOGOUT -> logout()
                    EnumTyprMenuLeft.TIMEKEEPING_HISTORY -> timekeeping()
                    else -> {}
                }
                // Runs after every click, including unmatched types, and uses the same end side
                // that `onClickIconHomeMenu` toggles.
                getBinding().drawerView.closeDrawer(Gravity.END, true)


            }

        }

    }

    /**
     * The cached permission flags can override the clicked item. With both flags set, the
     * requested type is used. With only one, that scanner opens whichever item was tapped. For
     * example, tapping `PROPERTY_LOOKUP` with `permissionFindAsset` false and
     * `permissionInventory` true opens the inventory scanner. With neither flag, the user is
     * logged out.
     */
    private fun onNextEvent(type: Int) {
        if (AppCacheData.getInstance().permissionFindAsset && AppCacheData.getInstance().permissionInventory) {
            if (type == SCANNER_FIND_INFO) {
                requestScanner(SCANNER_FIND_INFO)
            } else {
                requestScanner(SCANNER_INVENTORY)
            }
        } else if (!AppCacheData.getInstance().permissionFindAsset && AppCacheData.getInstance().permissionInventory) {
            requestScanner(SCANNER_INVENTORY)
        } else if (AppCacheData.getInstance().permissionFindAsset && !AppCacheData.getInstance().permissionInventory) {
            requestScanner(SCANNER_FIND_INFO)
        } else if (!AppCacheData.getInstance().permissionFindAsset && !AppCacheData.getInstance().permissionInventory) {
            logout()
        }
    }

    /**
     * Posted when a request is unauthenticated. Unlike `logout`, it starts `LoginActivity` as a
     * new task and does not touch `SocketService`.
     */
    @Subscribe
    fun onEventLogout(eventUnAuthen: EventUnAuthen) {
        mainViewModel.logout()
        finish()
        startActivityNewTask(
            LoginActivity::class.java
        )
    }

    @Subscribe
    fun onEventNextFragmentSetting(eventNextFragmentSetting: EventNextFragmentSetting) {
        KeyboardUtils.hideKeyboard(this)
        // Posting lets the subscriber return before the fragment transaction runs. The toolbar
        // switches to back mode only after `openFragment` has been called.
        Handler().post {
            openFragment(
                R.id.container_main,
                eventNextFragmentSetting.clazz,
                eventNextFragmentSetting.bundle,
                eventNextFragmentSetting.isAddToBackStack
            )
            setUpToolbarToBack(true)
        }
    }

    /**
     * Same flow for task screens; `showDialogSetPlan` posts this event to open `SetPlanFragment`.
     */
    @Subscribe
    fun onEventNextFragmentTask(eventNextFragmentTask: EventNextFragmentTask) {
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(
                R.id.container_main,
                eventNextFragmentTask.clazz,
                eventNextFragmentTask.bundle,
                eventNextFragmentTask.isAddToBackStack
            )
            setUpToolbarToBack(true)
        }

    }

    /**
     * The generic `EventNextFragment` from `com.event` is handled identically.
     */
    @Subscribe
    fun onEventNextFragment(eventNextFragment: EventNextFragment) {
        KeyboardUtils.hideKeyboard(this)
        Handler().post {
            openFragment(
                R.id.container_main,
                eventNextFragment.clazz,
                eventNextFragment.bundle,
                eventNextFragment.isAddToBackStack
            )
            setUpToolbarToBack(true)
        }
    }

    /**
     * Every listed type first pops through this activity's `onBackPressed`. If `MainFragment` is
     * on top, that shows the exit dialog instead of popping. Types not listed only hide the
     * keyboard.
     */
    @Subscribe
    fun onEventBackFragment(eventBackFragment: EventBackFragment) {
        logger.error("onEventBackFragment")
        KeyboardUtils.hideKeyboard(this)
        when (eventBackFragment.type) {
            EventConstant.EDIT_COPY_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) {
                    // Posted after the pop, so the reload reaches the subscribers registered at
                    // that moment.
                    EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType))
                }
            }
            EventConstant.TRANSFER_FRAG -> {
                onBackPressed()


                if (eventBackFragment.isReload) {
                    EventBus.getDefault().post(
                        EventReloadTask(
                            eventBackFragment.taskType,
                            true
                        )
                    )
                }
            }
            EventConstant.SPLIT_FRAG -> {
                onBackPressed()
            }
            EventConstant.SET_PLAN_FRAG -> {
                onBackPressed()
                // `SET_PLAN_FRAG` requires a non-null bundle, or the `!!` throws, and reopens task
                // detail for a result.
                startActivityForResult(
                    DetailTaskActivity::class.java,
                    RequestCode.REQ_DETAIL_TASK,
                    eventBackFragment.bundle!!
                )
            }
            EventConstant.PHE_DUYET_FRAG -> {
                onBackPressed()
            }
            EventConstant.BAO_CAO_CV -> {
                onBackPressed()
            }
            EventConstant.KE_HOACH_FRAG -> {
                onBackPressed()
            }
            EventConstant.UPDATE_PROGRESS -> {
                onBackPressed()
            }
            EventConstant.EDIT_CHILD_TASK -> {
                onBackPressed()
            }
            EventConstant.LIST_CHILD_TASK -> {
                onBackPressed()
            }
            EventConstant.EDIT_FRAG -> {
                onBackPressed()
                if (eventBackFragment.isReload) {
                    EventBus.getDefault().post(EventReloadTask(eventBackFragment.taskType))
                }
                // When the edit screen was reached from the plan dialog, the dialog is shown again
                // with the event's bundle, which must be non-null here as well.
                if (eventBackFragment.isShowFromDialog) {
                    showDialogSetPlan(eventBackFragment.bundle!!)
                }
            }
        }
    }

    /**
     * The dialog's own arguments mark `SET_PLAN_FROM_GIAO_VIEC` as `false`. The caller's bundle is
     * changed to `true` only when the user taps set-plan, and is then forwarded to
     * `SetPlanFragment`.
     */
    private fun showDialogSetPlan(bundle: Bundle) {

        val dialog = PlanDialog()
        dialog.arguments = Bundle().apply {
            putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
        }
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "DIALOG_SET_PLAN")
        // `show` commits the dialog transaction without waiting, so attaching the listener right
        // after it still comes before any tap.
        dialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
            override fun onSetPlanClick() {
                try {
                    bundle.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                    bundle.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", true)
                    // The title event is posted first, then the navigation event whose handler
                    // posts the fragment transaction and switches the toolbar to back mode.
                    EventBus.getDefault().post(EventUpdateTitle(getString(R.string.set_plan), true))
                    EventBus.getDefault()
                        .post(EventNextFragmentTask(SetPlanFragment::class.java, bundle, true))

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        })

    }


    /**
     * The back arrow goes through this activity's `onBackPressed`, so `configToolBar` also runs
     * after the pop.
     */
    fun setUpToolbarToBack(haveListener: Boolean) {
        val toolbar = getBinding().toolbar
        show(toolbar)
        toolbar.hideAllView()
        toolbar.showIconHome(R.drawable.ic_back_bv)
        toolbar.setOnClickIconHome {
            onBackPressed()
        }
        toolbar.setBackgroundToolbar(R.color.colorPrimary)
    }

    fun hideToolBar() {
        hide(getBinding().toolbar)
    }

    override fun accountInfo() {
        val bundle = Bundle()
        bundle.putBoolean("GO_CHANGE_PASSWORD", isGoChangePassword)
        startActivityForResult(
            AccountActivity::class.java, RequestCode.REQ_ACCOUNT_INFO,
            bundle
        )
    }

    /**
     * The count comes back asynchronously through `getNotificationNumberSuccess`.
     */
    fun getNotifyApp() {
        mainViewModel.getNotificationCount()
    }

    /**
     * Counts above 99 are capped in the text: 150 shows `"99+"`, 7 shows `"7"`. A count of 0 or
     * below hides the badge text but keeps the previous `numberNotify`.
     */
    override fun getNotificationNumberSuccess(data: Int) {
        if (data > 0) {
            numberNotify = if (data > 99) "99+" else data.toString()
            getBinding().toolbar.setDisplayNumberNotify(numberNotify)
        } else {
            getBinding().toolbar.hideNumberNotify()
        }

        // The launcher badge uses ShortcutBadger when supported. Otherwise it falls back to
        // `Badge`, which on Android M and newer needs `WRITE_SETTINGS`. Without it, the permission
        // is requested and the method returns, so this count is not saved to the badge.
        if (isBadgeCounterSupported) {
            ShortcutBadger.applyCount(this, data)
        } else {
            // Badger ko support và điện thoại >= android M
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_SETTINGS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_SETTINGS),
                        1222
                    )
                    return
                }
            }

            if (Badge.isBadgingSupported(this)) {
                val badge = Badge()
                badge.mPackage = packageName
                badge.mClass = SplashActivity::class.java.name
                badge.mBadgeCount = data
                badge.save(this)
            }
        }

    }

    /**
     * Samsung devices on Android O or newer are forced to `false`, so they always take the `Badge`
     * path. Every other device defers to ShortcutBadger's own check.
     */
    private val isBadgeCounterSupported: Boolean
        get() = if (Build.MANUFACTURER.equals(
                "Samsung",
                ignoreCase = true
            ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            false
        } else ShortcutBadger.isBadgeCounterSupported(this)

    /**
     * Builds on `setUpToolBarBase` and overrides its title size. The notification and dropdown
     * clicks go through the view model, which calls back into `notification` or `accountInfo`.
     */
    fun setUpToolbarMain() {
        setUpToolBarBase()
        showIconBv()
        val toolbar = getBinding().toolbar
        toolbar.setTitleTextSize(toolbar.resources.getDimension(R.dimen.text_size_9))
        toolbar.setVisibilityIconStart(View.VISIBLE)
        // Restores the cached badge text, which the reset in `setUpToolBarBase` hid.
        toolbar.setDisplayNumberNotify(numberNotify)
        toolbar.setIconStart(R.drawable.ic_notification)
        toolbar.setOnClickIconStart {
            mainViewModel.notification()
        }
        // `getNameUser` throws when no user is stored, so this needs a logged-in user.
        toolbar.setTitleText(getNameUser())
        toolbar.setIconEnd(R.drawable.ic_drop_down)
        toolbar.setVisibilityIconEnd(View.VISIBLE)
        toolbar.setOnClickIconEnd {
            mainViewModel.accountInfo()
        }
    }

    override fun notification() {
        startActivityForResult(NotiActivity::class.java, REQUEST_CODE_RELOAD_NOTIFY)
    }

    /**
     * Resets the toolbar to the banner look with an empty title; callers add their own icons
     * afterwards.
     */
    fun setUpToolBarBase() {
        val toolbar = getBinding().toolbar
        show(toolbar)
        toolbar.setBackgroupToolbarImg(R.drawable.bg_banner_toolbar)
        toolbar.hideAllView()
        toolbar.setTitleTextSize(toolbar.resources.getDimension(R.dimen.text_size_15))

        toolbar.setTitleText("")
    }


    /**
     * Toggles the same end-side drawer that item clicks close.
     */
    fun onClickIconHomeMenu() {
        if (getBinding().drawerView.isDrawerOpen(Gravity.END)) {
            getBinding().drawerView.closeDrawer(Gravity.END)
        } else {
            getBinding().drawerView.openDrawer(Gravity.END)
        }
    }

    /**
     * An empty `actionType` adds no key, so `TaskGroupActivity` opens without `TYPE_ACTION_NOTI`.
     */
    private fun groupTask(actionType: String) {
        val bundle = Bundle()
        if (actionType.isNotEmpty()) {
            bundle.putString("TYPE_ACTION_NOTI", actionType)
        }
        startActivity(TaskGroupActivity::class.java, bundle)
    }

    private fun setting() {
        startActivity(SettingActivity::class.java)
    }

    /**
     * The socket service is unbound only if it is running. `finish` just marks the activity to
     * close, so `startActivity` after it still launches the login screen.
     */
    private fun logout() {
        if (BvOfficeApplication.instance.isServiceRunning(SocketService::class.java)) {
            SocketService.unBindService(null)
        }
        mainViewModel.logout()
        finish()
        startActivity(LoginActivity::class.java)
    }

    /**
     * The user is attached as `CONTENT_KEY`, which is `null` if none is stored. The request code
     * used here is matched in `onActivityResult` and forwarded to `MainFragment`.
     */
    private fun timekeeping(isExplanation: Boolean = false) {
        val intent = Intent(
            this,
            TimekeepingHistoryActivity::class.java
        )
        intent.putExtra("CONTENT_KEY", mainViewModel.getUser())
        if (isExplanation) {
            intent.putExtra("ACTION_STATEMENT", true)
        }
        startActivityForResult(intent, 1012)
    }

    /**
     * The style value selects the scanner mode in `ScanCodeActivity`.
     */
    private fun lookUpInfo(styleScanner: Int) {
        val intent = Intent(this@MainActivity, ScanCodeActivity::class.java)
        intent.putExtra("style", styleScanner)
        startActivity(intent)
    }

    private fun submission() {
        startActivity(StatementActivity::class.java)

    }

    private fun openReport() {

        startActivity(ReportMainActivity::class.java)

    }

    private fun openChat() {
        startActivity(ChatActivity::class.java)

    }

    fun hideIconBv() {
        getBinding().toolbar.hideLogo()
    }

    private fun showIconBv() {
        getBinding().toolbar.showLogo(R.drawable.ic_banner)
    }

    /**
     * Names of more than two words keep only the last two, so `"Alpha Beta Gamma"` becomes `"Beta
     * Gamma"`. Splitting is on single spaces, so `"A  B"` splits into three parts and gives `"
     * B"`. A `null` user throws `NullPointerException`.
     */
    private fun getNameUser(): String {

        mainViewModel.getUser()?.let {

            val name = it.name

            var array = name.split(" ")
            val size = array.size
            return if (size > 2) {
                array[array.lastIndex - 1] + " " + array[array.lastIndex]
            } else {
                name
            }
        }
            ?: throw NullPointerException()


    }

    /**
     * Stores the text so a later `setUpToolbarMain` shows it again.
     */
    fun showNumberNotify(numberNotify: String) {
        this.numberNotify = numberNotify
        getBinding().toolbar.setDisplayNumberNotify(numberNotify)
    }

    /**
     * `numberNotify` is left unchanged, so a later `setUpToolbarMain` shows the stored text again.
     */
    fun hideNotify() {
        getBinding().toolbar.hideNumberNotify()
    }

    /**
     * Each branch needs `RESULT_OK`. A returned account-info result logs out. The statement branch
     * reads `TYPE_CLICK`, defaulting to 3, and finds the fragment whose tag equals the top
     * back-stack entry's name. With an empty back stack, `getBackStackEntryAt(-1)` throws, and the
     * catch only prints the exception.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_RELOAD_NOTIFY && resultCode == RESULT_OK) {
            getNotifyApp()
        } else if (requestCode == RequestCode.REQ_ACCOUNT_INFO && resultCode == RESULT_OK) {
            logout()
        } else if (requestCode == RequestCode.REQ_CREATE_UPDATE_STATEMENT && resultCode == RESULT_OK) {
            data?.let {
                try {
                    var typeClick = it.getIntExtra(
                        "TYPE_CLICK",
                        3
                    )
                    var entryCount = supportFragmentManager.backStackEntryCount
                    var name = supportFragmentManager.getBackStackEntryAt(entryCount - 1).name
                    var fm = supportFragmentManager.findFragmentByTag(name)
                    if (fm is MainFragment) {
                        fm.openReloadTabToTrinh(typeClick)
                    }

                } catch (ex: kotlin.Exception) {
                    ex.printStackTrace()
                }

            }
        } else if ((requestCode == RequestCode.REQ_ON_LOCATION || requestCode == 1012) && resultCode == RESULT_OK) {
            data?.let {
                try {
                    var entryCount = supportFragmentManager.backStackEntryCount
                    var name = supportFragmentManager.getBackStackEntryAt(entryCount - 1).name
                    var fm = supportFragmentManager.findFragmentByTag(name)
                    if (fm is MainFragment) {
                        fm.onActivityResult(requestCode, resultCode, it)
                    }

                } catch (ex: kotlin.Exception) {
                    ex.printStackTrace()
                }

            }
        }
    }

    @Subscribe
    fun onEventUpdateTitle(eventUpdateTitle: EventUpdateTitle) {


        // `textTopRight` is always passed, so the `done` default in `updateTitle` is not used on
        // this path. A `null` value leaves the right-hand text unchanged.
        updateTitle(eventUpdateTitle.title, eventUpdateTitle.isShowDone, eventUpdateTitle.textTopRight)

    }

    private fun updateTitle(
        title: String,
        isShowBtnDone: Boolean,
        textBtnDone: String? = getString(R.string.done)
    ) {
        var toolbar = getBinding().toolbar
        toolbar.setTitleText(title)
        if (isShowBtnDone) {
            toolbar.setVisibilitySubTitleRight(View.VISIBLE)
        } else {
            toolbar.setVisibilitySubTitleRight(View.GONE)

        }

        // Only a non-empty label replaces the right-hand text; `null` or empty keeps whatever the
        // toolbar showed before.
        if (!textBtnDone.isNullOrEmpty()) {
            toolbar.setSubTitleRightText(textBtnDone)
        }
        // A tap saves only when the top back-stack fragment is a `DetailStatementFragment`. If
        // `textBtnDone` is `null`, the `!!` throws, and the catch prints the exception.
        toolbar.setOnClickSubTitleRight {
            try {

                var entryCount = supportFragmentManager.backStackEntryCount
                var name = supportFragmentManager.getBackStackEntryAt(entryCount - 1).name
                var fm = supportFragmentManager.findFragmentByTag(name)
                if (fm is DetailStatementFragment) {
                    fm.save(textBtnDone!!)
                }

            } catch (ex: kotlin.Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * While `container_main` shows `MainFragment`, back asks to exit instead of popping. Otherwise
     * it pops and then lets `configToolBar` rebuild the toolbar for whichever fragment is now in
     * the container.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager.findFragmentById(R.id.container_main)
        if (fm is MainFragment) {
            showConfirmOutDialog()
        } else {
            super.onBackPressed()
            configToolBar()

        }
    }

    /**
     * Each known fragment type restores its own toolbar or refreshes its data. Any other type
     * leaves the toolbar as the previous screen set it.
     */
    private fun configToolBar() {
        val fm = supportFragmentManager.findFragmentById(R.id.container_main)
        if (fm is MainFragment) {
            fm.processSetUpToolBar()
        } else if (fm is CreateNewGroupFragment) {
            fm.setUpToolBar()
        } else if (fm is SetNameNewGroupFragment) {
            fm.setUpToolBar()
        } else if (fm is ChatRoomFragment) {
            fm.setUpToolBar()
        } else if (fm is AddPeopleFragment) {
            fm.setUpToolBar()
        } else if (fm is GroupInfoFragment) {
            fm.setUpToolBar()
        } else if (fm is MemberListFragment) {
            fm.setUpToolBar()
        } else if (fm is TaskDetailFragment) {
            fm.setUpToolBar()
        } else if (fm is SettingFragment) {
            fm.getDetailInfoUser()
        } else if (fm is DetailStatementFragment) {
            fm.setUpToolBar()
        } else if (fm is StatementFragment) {
            fm.getDataForRefresh()
        }
    }

    /**
     * Only a yes-click finishes the activity; dismissing the dialog leaves the user on
     * `MainFragment`.
     */
    private fun showConfirmOutDialog() {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_exist_app))
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "DIALOG_EXIST_APP")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                finish()
            }
        })
    }

    /**
     * Reads prepared keys such as `KEY_NOTIFICATION_CHAT` and `STATEMENT_NOTI_ID`, not a raw
     * `"body"`. It also does not call `setIntent`, so `intent` elsewhere still refers to the
     * launch intent. The events it posts are handled by this activity's subscribers below.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val bundle = it.extras
            if (bundle != null) {
                if (bundle.containsKey("KEY_NOTIFICATION_CHAT")) {
                    EventBus.getDefault().post(
                        EventOpenChatFromNotification(
                            bundle.getLong("KEY_NOTIFICATION_CHAT")
                        )
                    )
                }
                if (bundle.containsKey("STATEMENT_NOTI_ID")) {
                    val idTask = bundle.getString("STATEMENT_NOTI_ID")
                    val typeAction = bundle.getString("TYPE_ACTION_NOTI")
                    val isTTDeXuatThanhToan = bundle.getBoolean("IS_TT_DE_XUAT_THANH_TOAN", false)
                    if (!idTask.isNullOrEmpty()) {
                        val eventStatement =
                            EventOpenStatementFromNotification(idTask, typeAction, isTTDeXuatThanhToan)
                        postNormal(eventStatement)
                    }
                }
            }
        }
    }


    /**
     * A `null` group id is stored as 0 under `KEY_GROUP_ID`.
     */
    @Subscribe
    fun onEventClickNotificationChat(eventOpenChatFromNotification: EventOpenChatFromNotification) {
        val bundle = Bundle()
        bundle.putLong("KEY_GROUP_ID", eventOpenChatFromNotification.groupId ?: 0)
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Four proposal actions open the statement detail, `CHECKIN_PROPOSAL` opens
     * `DestinationActivity`, and `ACCOUNTING_PAYMENT` opens `DetailStatement2Activity`. Any other
     * action, including `null`, opens nothing.
     */
    @Subscribe
    fun onEventClickNotificationStatement(eventOpenStatementFromNotification: EventOpenStatementFromNotification) {
        when (eventOpenStatementFromNotification.action) {
            "NEW_PROPOSAL" -> viewDetailStatement(
                eventOpenStatementFromNotification.statementId,
                eventOpenStatementFromNotification.isTTDeXuatThanhToan
            )
            "APPROVED_PROPOSAL" -> viewDetailStatement(
                eventOpenStatementFromNotification.statementId,
                eventOpenStatementFromNotification.isTTDeXuatThanhToan
            )
            "CHECKIN_PROPOSAL" -> viewScreenCheckIn(eventOpenStatementFromNotification.statementId)
            "ACCOUNTING_PAYMENT" -> viewScreenDetailPdfTT(eventOpenStatementFromNotification.statementId)
            "NEW_PROPOSAL_RELATETO" -> viewDetailStatement(
                eventOpenStatementFromNotification.statementId,
                eventOpenStatementFromNotification.isTTDeXuatThanhToan
            )
            "APPROVED_PROPOSAL_RELATETO_CHK" -> viewDetailStatement(
                eventOpenStatementFromNotification.statementId,
                eventOpenStatementFromNotification.isTTDeXuatThanhToan
            )
        }
    }

    /**
     * Only an explicit `true` picks `PaymentActivity`; `false` or `null` picks
     * `CreateStatementActivity`. Both get the same three extras.
     */
    private fun viewDetailStatement(idToTrinh: String?, isTTDeXuatThanhToan: Boolean?) {
        var intent = if (isTTDeXuatThanhToan == true) {
            val intent = Intent(this, PaymentActivity::class.java)
            intent.putExtra("ID_TO_TRINH", idToTrinh)
            intent.putExtra("ACTION_STATEMENT", 1)
            intent.putExtra("OPEN_BY_NOTITY", true)
            intent
        } else {
            val intent = Intent(this, CreateStatementActivity::class.java)
            intent.putExtra("ID_TO_TRINH", idToTrinh)
            intent.putExtra("ACTION_STATEMENT", 1)
            intent.putExtra("OPEN_BY_NOTITY", true)
            intent
        }

        startActivity(intent)
    }

    /**
     * Uses the `ID_TO_TRINH_STR` key, not the `ID_TO_TRINH` key the other statement screens
     * receive.
     */
    private fun viewScreenCheckIn(idToTrinh: String?) {
        var bundle = Bundle()
        bundle.putString("ID_TO_TRINH_STR", idToTrinh)
        this.startActivity(pm.baoviet.office.ui.statement.destination.DestinationActivity::class.java, bundle)
    }

    private fun viewScreenDetailPdfTT(idToTrinh: String?) {
        //mở màn detail tt
        var intent = Intent(this, DetailStatement2Activity::class.java)
        intent.putExtra("ID_TO_TRINH", idToTrinh)
        intent.putExtra("ACTION_STATEMENT", 1)
        intent.putExtra("OPEN_BY_NOTITY", true)
        startActivity(intent)

    }

    /**
     * Below Android M, the camera permission is granted at install, so the scanner opens directly.
     * On newer versions, a missing permission triggers only the request, and the scanner opens on
     * a later call made once the permission is granted.
     */
    fun requestScanner(styleScanner: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    MY_CAMERA_PERMISSION_CODE
                )
            } else {
                lookUpInfo(styleScanner)

            }
        } else {
            lookUpInfo(styleScanner)
        }
    }


    /**
     * Only `isStartTimekeeping` is acted on. It opens timekeeping with `ACTION_STATEMENT` set.
     */
    @Subscribe
    fun onEventCloseFragment(eventCloseFragment: EventCloseFragment) {
        if (eventCloseFragment.isStartTimekeeping) {
            timekeeping(true)

        }
    }

    /**
     * Sets primary-colour defaults, then runs the callback so callers can override the title,
     * icons or colours. The home-icon click is assigned after the callback, so a home listener set
     * inside the callback is replaced by `onBackPressed`.
     */
    fun setUpToolBarBase(callBack: (toolbar: CommonToolbar) -> Unit) {
        val toolbar = getBinding().toolbar
        setBackgroundColorz(toolbar, R.color.colorPrimary)
        toolbar.setBackgroundToolbar(R.color.colorPrimary)
        toolbar.hideAllView()
        toolbar.showIconHome(R.drawable.ic_back_bv)
        toolbar.setTitleText("")
        toolbar.setColorTitle(Color.WHITE)
        callBack(getBinding().toolbar)
        toolbar.setOnClickIconHome {
            onBackPressed()
        }
    }
}
