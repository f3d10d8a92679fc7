/*
 * Runs the app under Robolectric the way a person would, one activity controller per screen, kept
 * in the order the screens opened. launch registers the image loaders and the socket service's
 * binder, then opens the launcher activity; open moves each new screen through the lifecycle and
 * pauses and stops the screen it covers. until polls a condition while idling and following any
 * activity the app starts, and type, press and pressText look up their views in window(), which
 * prefers a showing dialog. send reaches the portal directly over HTTP, and stop tears the screens
 * down newest first before stopping the portal.
 */
package pm.baoviet.office

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.internal.PortalUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pm.baoviet.office.service.SocketService
import portal.PortalServer
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Drives the app as a person would, from its launcher activity, against the portal stand-in:
 * follows the activities that the app starts, types into fields and presses views by id name.
 * Network answers arrive on Rx's io threads and are posted to the main looper, which this idles.
 */
class AppDriver {
    /**
     * The portal starts as soon as the driver is constructed, before any screen opens.
     */
    val portal: PortalServer = PortalServer().start().usePortalUrl()
    val screens = mutableListOf<Activity>()
    /**
     * Throws while screens is empty, so launch or open must come before anything that reads
     * current.
     */
    val current: Activity get() = screens.last()
    /**
     * Built but not created: idle creates it the first time the app is seen binding.
     */
    private val socket = Robolectric.buildService(SocketService::class.java)
    private var socketCreated = false
    /**
     * Kept index for index with screens; rotate replaces the activity but keeps its controller.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Opens the manifest's launcher activity. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // the system's part: the image library's provider, which hands it the app's context
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // the device's network: the image libraries' requests to the app's hosts go where the
        // networking stand-in sends the app's own (a Picasso set up by an earlier test does so already)
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            // Each registry build gets a new loader that wraps Glide's HTTP loader.
            override fun build(factory: MultiModelLoaderFactory) = PortalGlideUrlLoader()
            override fun teardown() {}
        })
        // Requests without a uri pass through unchanged; the rest get their URI passed through
        // PortalUrl.rewrite.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).requestTransformer { r ->
            r.uri?.let { r.buildUpon().setUri(Uri.parse(PortalUrl.rewrite(it.toString()))).build() } ?: r }.build()) }
        // the system's part in bindService: the app's socket service hands out its binder and is
        // created when the app first binds it (see idle)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SocketService::class.java), socket.get().onBind(Intent(app, SocketService::class.java)))
        // Throws if the manifest declares no launcher activity.
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Glide's own HTTP loader, on the URL that the networking stand-in makes of the app's. */
    private class PortalGlideUrlLoader(private val http: HttpGlideUrlLoader = HttpGlideUrlLoader()) : ModelLoader<GlideUrl, InputStream> by http {
        /**
         * Only the URL is changed; every other ModelLoader call goes straight to the delegated
         * HTTP loader.
         */
        override fun buildLoadData(url: GlideUrl, width: Int, height: Int, options: Options) =
            http.buildLoadData(GlideUrl(PortalUrl.rewrite(url.toStringUrl())), width, height, options)
    }

    fun open(intent: Intent): Activity {
        // Needs an explicit intent; the class is loaded by its name.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // as on a device: the covered screen pauses, the new one starts (what it posts while starting
        // runs before its window is attached), then the covered one stops
        val covered = controllers.lastOrNull()
        // A pause that fails must not keep the new screen from opening.
        covered?.let { runCatching { it.pause() } }
        val controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume()
        screens += controller.get()
        controllers += controller
        idle()
        // The screen is made visible only after its posted work has run.
        controller.visible().topActivityResumed(true)
        covered?.let { runCatching { it.stop() } }
        idle()
        return current
    }

    /** Turns the device: the current screen is made again from the state that it saved. */
    fun rotate(): Activity {
        controllers.last().recreate()
        // recreate makes a new activity instance, so the entry in screens has to be replaced to
        // keep current pointing at it.
        screens[screens.lastIndex] = controllers.last().get()
        idle()
        return current
    }

    /** Turns the open picker's wheel [name] to its [row], as a finger does. */
    fun turn(name: String, row: String) {
        val wheel = view(name) as com.aigestudio.wheelpicker.WheelPicker
        // If row is not in the wheel's data, indexOf gives -1.
        wheel.setSelectedItemPosition(wheel.data.indexOf(row), false)
        // The app's listener is called directly with the row and the position the wheel now holds.
        wheel.onItemSelectedListener?.onItemSelected(wheel, row, wheel.currentItemPosition)
    }

    /** Lets the main looper and the app's background work run for the given time. */
    fun idle(millis: Long = 0) {
        // Happens once, on the first idle after the app binds; the binder that launch handed out
        // came from this same service.
        if (!socketCreated && shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isNotEmpty()) {
            socketCreated = true
            socket.create()
        }
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        // Runs at least one pass, even for 0 ms: each pass moves the main looper 50 ms ahead and
        // then sleeps 10 ms of real time, so that background threads can post their results.
        do {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits up to [millis] for [done], then opens the activity that the app started, if any. */
    fun until(millis: Long = 5000, done: () -> Boolean): Boolean {
        // Checks done between 50 ms idles and follows any started activity each round; after the
        // deadline it reports done once more, so a condition that turned true in the last round
        // still counts.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            idle(50)
            follow()
        }
        return done()
    }

    /** Opens the next activity that the current one (or the application) started. */
    fun follow(): Activity? {
        // nextStartedActivity consumes the intent it returns, so each started activity is opened
        // only once.
        val intent = shadowOf(current).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // Implicit intents have no class to build, so they are dropped.
        if (intent.component == null) return null
        return open(intent)
    }

    /** From the start, types the account into the login screen and presses its button. */
    fun enterAccount(account: String) {
        launch()
        // On failure the message is the screen's name with its visible texts.
        check(until(3000) { current.javaClass.simpleName == "LoginActivity" }) { screen() }
        type("edt_user_name", account)
        press("btn_continue")
    }

    /** From the start, types the account and the password into the login screens and presses their buttons. */
    fun signIn(account: String, password: String) {
        enterAccount(account)
        check(until { view("edt_password") != null }) { screen() + " " + toast() }
        type("edt_password", password)
        press("btn_login")
    }

    /** Signs a seeded user in from the start; returns the main screen that the login opens. */
    fun signedIn(account: String, password: String): Activity {
        signIn(account, password)
        // Gets a longer wait, since the login has to reach the portal before the main screen
        // opens.
        check(until(8000) { current.javaClass.simpleName == "MainActivity" }) { screen() + " " + toast() }
        return current
    }

    fun view(idName: String, root: View = window()): View? {
        // The name is resolved in the current activity's package; the default root comes from
        // window(), which may wait up to 5 s for a progress dialog.
        val id = current.resources.getIdentifier(idName, "id", current.packageName)
        return root.findViewById(id)
    }

    fun type(idName: String, text: String) {
        // Checks once without idling, then waits up to until's default of 5 s for the field to
        // appear.
        check(view(idName) != null || until { view(idName) != null }) { "no $idName on " + screen() }
        (view(idName) as EditText).setText(text)
        idle()
    }

    /** Presses the view [idName], once it shows (a loading dialog may cover the screen a moment). */
    fun press(idName: String) {
        check(view(idName) != null || until { view(idName) != null }) { "no $idName on " + screen() }
        view(idName)!!.performClick()
        idle()
    }

    /** What [login] does elsewhere (another device): signs in to the portal, then sends [body] by [method] under that session. */
    fun send(login: String, password: String, method: String, path: String, body: String? = null): JsonElement {
        // HttpURLConnection throws from inputStream on a status of 400 or more, so a refused call
        // ends the test with an IOException.
        fun call(m: String, p: String, b: String?, token: String?): String {
            val c = URL(portal.url() + p).openConnection() as HttpURLConnection
            c.requestMethod = m
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            if (b != null) { c.doOutput = true; c.outputStream.use { it.write(b.toByteArray()) } }
            return c.inputStream.bufferedReader().readText()
        }
        // The session token is read from the id_token field of the authenticate answer.
        val token = JsonParser.parseString(call("POST", "/api/authenticate", "{\"username\":\"$login\",\"password\":\"$password\"}", null))
            .asJsonObject["id_token"].asString
        return JsonParser.parseString(call(method, path, body, token))
    }

    /** Presses the row whose text is [text] (a drawer or list row), by its nearest clickable parent. */
    fun pressText(text: String, root: View = window()) {
        // Depth first, children in order, so the first matching text in layout order wins.
        fun find(v: View): View? {
            if (v is TextView && v.text?.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: error("no \"$text\" on " + screen())
        // Climbs to the nearest clickable ancestor; if there is none, v ends as null and the !!
        // below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** The first fragment of [cls] shown in the current activity, nested ones included. */
    fun <T : Fragment> fragment(cls: Class<T>, fm: FragmentManager = (current as FragmentActivity).supportFragmentManager): T? {
        // Depth first: a fragment is checked before the fragments nested in it.
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return cls.cast(f)
            fragment(cls, f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** [list] laid out [height] pixels tall where it stands, so that its rows down to there exist to be read or pressed. */
    fun laidOut(list: RecyclerView, height: Int = 2000): RecyclerView {
        // Both specs are 0, meaning UNSPECIFIED; the layout then fixes the list at 1000 pixels
        // wide and height pixels tall from its current top-left corner.
        list.measure(0, 0)
        list.layout(list.left, list.top, list.left + 1000, list.top + height)
        return list
    }

    /** The buttons that [v] shows, in the order a person reads them. */
    fun buttons(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else if (v is android.widget.Button && v.isShown) listOf(v) else emptyList()

    /**
     * The window that a person sees: a dialog on top, else the current activity. The app's blocking
     * progress dialog (a spinner alone) is waited out first, up to 5 s, as a person waits for it.
     */
    fun window(): View {
        val end = System.currentTimeMillis() + 5000
        var dialog: Dialog? = ShadowDialog.getLatestDialog()
        // Waits only while the latest dialog is showing and its content holds nothing but a
        // ProgressBar; any other dialog is returned at once.
        while (dialog != null && dialog.isShowing && (dialog.findViewById<View>(android.R.id.content) as ViewGroup).let {
                it.childCount == 1 && it.getChildAt(0) is ProgressBar } && System.currentTimeMillis() < end) {
            idle(50)
            dialog = ShadowDialog.getLatestDialog()
        }
        // A dialog that was dismissed falls back to the activity's own window.
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else current.window.decorView
    }

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The screen's name and the texts a person sees on it. */
    fun screen(): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view is skipped along with everything inside it.
            if (!v.isShown) return
            if (v is EditText) {
                // Fields show as their text in brackets, or as their hint when they are empty.
                texts += "[" + (v.text?.toString().orEmpty().ifEmpty { v.hint?.toString().orEmpty() }) + "]"
            } else if (v is TextView && !v.text.isNullOrBlank()) {
                texts += v.text.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window())
        return current.javaClass.simpleName + ": " + texts.joinToString(" | ")
    }

    /** As when the app goes: its screens are destroyed (and what they registered, EventBus included), then the portal stops. */
    fun stop() {
        // Newest screen first; each lifecycle step is wrapped on its own, so one failure does not
        // keep the other steps or screens from being torn down.
        for (c in controllers.asReversed()) {
            runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() }
        }
        portal.stop()
    }
}
