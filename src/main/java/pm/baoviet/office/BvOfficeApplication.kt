/*
 * Sets the process up once in onCreate and exposes itself through the static instance, so code
 * without a Context can reach the shared fields. Order matters: Koin must start before
 * CalligraphyConfig is resolved from it. ViewPump is configured here, before any activity exists
 * to wrap its context. initSocket and isServiceRunning serve the chat socket service.
 */
package pm.baoviet.office

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.androidnetworking.AndroidNetworking
import com.google.firebase.FirebaseApp
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.startKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.data.model.CurrentActivity
import pm.baoviet.office.di.bvModule
import pm.baoviet.office.service.SocketService

/**
 * The application: starts Koin with bvModule, the networking client, the fonts (ViewPump with
 * the CalligraphyConfig from Koin) and the emoji provider, and holds what screens and services
 * share: the screen that is open (currActivity) and the chat room on screen (currentRoomChatId).
 */
class BvOfficeApplication : Application() {

    var currActivity: CurrentActivity? = null

    var currentRoomChatId: Int? = null

    /**
     * Renamed on the JVM because the property's own setter already compiles to
     * setCurrentRoomChatId(Integer).
     */
    @JvmName("setCurrentRoomChatIdOf")
    fun setCurrentRoomChatId(id: Int?) {
        currentRoomChatId = id
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so everything started below can already use instance.
        instance = this
        FirebaseApp.initializeApp(this)
        startKoin(this, bvModule)
        AndroidNetworking.initialize(this)
        val calligraphyConfig = getKoin().instanceRegistry.resolve<CalligraphyConfig>(
            InstanceRequest("", CalligraphyConfig::class, null, emptyParameterDefinition()))
        // Applies to the whole process, but acts only in contexts wrapped by
        // ViewPumpContextWrapper, as BaseActivity wraps its own.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(calligraphyConfig)).build())
        EmojiManager.install(GoogleEmojiProvider())
    }

    /**
     * Binds the chat socket service for the signed-in user; a bound service is reused.
     */
    fun initSocket(userId: Int) {
        // Both callbacks are empty, so the application keeps no reference to the binder.
        SocketService.startService(object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, userId.toLong())
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE sets no practical limit; on newer Android versions the list holds only
        // this app's own services.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    companion object {
        /**
         * Java reads it as instance(). The setter is private, so only onCreate assigns it, and
         * reading it before then throws UninitializedPropertyAccessException.
         */
        @get:JvmName("instance")
        lateinit var instance: BvOfficeApplication
            private set

        @JvmStatic
        fun getInstance(): BvOfficeApplication = instance

        @JvmStatic
        fun getBvOfficeApplication(): BvOfficeApplication = instance
    }
}
