/*
 * Posts one app notification whose tap opens a screen chosen by an integer code, then briefly
 * wakes the screen if it is off. customNotification stores the system NotificationManager in the
 * shared field and creates the channel on Android O and later. It then builds the notification,
 * attaches a one-shot PendingIntent that carries the caller's bundle, and posts it under notiId.
 * Because create reads that same field, it works only after customNotification has run at least
 * once.
 */
package pm.baoviet.office.utils

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import com.utils.LogUtil
import pm.baoviet.office.R
import pm.baoviet.office.ui.noti.NotiActivity
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.destination.DestinationActivity
import pm.baoviet.office.ui.statement.detail.DetailStatement2Activity
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity

class NotificationManagerBv(private val context: Context) {

    /**
     * Stays null until customNotification assigns the system service, so calling create before
     * that throws on the !!.
     */
    var notificationManager: NotificationManager? = null

    fun create(adminChannel: NotificationChannel) {
        notificationManager!!.createNotificationChannel(adminChannel)
    }

    /**
     * Registers a channel under id, named after the app, with default importance and badges shown.
     * Below Android O it does nothing because channels do not exist there. The platform accepts
     * repeat registration of an existing id, so running this for every notification raises no
     * error.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.setShowBadge(true)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    /*
    * @param title
    * @param bundle
    * @param startActivity để trong payload của api chưa mục action tương ứng với thao tác dẫn đến các screen tương ứng
    * startActivity = 3 -> trang thanh toán
    * startActivity = 4 -> trang chi tiết bảng kê
    * */
    fun customNotification(title: String?, bundle: Bundle?, startActivity: Int, notiId: Int, header: String?) {
        // Assigned on every call, so the channel helper and notify below have a manager even for
        // the first notification.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notiChannelId = context.getString(R.string.notification_channel_id)
        createNotificationChannel(notiChannelId)

        //sound noti
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The "1" given here is replaced by setChannelId on the next line, so the notification
        // goes to the resource-named channel created above.
        val notificationBuilder = NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(notiChannelId)
                .setContentTitle(header)
                .setContentText(HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)).setPriority(5)
                .setDefaults(-1)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setSound(defaultSoundUri)
                .setVibrate(longArrayOf(0, 100, 200, 300))
                .setShowWhen(true)
                .setNumber(90)
                .setStyle(NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true)

        var intent: Intent? = null
        // 0 opens NotiActivity, 1 DetailTaskActivity, 2 CreateStatementActivity, 3
        // PaymentActivity, 4 DetailStatement2Activity and 6 DestinationActivity. Any other value,
        // such as 5, leaves intent null, so the notification is posted with no tap target.
        when (startActivity) {
            0 -> intent = Intent(context, NotiActivity::class.java)
            1 -> intent = Intent(context, DetailTaskActivity::class.java)
            2 -> intent = Intent(context, CreateStatementActivity::class.java)
            3 -> intent = Intent(context, PaymentActivity::class.java)
            4 -> intent = Intent(context, DetailStatement2Activity::class.java)
            6 -> intent = Intent(context, DestinationActivity::class.java)
        }
        if (intent != null) {
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK makes the chosen screen replace the app's existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // bundle must be non-null whenever a screen was chosen, or the !! throws before
            // anything is posted.
            intent.putExtras(bundle!!)
            // notiId doubles as the request code, so different ids get separate PendingIntents
            // with their own extras. FLAG_ONE_SHOT lets each one fire only once.
            val pendingIntent = PendingIntent.getActivity(context,
                    notiId, intent, PendingIntent.FLAG_ONE_SHOT)
            notificationBuilder.setContentIntent(pendingIntent)
        }
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        notificationManager?.notify(notiId, notificationBuilder.build())
        val pm: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20; older devices fall back to isScreenOn.
        val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            pm.isInteractive
        } else {
            pm.isScreenOn
        }
        if (!isScreenOn) {
            LogUtil.error("offf")
            // With the screen off, ACQUIRE_CAUSES_WAKEUP turns it on. Each lock is given a 2000 ms
            // timeout, so both release themselves after two seconds.
            val wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                or PowerManager.ACQUIRE_CAUSES_WAKEUP
                or PowerManager.ON_AFTER_RELEASE, "MH24_SCREENLOCK")
            wl.acquire(2000)
            val wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MH24_SCREENLOCK")
            wl_cpu.acquire(2000)
        } else {
            LogUtil.error("on")
        }
    }
}
