package pm.baoviet.office.ui.calendar

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.calendar_home.calendar.CalendarFragment
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.ui.calendar_home.year.YearFragmentsHolder
import pm.baoviet.office.ui.jobcalendar.JobCalendarActivity
import pm.baoviet.office.ui.jobcalendar.add.AddTaskFragment
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobFragment
import pm.baoviet.office.ui.setting.SettingActivity
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlFragment
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Issue 16: the personal calendar, invitations, event detail, job calendar and Google sync, from the start. */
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

    /** Presses the [n]th view that listens for clicks in [fragment]'s layout (bound clicks have no ids). */
    private fun pressIn(fragment: Fragment, n: Int) {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.hasOnClickListeners()) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(fragment.view!!)
        found[n].performClick()
        app.idle(300)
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

    /** The month marks the days that have events with a dot. */
    private val markedToday get() = "${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}\n•"

    @Test
    fun eventsByMonth() {
        showBy(R.id.optMonth)
        assertTrue(app.screen(), shows(markedToday))
    }

    @Test
    fun eventsByYear() {
        showBy(R.id.optYear)
        assertTrue(app.screen(), shows(SimpleDateFormat("yyyy").format(Date())))
        // this year's current month opens as a month with the event's day marked
        val now = Calendar.getInstance()
        val year = find(YearFragmentsHolder::class.java)!!.childFragmentManager.fragments
            .first { it.arguments?.getInt("year") == now.get(Calendar.YEAR) }
        app.view("month_${now.get(Calendar.MONTH) + 1}_holder", year.view!!)!!.performClick()
        app.idle(300)
        assertTrue(app.screen(), shows(markedToday))
    }

    @Test
    fun eventsBySchedule() {
        showBy(R.id.optSchedule)
        assertTrue(app.screen(), shows(meeting))
    }

    @Test
    fun eventDetail() {
        showBy(R.id.optDay)
        assertTrue(app.screen(), shows(meeting))
        (app.view("event_title")!!.parent as View).performClick()
        app.idle(300)
        assertTrue(app.until { find(TaskDetailFragment::class.java)?.isResumed == true })
        val detail = find(TaskDetailFragment::class.java)!!.view!!
        assertTrue(app.until { (app.view("tvTaskName", detail) as TextView).text == meeting })
    }

    @Test
    fun invitationAnswered() {
        openCalendar()
        app.press("tab_loi_moi")
        assertTrue(app.screen(), shows(meeting))
        app.press("tvYes")
        // the answer is kept: 1 joining
        assertTrue(app.until { call("cuong.le", "Matkhau@3", "GET", "/api/tasksNew/group/search/event-meeting-new").toString().contains("\"statusIdInvite\":1") })
    }

    @Test
    fun jobCalendarEntryAddedAndListed() {
        val main = app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(main, JobCalendarActivity::class.java))
        assertTrue(app.until { app.view("rcvJob") != null })
        // four rows are listed; the first opens its detail, whose first button adds a calendar entry
        val rows = app.view("rcvJob") as RecyclerView
        assertTrue(app.until { rows.childCount > 0 })
        assertEquals(4, rows.adapter!!.itemCount)
        rows.getChildAt(0).performClick()
        assertTrue(app.until { find(DetailJobFragment::class.java)?.isResumed == true })
        pressIn(find(DetailJobFragment::class.java)!!, 0)
        assertTrue(app.until { find(AddTaskFragment::class.java)?.isResumed == true })
        pressIn(find(AddTaskFragment::class.java)!!, 0)
        assertTrue(app.screen(), shows(main.getString(R.string.confirm_them_lich)))
    }

    @Test
    fun googleSyncOnAndOff() {
        val main = app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(main, SettingActivity::class.java))
        assertTrue(app.until { app.view("switch_sync") != null })
        app.idle(500)
        val sync = app.view("switch_sync") as CompoundButton
        sync.isChecked = true
        assertTrue(app.until { find(ScreenUrlFragment::class.java)?.isResumed == true })
        val link = shadowOf(app.view("web_view_url") as WebView).lastLoadedUrl
        // the page behind the link (Google's consent) turns the sync on
        URL(link).openStream().close()
        fun chkGc() = call("cuong.le", "Matkhau@3", "GET", "/api/user/config/get/id")["data"].asJsonObject["chk_gc"].asInt
        assertEquals(1, chkGc())
        app.current.onBackPressed()
        app.idle(300)
        (app.view("switch_sync") as CompoundButton).isChecked = false
        assertTrue(app.until { chkGc() == 0 })
    }
}
