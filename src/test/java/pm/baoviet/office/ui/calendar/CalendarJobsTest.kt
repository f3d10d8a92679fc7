package pm.baoviet.office.ui.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.calendar_home.calendar.CalendarFragment
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 16: the personal calendar by day, week and schedule, from the start. */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    private val app = AppDriver()
    private val meeting = "Họp giao ban tuần"

    @After
    fun stop() = app.stop()

    /** Another client of the portal: signs [login] in and sends a request as that user. */
    private fun call(login: String, password: String, method: String, path: String, body: JsonObject? = null): JsonObject {
        fun send(m: String, p: String, b: String?, token: String?): String {
            val c = URL(app.portal.url() + p).openConnection() as HttpURLConnection
            c.requestMethod = m
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            if (b != null) { c.doOutput = true; c.outputStream.use { it.write(b.toByteArray()) } }
            return c.inputStream.bufferedReader().readText()
        }
        val token = JsonParser.parseString(send("POST", "/api/authenticate", "{\"username\":\"$login\",\"password\":\"$password\"}", null))
            .asJsonObject["id_token"].asString
        return JsonParser.parseString(send(method, path, body?.toString(), token)).asJsonObject
    }

    /** binh.tran invites cuong.le (user 3) to a meeting today from 09:00 to 10:00. */
    private fun seedMeeting() {
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        call("binh.tran", "Matkhau@2", "POST", "/api/tasksNew/group/saveV1", JsonParser.parseString(
            "{\"name\":\"$meeting\",\"taskCatalogId\":3,\"executors\":[3],\"address\":\"Phòng họp 1\"," +
                "\"startDate\":\"${day}T09:00:00.000Z\",\"finishDate\":\"${day}T10:00:00.000Z\"}").asJsonObject)
    }

    private fun find(cls: Class<out Fragment>, fm: FragmentManager = (app.current as FragmentActivity).supportFragmentManager): Fragment? {
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return f
            find(cls, f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Signs cuong.le in and opens the calendar tab of the main screen. */
    private fun openCalendar(): CalendarFragment {
        seedMeeting()
        app.signedIn("cuong.le", "Matkhau@3")
        app.until { app.view("tabLayout") != null }
        val tabs = app.view("tabLayout") as TabLayout
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        app.idle(300)
        assertTrue(app.screen(), app.until { find(CalendarFragment::class.java)?.isResumed == true })
        return find(CalendarFragment::class.java) as CalendarFragment
    }

    /** Picks a view from the calendar's menu (the menu button's view model call, which the layout leaves unbound). */
    private fun showBy(option: Int) {
        openCalendar().viewModel.showOptionSelectCalendar()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(option))
        app.idle(500)
    }

    private fun shows(text: String) = app.until { app.screen().contains(text) }

    @Test
    fun eventsByDay() {
        showBy(R.id.optDay)
        assertTrue(app.screen(), shows(meeting))
    }

    @Test
    fun eventsByWeek() {
        showBy(R.id.optWeek)
        assertTrue(app.screen(), shows(meeting))
    }

    @Test
    fun eventsBySchedule() {
        showBy(R.id.optSchedule)
        assertTrue(app.screen(), shows(meeting))
    }
}
