/*
 * Receives Firebase Cloud Messaging pushes and, for a signed-in user, turns each task or statement
 * push into in-app events and a system notification. onMessageReceived parses the JSON in the data
 * map's "body" entry into PayloadData and passes it to getStatementDetail or getTaskDetail. Each
 * of these fetches full details from DataManager on an IO scheduler, stores them back on the same
 * payload, and calls handlerFirebaseMessage on the main scheduler. handlerFirebaseMessage switches
 * on the action string, posts reload events, asks isCurrentTask whether the open detail screen
 * shows this task, and calls showNotification with a numeric code; showNotification builds the
 * extras Bundle for that action. State is shared only through the mutable payload, the
 * application's current-activity record and DataManager's user.
 */
package pm.baoviet.office.service

import android.os.Build
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.startActivity

import io.reactivex.disposables.CompositeDisposable

import me.leolin.shortcutbadger.ShortcutBadger

import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.emptyParameterDefinition

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChatNotify
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.CurrentActivity
import pm.baoviet.office.data.model.PayloadData
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.NotificationManagerBv
import pm.baoviet.office.utils.event.EventReloadDetailFromService
import pm.baoviet.office.utils.event.EventReloadNotificationNumber
import pm.baoviet.office.utils.event.firebase.EventActionFromFirebase
import pm.baoviet.office.utils.event.firebase.EventReloadChildTaskFromService
import pm.baoviet.office.utils.event.firebase.EventReloadPLanTaskFirebase
import pm.baoviet.office.utils.event.firebase.EventReloadTaskFromService
import pm.baoviet.office.utils.event.firebase.EventReloadTaskProgressFirebase
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.postSticky

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Each collaborator is built on first access through `by lazy` and the same instance is reused
     * afterwards, so nothing is created until a message or token callback actually touches it.
     */
    private val dataManager : DataManager by lazy(MyFirebaseMessagingServiceSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition()))
    private val schedulerProvider : SchedulerProvider by lazy(MyFirebaseMessagingServiceSpecialInlinedInjectClosure2(this, "", null, emptyParameterDefinition()))
    private val gson : Gson by lazy(MyFirebaseMessagingServiceSpecialInlinedInjectClosure3(this, "", null, emptyParameterDefinition()))
    private val notificationManagerBv : NotificationManagerBv by lazy(MyFirebaseMessagingServiceSpecialInlinedInjectClosure4(this, "", null, emptyParameterDefinition()))


    companion object{
        // One logger shared by all instances; routine traces in this class are written at error
        // level, not only failures.
        val logger = Logger.getLogger(MyFirebaseMessagingService::class.java)
    }
    /**
     * Re-read from the application singleton on every access, so consecutive reads inside one
     * method may see different screens; callers null-check it before use.
     */
    private val currActivity: CurrentActivity?
        get() = BvOfficeApplication.getInstance().currActivity

    /**
     * Runs each push through login check, chat detection, payload parsing and detail fetching; the
     * actual reaction happens later in handlerFirebaseMessage once the asynchronous fetch returns.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            logger.error("From: " + remoteMessage.from)
            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                logger.error("Message data payload: " + remoteMessage.data)
            }

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                logger.error("Message Notification Body: ${it.body}")
            }
            // Pushes arriving while no user is stored are only logged above and otherwise ignored.
            if (isLogin){
                // A push without a "body" entry throws here and is swallowed by the catch below,
                // so the message is dropped; a missing title becomes "" further down.
                val dataPayload  = remoteMessage.data["body"]!!
                val title  = remoteMessage.data["title"]
                // Chat is recognised by a literal substring, so the JSON must be compact: a body
                // written as {"type": "chat"} with a space after the colon does not match and goes
                // to the task branch. The chat branch fetches nothing and touches neither the
                // counter event nor the badge.
                if (dataPayload.contains("\"type\":\"chat\"")){
                    val groupId = gson.fromJson(dataPayload,ChatNotify::class.java).groupChatId
                    "SampleUser" + ": " + "Noi dung"
                    if (!groupId.isNullOrEmpty()){
                        val data = Bundle()
                        data.putLong("KEY_NOTIFICATION_CHAT",groupId.toInt().toLong())
                    }
                }else{
                    // Every non-chat body is parsed as PayloadData; the same object is mutated by
                    // the fetch helpers and then read by handlerFirebaseMessage and
                    // showNotification.
                    val pushData =  gson.fromJson(dataPayload,PayloadData::class.java)
                    // Posted before any detail is fetched, so screens refresh their counter even
                    // if the later fetch fails.
                    EventBus.getDefault().post(EventReloadNotificationNumber())
                    // Six statement actions go to getStatementDetail; every other string,
                    // including unknown ones, goes to getTaskDetail, which handlerFirebaseMessage
                    // later ignores when no branch matches.
                    when(pushData.action){
                        "ACCOUNTING_PAYMENT" ->getStatementDetail(pushData ,title ?: "")
                        "APPROVED_PROPOSAL" ->getStatementDetail(pushData ,title ?: "")
                        "APPROVED_PROPOSAL_RELATETO_CHK" -> getStatementDetail(pushData ,title ?: "")
                        "NEW_PROPOSAL_RELATETO" -> getStatementDetail(pushData ,title ?: "")
                        "NEW_PROPOSAL" -> getStatementDetail(pushData ,title ?: "")
                        "CHECKIN_PROPOSAL" -> getStatementDetail(pushData ,title ?: "")
                        else -> {
                            // getTaskDetail dereferences payload.task synchronously, so a payload
                            // with no task throws here, the catch below runs, and
                            // getNotificationNumber on the next lines is skipped as well.
                            getTaskDetail(pushData  ,title ?: "")

                        }
                    }
                    // Not chained to the detail request: both network calls are in flight at the
                    // same time, and the badge updates even when the detail request fails.
                    getNotificationNumber()
                }
            }

        } catch (e: Exception) {
            // Any exception ends handling for this message; there is no retry.
            e.printStackTrace()
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only logged; nothing in this class stores it or sends it to the server.
        logger.error("New FCM token received")
    }

    /**
     * Builds the extras a tapped notification will carry, keyed by action, then delegates display
     * to NotificationManagerBv. The code in startActivity is chosen by handlerFirebaseMessage and
     * passed through untouched.
     */
    private fun showNotification(pushData : PayloadData  ,title  : String,startActivity  :  Int) {
        logger.error("action firebase "+pushData.action)
        try {
            val data = Bundle()
            // These two keys are set for every action; actions with no branch below, such as
            // "delete_task" or "eviction_back_task", carry only these.
            data.putString("TASK", gson.toJson(pushData.taskBv))
            data.putString("ACTION_FIREBASE",pushData.action)
            when(pushData.action){
                "ACCOUNTING_PAYMENT"->{
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)
                }
                "APPROVED_PROPOSAL" ->{
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)
                }
                "APPROVED_PROPOSAL_RELATETO_CHK" ->
                {
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)
                }
                "NEW_PROPOSAL_RELATETO" -> {
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)}
                "NEW_PROPOSAL" -> {
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)}
                "CHECKIN_PROPOSAL" -> {
                    data.putBoolean("OPEN_BY_NOTITY",true)
                    data.putString("ID_TO_TRINH",pushData.detailToTrinh?.id)
                    data.putInt("ACTION_STATEMENT",1)

                }

                "edit_plan" ->{
                    // IS_CAN_VIEW_DETAIL falls back to false when taskBv or its flag is null.
                    data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                    data.putString("taskType", "ASSIGNED_TASK" )
                }
                "edit_task"->{
                    // For task actions the bundle carries either the child task JSON or a
                    // taskType, picked by AppUtils.isChildTask on the fetched task.
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                    }else{
                        data.putString("taskType", "ASSIGNED_TASK" )
                    }
                }
                "update_progress"->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putString("SPLIT_FOR_SOMEONE", "SPLIT_FOR_OTHER")
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }else{
                        // userId is -1 when no user is stored, and that value is what
                        // isAssignedByUser receives.
                        if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                            if (pushData.taskBv!!.taskType == "PERSONAL_TASK"){
                                data.putString("taskType", "PERSONAL_TASK" )
                            }else{
                                data.putString("taskType", "ASSIGNEE_TASK" )
                            }

                        }else{
                            data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                            data.putString("taskType", "ASSIGNED_TASK" )
                        }

                    }
                }
                "return_back_task"->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putString("SPLIT_FOR_SOMEONE", "SPLIT_FOR_OTHER")
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }else{
                        if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                            // Unlike "update_progress", a return of a task not assigned by the
                            // user adds no taskType and no IS_CAN_VIEW_DETAIL.
                            if (pushData.taskBv!!.taskType == "PERSONAL_TASK"){
                                data.putString("taskType", "PERSONAL_TASK" )
                            }else{
                                data.putString("taskType", "ASSIGNEE_TASK" )
                            }
                        }
                    }

                }

                "evaluate_progress"->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }
                    // Applied to child tasks too, so a child task here carries both CHILD_TASK_BV
                    // and a taskType, unlike "edit_task" where the two are exclusive.
                    data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                    data.putString("taskType", "ASSIGNED_TASK" )
                }
                "notify_change_executor"->{
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        if (pushData.taskBv!!.taskType == "PERSONAL_TASK"){
                            data.putString("taskType", "PERSONAL_TASK" )
                        }else{
                            data.putString("taskType", "ASSIGNEE_TASK" )
                        }

                    }
                }
                "assignee_task"->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                    }else{
                        data.putString("taskType", "ASSIGNED_TASK" )
                    }

                }

                "notify_new_executor"->{
                    data.putString("taskType", "ASSIGNED_TASK" )
                }

                "create_plan"->{
                    // The child check and the assignment check below are independent, so one task
                    // can receive CHILD_TASK_BV, SPLIT_FOR_SOMEONE and a taskType together.
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putString("SPLIT_FOR_SOMEONE", "SPLIT_FOR_OTHER")
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        data.putString("taskType", "ASSIGNEE_TASK" )
                    }else{
                        data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                        data.putString("taskType", "ASSIGNED_TASK" )
                    }

                }

                "UPDATE_PROGRESS_REPORT"->{

                    data.putBoolean("OPEN_BY_NOTITY", true)
                    data.putBoolean("isGroupTask", true)
                    data.putBoolean("OPEN_TAB_UPDATE_PROCESS", true)
                    // A non-null parentId marks the group task as personal; the flag is always
                    // written, true or false.
                    if (pushData.taskBv?.parentId!=null){
                        data.putBoolean("isGroupPersonalTask", true)

                    }else{
                        data.putBoolean("isGroupPersonalTask", false)

                    }
                }
                "deleted_all_plan" ->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        data.putString("taskType", "ASSIGNEE_TASK" )
                    }else{
                        data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                        data.putString("taskType", "ASSIGNED_TASK" )
                    }
                }


                "approve_plan" ->{
                    if (AppUtils.isChildTask(pushData.taskBv)){
                        data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
                        data.putBoolean("IS_FROM_FILTER_SPLIT" , false)
                    }

                    data.putBoolean("IS_CAN_VIEW_DETAIL",pushData.taskBv?.canViewDetail?:false)
                    data.putString("taskType", "ASSIGNED_TASK" )
                    // Requires both task and planId; if either is null the exception is caught
                    // below and no notification is shown for this push.
                    data.putInt("planId", pushData.task!!.planId!!)
                }

                "NEW_TASK_GROUP","NEW_JOIN_INVITE" ,
                "REMIND_TASK_GROUP","CHANGE_EXECUTOR",
                "EXECUTOR_UPDATE_TASK_GROUP_SEND_OTHER_EXE","EXECUTOR_UPDATE_TASK_GROUP",
                "NEW_TASK_GROUP_OFFICERS"->{
                    data.putBoolean("OPEN_BY_NOTITY", true)
                    data.putBoolean("isGroupTask", true)
                }

                "NEW_TASK_GROUP_COWORKERS" ->{
                    data.putBoolean("OPEN_BY_NOTITY", true)
                    data.putBoolean("isGroupTask", true)
                }
                "REJECT_ACTION" ->{
                    data.putBoolean("OPEN_BY_NOTITY", true)
                    data.putBoolean("isGroupTask", true)
                }

            }

            // The notification id is the task id, e.g. task 42 gives id 42; every push whose task
            // is null shares id 1.
            notificationManagerBv.customNotification(title,data ,startActivity,(pushData.task?.id)?.toInt()?:1,pushData.taskBv?.name)
        }catch (ex : Exception){
            ex.printStackTrace()
        }

    }



    /**
     * The sole login test in this class: a stored user object means signed in.
     */
    private val isLogin: Boolean
        get() = dataManager.user != null

    /**
     * Opens the detail screen directly rather than through a notification; its only caller is the
     * "edit_task" branch, when the plan requirement of the open task has changed.
     */
    private fun startDetailActivity(pushData : PayloadData ) {
        try{
            val data = Bundle()
            data.putString("TASK", gson.toJson(pushData.taskBv))
            if (AppUtils.isChildTask(pushData.taskBv)){
                data.putString("CHILD_TASK_BV", gson.toJson(pushData.taskBv))
            }else{
                // In the non-child branch a null taskBv throws, the catch below swallows it and no
                // screen opens.
                if (pushData.taskBv!!.taskType== "PERSONAL_TASK"){
                    data.putString("taskType", "PERSONAL_TASK")
                }else{
                    // Any non-personal task, including ones assigned to the user, opens as
                    // ASSIGNED_TASK here.
                    data.putString("taskType", "ASSIGNED_TASK")
                }
            }
            startActivity(this, DetailTaskActivity::class.java, data)

        }catch (ex : java.lang.Exception){
            ex.printStackTrace()
        }
    }

    /**
     * True only when the recorded screen is "DETAIL_ACTIVITY", it has a bundle, and the task
     * parsed from that bundle's "TASK" JSON has the same id as the pushed task. An empty "TASK"
     * string parses to null and the id access throws; a null pushData.task throws too; both are
     * caught and give false.
     */
    private fun isCurrentTask(pushData : PayloadData): Boolean {
        return try{
            currActivity?.currentActivity == "DETAIL_ACTIVITY" && currActivity?.bundle!=null && gson.fromJson(
                currActivity?.bundle!!
                    .getString("TASK", ""), TaskBv::class.java
            ).id == pushData.task!!.id
        }catch (ex : java.lang.Exception){
            ex.printStackTrace()
            false
        }
    }

    /**
     * Fetches the full task for the pushed id and only then runs handlerFirebaseMessage, so every
     * task branch works on server data rather than the slimmer push payload.
     */
    private fun getTaskDetail(payload : PayloadData , title : String){
        // A local container, not a field: its only references are the callbacks, which dispose it
        // once the request finishes.
        val compositeDisposable = CompositeDisposable()
        // The request runs on the IO scheduler and its callbacks on the main scheduler, so
        // handlerFirebaseMessage and the events it posts execute on the main thread.
        compositeDisposable.add(dataManager.getTaskDetail(payload.task!!.id).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                val taskBv = gson.fromJson(it,TaskBv::class.java)
                // Overwrites whatever taskBv the push carried; showNotification, isChildTask and
                // isAssignedByUser all read this fetched copy.
                payload.taskBv = taskBv
                handlerFirebaseMessage(payload ,title)
                compositeDisposable.dispose()
            },MyFirebaseMessagingServiceGetTaskDetailClosure2(compositeDisposable)))
    }

    /**
     * Does nothing when the payload or its task is null, so no notification appears for such a
     * statement push. Otherwise the task id, converted to a string, is the statement id sent to
     * the server.
     */
    private fun getStatementDetail(pushData : PayloadData? ,title : String){
        val compositeDisposable = CompositeDisposable()
        if (pushData!=null && pushData.task!=null){
            val idToTrinh = pushData.task!!.id.toString()
            // proposalType selects the endpoint; the same test reappears in handlerFirebaseMessage
            // to pick code 3 or 2.
            when (pushData.task!!.proposalType){
                StatementType.DE_XUAT_THANH_TOAN.type->{
                    compositeDisposable.add(dataManager.getDetailPaymentProposal(idToTrinh).compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe({

                            // Only status 1 leads to a notification; any other status just logs
                            // the server message and the push ends silently.
                            if (it.status==1){
                                val contentType = MyFirebaseMessagingServiceGetStatementDetailInlinedLetLambda1x1().type
                                // The untyped response data is written back to JSON and read again
                                // with the Content type token, giving a typed object without a
                                // dedicated response class.
                                val data = gson.fromJson<Content>(gson.toJson(it.data), contentType)
                                pushData.detailToTrinh= data
                                handlerFirebaseMessage(pushData ,title)
                            }else{
                                logger.error("===> Error get detail statement push : "+it.message)
                            }
                            // Disposed on success and on non-1 status alike, and again in the
                            // error callback, so each request cleans up exactly once.
                            compositeDisposable.dispose()
                        },{throwable ->
                            throwable.printStackTrace()
                            compositeDisposable.dispose()
                        }))
                }else->{
                // Every proposalType other than the one matched above, including null, uses this
                // endpoint.
                compositeDisposable.add(dataManager.getDetailStatement(idToTrinh).compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({

                        if (it.status==1){
                            val contentType = MyFirebaseMessagingServiceGetStatementDetailInlinedLetLambda3x1().type
                            val data = gson.fromJson<Content>(gson.toJson(it.data), contentType)
                            pushData.detailToTrinh= data
                            handlerFirebaseMessage(pushData ,title)
                        }else{
                            logger.error("===> Error get detail statement push : "+it.message)
                        }
                        compositeDisposable.dispose()
                    },{throwable ->
                        throwable.printStackTrace()
                        compositeDisposable.dispose()
                    }))
            }

            }
        }
    }

    /**
     * Fetches the unread count and mirrors it on the launcher icon badge when the device supports
     * badges.
     */
    private fun getNotificationNumber(){
        val compositeDisposable = CompositeDisposable()
        // The only caller sits inside the isLogin check, so the user is non-null on that path at
        // the time of the call.
        compositeDisposable.add(dataManager.getNotificationCount(dataManager.user!!.id).compose(schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                if(it.status == 1){
                    if (isBadgeCounterSupported) {
                        // The cast assumes the count arrives as a Double; toInt drops any
                        // fraction, e.g. 7.0 becomes 7.
                        ShortcutBadger.applyCount(applicationContext,(it.data as Double).toInt())
                    }
                }
                compositeDisposable.dispose()
            },MyFirebaseMessagingServiceGetNotificationNumberClosure2(compositeDisposable)))
    }


    /**
     * Samsung devices on API 26 or later always get false, so their badge is never set here; e.g.
     * Samsung on API 25 still asks ShortcutBadger, as does any other maker on any API.
     */
    private val isBadgeCounterSupported: Boolean
        get() {



            return if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {

                ShortcutBadger.isBadgeCounterSupported(this)

            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ShortcutBadger.isBadgeCounterSupported(this)
                } else {
                    false
                }
                //Badges are disabled on Samsung devices running Android 8 or later.
            }
        }

    @get:JvmName("getLoggedInUserId")
    private val userId: Int
        get() = dataManager.user?.id ?: -1

    /**
     * Called on the main scheduler after a detail fetch. Each task action usually posts
     * list-reload events first and then checks isCurrentTask: when the pushed task is open it
     * posts live events and passes code -1 or 0, otherwise code 1. Statement actions map to fixed
     * codes 4, 6, 3 or 2. An action string with no branch produces no event and no notification.
     */
    private fun handlerFirebaseMessage(pushData : PayloadData? , title : String){
        if (pushData == null) return
        when(pushData.action)
        {
            "ACCOUNTING_PAYMENT" ->
                showNotification(pushData,title,4)

            "edit_plan" ->{
                // The list reload is posted whether or not the task is open; the open-task events
                // follow only on a match.
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                if (isCurrentTask(pushData)) {
                    postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                    postSticky(EventReloadPLanTaskFirebase(false))
                    postSticky(EventReloadTaskProgressFirebase(false))
                    showNotification(pushData,title,-1)

                } else {
                    showNotification(pushData,title,1)
                }
            }
            "edit_task" ->{
                // Here the open screen is checked by hand instead of through isCurrentTask,
                // because the plan flag and name of the open task are compared too.
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                if (currActivity!=null){
                    when(currActivity!!.currentActivity){
                        "DETAIL_ACTIVITY"->{
                            logger.error("curr: detail activity")
                            if (currActivity!!.bundle!=null){
                                val taskBv : TaskBv? = gson.fromJson(currActivity!!.bundle!!
                                    .getString("TASK", ""), TaskBv::class.java)
                                // Here the id of the task in the visible detail screen's bundle is
                                // compared with the pushed task's id. An empty "TASK" string makes
                                // `taskBv` null, which is treated as a different task.
                                if (taskBv == null || taskBv.id != pushData.task!!.id) {
                                    showNotification(pushData,title,1)
                                } else {
                                    showNotification(pushData,title,-1)
                                    // Same needPlan on both sides refreshes the open screen in
                                    // place, with an extra progress reload when the name changed;
                                    // e.g. the open task has needPlan false and the push says
                                    // true, so the detail screen is started again with fresh
                                    // extras.
                                    if (pushData.task!!.needPlan == taskBv.needPlan) {
                                        postNormal(EventReloadDetailFromService(true))
                                        if (pushData.task!!.name!= taskBv.name) {
                                            postNormal(EventReloadTaskProgressFirebase(false))
                                        }
                                    } else {
                                        startDetailActivity(pushData)
                                    }
                                }
                            }else{
                                showNotification(pushData,title,1)

                            }
                        }
                        else->{
                            logger.error("curr: detail activity")
                            showNotification(pushData,title,1)

                        }
                    }

                }else{
                    showNotification(pushData,title,1)
                }

            }

            "update_progress" ->
                if (AppUtils.isChildTask(pushData.taskBv)) {
                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadTaskProgressFirebase(true))
                        showNotification(pushData,title,0)

                    } else {
                        showNotification(pushData,title,1)
                    }
                    postSticky(EventReloadChildTaskFromService(true ,pushData ))
                }else{
                    // The list to reload depends on who assigned the task and, for the user's own
                    // tasks, whether it is personal.
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        if (pushData.taskBv!!.taskType == "PERSONAL_TASK"){
                            postSticky(EventReloadTaskFromService("PERSONAL_TASK" , true ,pushData))
                        }else{
                            postSticky(EventReloadTaskFromService("ASSIGNEE_TASK" , true ,pushData))
                        }
                    }else{
                        postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                    }
                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadTaskProgressFirebase(true))
                        showNotification(pushData,title,-1)

                    } else {
                        showNotification(pushData,title,1)

                    }
                }

            "return_back_task" ->{
                if (AppUtils.isChildTask(pushData.taskBv)) {
                    // A child task assigned by someone else skips the current-task check: it
                    // always posts the action event and shows code 0.
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)) {
                        if (isCurrentTask(pushData)) {
                            postNormal(EventReloadDetailFromService(true))
                            showNotification(pushData,title,0)
                        } else {
                            showNotification(pushData,title,1)
                        }
                        postSticky(EventReloadChildTaskFromService(true ,pushData ))
                    } else {
                        postSticky(EventReloadChildTaskFromService(true ,pushData ))
                        postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                        showNotification(pushData,title,0)

                    }
                }else{
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        // Personal tasks assigned by the user get no list reload; only
                        // non-personal ones do.
                        if (pushData.taskBv!!.taskType != "PERSONAL_TASK"){
                            postSticky(EventReloadTaskFromService("ASSIGNEE_TASK" , true ,pushData))

                        }
                        if (isCurrentTask(pushData)) {
                            postNormal(EventReloadDetailFromService(true))
                            showNotification(pushData,title,0)
                        } else {
                            showNotification(pushData,title,1)
                        }
                    }else{
                        postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                        postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                        showNotification(pushData,title,0)
                    }


                }

            }

            "evaluate_progress" ->{
                // The list reload is posted before the open-task check, as in "edit_plan".
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                    if (isCurrentTask(pushData)) {
                        postSticky(EventReloadTaskProgressFirebase(false ,true ))
                        postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                        showNotification(pushData,title,-1)
                    } else {
                        showNotification(pushData,title,1)
                    }
            }

            "notify_change_executor" ->{
                // No list reload is posted for this action; only an open detail screen showing the
                // task is refreshed.
                if (isCurrentTask(pushData)) {
                    postNormal(EventReloadDetailFromService(true))
                    showNotification(pushData,title,-1)
                } else {
                    showNotification(pushData,title,1)
                }
            }

            "CHECKIN_PROPOSAL" ->
                showNotification(pushData,title,6)

            "delete_plan" ->{
                // Only tasks assigned by the user trigger a list reload here; other tasks get
                // none, unlike "create_plan".
                if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                    postSticky(EventReloadTaskFromService("ASSIGNEE_TASK" , true ,pushData))
                }
                if (isCurrentTask(pushData)) {
                    postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                    postSticky(EventReloadPLanTaskFirebase(false))
                    postSticky(EventReloadTaskProgressFirebase(false))
                    showNotification(pushData,title,-1)
                } else {
                    showNotification(pushData,title,1)
                }
            }
            "delete_task" ->{
                // No current-task check: the action event and code 0 are used whether or not the
                // task is open.
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                showNotification(pushData,title,0)
            }

            //receive assignee_task
            "assignee_task" ->{
                // Always treated as a task received from someone else: ASSIGNED_TASK list reload
                // and code 1.
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                showNotification(pushData,title,1)
            }
            //notification_old_executor
            "notify_old_executor"->{
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                showNotification(pushData,title,0)
            }
            //notification_new_executor
            "notify_new_executor" ->{
                // Posts the action event before the list reload, the reverse of
                // "notify_old_executor" above.
                postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                showNotification(pushData,title,1)
            }

            //create_plan receive
            "create_plan" ->{
                // Child tasks reload the child list; other tasks reload the ASSIGNEE or ASSIGNED
                // list by assignment, and both paths then run the same open-task check.
                if (AppUtils.isChildTask(pushData.taskBv)) {
                    postSticky(EventReloadChildTaskFromService(true ,pushData ))
                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadPLanTaskFirebase(false))
                        postSticky(EventReloadTaskProgressFirebase(false))
                        showNotification(pushData,title,-1)
                    } else {
                        showNotification(pushData,title,1)
                    }

                }else
                {
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        postSticky(EventReloadTaskFromService("ASSIGNEE_TASK" , true ,pushData))
                    }else{
                        postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                    }

                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadPLanTaskFirebase(false))
                        postSticky(EventReloadTaskProgressFirebase(false))
                        showNotification(pushData,title,-1)
                    } else {
                        showNotification(pushData,title,1)
                    }
                }
            }

            "deleted_all_plan" ->{
                // Same structure as "create_plan": child-list or assignment-based reload, then the
                // open-task check.
                if (AppUtils.isChildTask(pushData.taskBv)) {
                    postSticky(EventReloadChildTaskFromService(true ,pushData ))
                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadPLanTaskFirebase(false))
                        postSticky(EventReloadTaskProgressFirebase(false))
                        showNotification(pushData,title,-1)
                    } else {
                        showNotification(pushData,title,1)
                    }

                }else{
                    if (AppUtils.isAssignedByUser(pushData.taskBv,userId)){
                        postSticky(EventReloadTaskFromService("ASSIGNEE_TASK" , true ,pushData))
                    }else{
                        postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                    }
                    if (isCurrentTask(pushData)) {
                        postNormal(EventActionFromFirebase(pushData.action ,pushData ))
                        postSticky(EventReloadPLanTaskFirebase(false))
                        postSticky(EventReloadTaskProgressFirebase(false))
                        showNotification(pushData,title,-1)
                    } else {
                        showNotification(pushData,title,1)
                    }
                }

            }


            "approve_plan" ->{
                // Child tasks reload the child list, others the ASSIGNED list; the plan reload
                // event passes true here, where the plan branches above pass false.
                if (AppUtils.isChildTask(pushData.taskBv)) {
                    postSticky(EventReloadChildTaskFromService(true ,pushData ))
                }else{
                    postSticky(EventReloadTaskFromService("ASSIGNED_TASK" ,true,pushData ))
                }
                if (isCurrentTask(pushData)) {
                    postSticky(EventReloadPLanTaskFirebase(true))
                    postSticky(EventReloadTaskProgressFirebase(false))
                    postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                    showNotification(pushData,title,-1)

                } else {
                    showNotification(pushData,title,1)
                }

            }
            "eviction_back_task" ->{
                // Like "notify_old_executor", always code 0 with no open-task check.
                postSticky(EventActionFromFirebase(pushData.action ,pushData ))
                postSticky(EventReloadTaskFromService("ASSIGNED_TASK" , true ,pushData))
                showNotification(pushData,title,0)
            }
            //group task
            "NEW_TASK_GROUP","NEW_JOIN_INVITE" ,
            "REMIND_TASK_GROUP","CHANGE_EXECUTOR",
            "EXECUTOR_UPDATE_TASK_GROUP_SEND_OTHER_EXE",
            "UPDATE_PROGRESS_REPORT","EXECUTOR_UPDATE_TASK_GROUP",
            "NEW_TASK_GROUP_OFFICERS","REJECT_ACTION" ,"NEW_TASK_GROUP_COWORKERS" ->
                showNotification(pushData,title,1)

            "APPROVED_PROPOSAL" ,"APPROVED_PROPOSAL_RELATETO_CHK" ,
            "NEW_PROPOSAL_RELATETO" , "NEW_PROPOSAL"->{

                // Uses the same proposalType test as getStatementDetail: the matching type gives
                // code 3, all others code 2.
                if (pushData.task?.proposalType==StatementType.DE_XUAT_THANH_TOAN.type){
                    showNotification(pushData,title,3)
                }else{

                    showNotification(pushData,title,2)
                }
            }
        }
    }

}
