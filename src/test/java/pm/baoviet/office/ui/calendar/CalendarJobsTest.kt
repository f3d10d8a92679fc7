/*
 * Drives the app under Robolectric through AppDriver. The inviting user seeds a meeting through
 * the portal's API, the invited user is signed in, and the tests check the calendar's day, week,
 * schedule, month and year views, the event detail, invitation answers, the job calendar, and
 * Google calendar sync. The helpers build on each other: openCalendar seeds the meeting and opens
 * the last tab, showBy picks a view from the calendar's menu and stores the fragment in calendar,
 * and calendarShows polls that fragment's visible text. Each test gets a fresh driver, and stop
 * closes it afterwards.
 */
package pm.baoviet.office.ui.calendar

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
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
import pm.baoviet.office.ui.calendar_home.invitation.InvitationFragment
import pm.baoviet.office.ui.jobcalendar.JobCalendarActivity
import pm.baoviet.office.ui.jobcalendar.add.AddTaskFragment
import pm.baoviet.office.ui.jobcalendar.detail.DetailJobFragment
import pm.baoviet.office.ui.setting.SettingActivity
import pm.baoviet.office.ui.setting.asyngooglecalendar.ScreenUrlFragment
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The personal calendar, invitations, event detail, job calendar and Google sync, from the start. */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with its own driver.
     */
    private val app = AppDriver()
    /**
     * The seeded meeting's name; the view tests look for exactly this text.
     */
    private val meeting = "Họp giao ban tuần"

    /**
     * Runs after every test, pass or fail, so the driver is stopped even when an assertion throws.
     */
    @After
    fun stop() = app.stop()

    /** Another client of the portal: signs [login] in and sends a request as that user. */
    private fun call(login: String, password: String, method: String, path: String, body: JsonObject? = null): JsonElement =
        app.send(login, password, method, path, body?.toString())

    /** binh.tran invites cuong.le (user 3) to a meeting today (an event), by default from 09:00 to 10:00. */
    private fun seedMeeting(name: String = meeting, from: String = "09", to: String = "10") {
        // The hours are placed between a literal T and a fixed :00:00.000Z; for example, from "09"
        // gives <day>T09:00:00.000Z, where day is today's local date.
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The body is parsed to a JsonObject only because call takes one; call turns it back into
        // a string to send.
        call("binh.tran", "Matkhau@2", "POST", "/api/tasksNew/group/saveV1", JsonParser.parseString(
            "{\"name\":\"$name\",\"taskCatalogId\":1,\"executors\":[3],\"address\":\"Phòng họp 1\"," +
                "\"startDate\":\"${day}T$from:00:00.000Z\",\"finishDate\":\"${day}T$to:00:00.000Z\"}").asJsonObject)
    }

    /** Signs cuong.le in and opens the calendar tab of the main screen. */
    private fun openCalendar(): CalendarFragment {
        // The meeting is seeded before sign-in, so the calendar's first fetch already holds it.
        seedMeeting()
        app.signedIn("cuong.le", "Matkhau@3")
        // The tab bar exists only once the main screen has loaded after sign-in.
        app.until { app.view("tabLayout") != null }
        val tabs = app.view("tabLayout") as TabLayout
        // The calendar is the last tab, so its index is tabCount - 1.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        app.idle(300)
        // The failure message is the screen dump, so a failed wait shows what was on screen
        // instead.
        assertTrue(app.screen(), app.until { app.fragment(CalendarFragment::class.java)?.isResumed == true })
        return app.fragment(CalendarFragment::class.java)!!
    }

    /**
     * Set by showBy; calendarShows reads it by default, so that default works only after showBy
     * has run.
     */
    private lateinit var calendar: CalendarFragment

    /** Presses the calendar's menu button, which a person sees, and picks a view from the menu it opens. */
    private fun showBy(option: Int) {
        // Every call seeds the meeting again and signs in again through openCalendar.
        calendar = openCalendar()
        val button = calendar.view!!.findViewById<View>(R.id.imv_menu)
        // The button must be shown and laid out, so the press reaches a view a person could see.
        assertTrue(app.screen(), button.isShown && button.height > 0)
        button.performClick()
        // Robolectric records the last PopupMenu shown; the button's click must have opened it.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(app.screen(), popup != null && shadowOf(popup).isShowing)
        // Calls the popup's item listener directly, passing the menu item whose id is option.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(option))
        // Gives the calendar time to switch views and fetch the day's events.
        app.idle(500)
    }

    /** Presses the [n]th view of [fragment] that listens for clicks (the layout's bound clicks have no ids). */
    private fun pressIn(fragment: Fragment, n: Int) {
        val found = mutableListOf<View>()
        // Visits views depth-first, parent before children, so n counts clickable views in the
        // order they sit in the hierarchy.
        fun walk(v: View) {
            if (v.hasOnClickListeners()) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(fragment.view!!)
        // Throws IndexOutOfBoundsException if fewer than n + 1 views listen for clicks.
        found[n].performClick()
        app.idle(300)
    }

    private fun shows(text: String) = app.until { app.screen().contains(text) }

    /** Whether the calendar (not the main screen's other tabs), or [fragment], shows [text]. */
    private fun calendarShows(text: String, fragment: () -> Fragment? = { calendar }): Boolean {
        // Matches a shown TextView whose text equals text exactly, or a shown group holding one;
        // isShown checks ancestors, so a hidden parent hides its whole subtree.
        fun has(v: View): Boolean = v.isShown && (v is TextView && v.text?.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        // The fragment lambda runs again on each poll, so a detail fragment that appears later is
        // still found.
        return app.until { fragment()?.view?.let { has(it) } == true }
    }

    @Test
    fun eventsByDay() {
        showBy(R.id.optDay)
        assertTrue(app.screen(), calendarShows(meeting))
    }

    @Test
    fun eventsByWeek() {
        showBy(R.id.optWeek)
        assertTrue(app.screen(), calendarShows(meeting))
    }

    @Test
    fun eventsBySchedule() {
        // A second meeting from 14 to 15, so the schedule list holds two rows once openCalendar
        // seeds the default one as well.
        seedMeeting("Họp dự án kho", "14", "15")
        showBy(R.id.optSchedule)
        assertTrue(app.screen(), calendarShows(meeting))
        // both meetings get a row in the list, one below the other, with its name
        val rows = calendar.view!!.findViewById<RecyclerView>(R.id.rv_task_schedule)
        // Waits for the adapter's count first, then for both rows to be laid out, because items
        // exist before their views do.
        assertTrue(app.screen(), app.until { rows.adapter?.itemCount == 2 })
        assertTrue("${rows.childCount} rows laid out in ${rows.height}", app.until { rows.childCount == 2 })
        val (first, second) = listOf(rows.getChildAt(0), rows.getChildAt(1))
        // The second row starts at or below the first row's bottom and inside the list, so the
        // rows don't overlap and both are visible.
        assertTrue("${first.bottom} ${second.top}", second.top >= first.bottom && second.top < rows.height)
        for (row in listOf(first, second)) row.findViewById<TextView>(R.id.tvChTie).let { assertTrue(app.screen(), it.isShown && it.height > 0) }
    }

    /** A month cell with a dot under today's number: today has an event. */
    private val today = "${Calendar.getInstance()[Calendar.DAY_OF_MONTH]}\n•"

    @Test
    fun eventsByMonth() {
        showBy(R.id.optMonth)
        // The cell's text is the day number with a dot on a second line, so the exact match finds
        // only a cell that has an event.
        assertTrue(app.screen(), calendarShows(today))
        // the day opens in the day view, with its meeting
        app.pressText(today, calendar.view!!)
        assertTrue(app.screen(), calendarShows(meeting))
    }

    @Test
    fun eventsByYear() {
        showBy(R.id.optYear)
        // The year view is recognised by the current four-digit year among its texts.
        assertTrue(app.screen(), calendarShows(SimpleDateFormat("yyyy").format(Date())))
        // this month opens in the month view, today marked
        app.pressText("Tháng " + (Calendar.getInstance()[Calendar.MONTH] + 1), calendar.view!!)
        assertTrue(app.screen(), calendarShows(today))
    }

    @Test
    fun eventDetail() {
        showBy(R.id.optDay)
        assertTrue(app.screen(), calendarShows(meeting))
        // cuong.le has said he joins
        val id = app.portal.store().tasks().first { it["name"].asString == meeting }["id"]
        // status_id=1 is the answer that later shows as a selected tvYes.
        call("cuong.le", "Matkhau@3", "GET", "/api/tasksNew/group/getUpdateJoinInvite?task_id=$id&user_id=3&status_id=1")
        app.pressText(meeting, calendar.view!!)
        assertTrue(app.screen(), app.until { app.fragment(TaskDetailFragment::class.java)?.isResumed == true })
        // A lambda, so each use fetches the fragment again instead of holding one that may be
        // replaced.
        val detail = { app.fragment(TaskDetailFragment::class.java) }
        assertTrue(app.screen(), calendarShows(meeting, detail))
        // the invitation's counts show: the one invited has answered, and his answer is marked
        fun count(id: Int) = detail()!!.view!!.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        // One invitee who has answered gives [1] received, [1] answered and [0] waiting.
        assertTrue(app.screen(), app.until { count(R.id.tvSoNguoiNhanDuocLoiMoi) == "[1]" })
        assertEquals("[1]", count(R.id.tvSoNguoiDaPhanHoi))
        assertEquals("[0]", count(R.id.tvSoNguoiChuaPhanHoi))
        assertTrue(app.screen(), detail()!!.view!!.findViewById<View>(R.id.tvYes).isSelected)
        // and looks chosen: filled blue with white text; the others keep the white fill and plain text
        fun look(id: Int) = detail()!!.view!!.findViewById<TextView>(id)
            .run { listOf((background?.current as? GradientDrawable)?.color?.defaultColor, currentTextColor) }
        assertEquals(listOf(0xFF187BBB.toInt(), Color.WHITE), look(R.id.tvYes))
        // tvNo's text colour is compared with a plain label's colour, not a fixed value, so it
        // must match unselected text.
        assertEquals(listOf(Color.WHITE, look(R.id.tvLabelSoNguoiDaPhanHoi)[1]), look(R.id.tvNo))
    }

    @Test
    fun invitationAnswered() {
        openCalendar()
        // Opens the invitations tab, found by the view name tab_loi_moi.
        app.press("tab_loi_moi")
        // the waiting invitation's row shows, and its "join" is pressed
        val rows = { app.fragment(InvitationFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rv_invite) }
        val join = { rows()?.findViewById<View>(R.id.tvYes) }
        // The join button must be shown and have height, so the click reaches a visible row.
        assertTrue(app.screen(), app.until { join()?.let { it.isShown && it.height > 0 } == true })
        join()!!.performClick()
        app.idle()
        // the answer is kept (1: joining) and the invitation moves to the answered ones
        assertTrue(app.screen(), shows(app.current.getString(R.string.loi_moi_da_phan_hoi) + " (1)"))
        // Reads the events back through the API as the invitee and looks for statusIdInvite 1 in
        // the raw JSON.
        assertTrue(call("cuong.le", "Matkhau@3", "GET", "/api/tasksNew/group/search/event-meeting-new").toString()
            .contains("\"statusIdInvite\":1"))
    }

    /** The job calendar (opened by nothing in the app): four jobs listed, one's detail, a calendar entry added from it. */
    @Test
    fun jobCalendarEntryAddedAndListed() {
        val main = app.signedIn("cuong.le", "Matkhau@3")
        // Opened with an Intent from the main activity, since no screen in the app leads here.
        app.open(Intent(main, JobCalendarActivity::class.java))
        // Waits for at least one laid-out row; itemCount then counts all four jobs, whether shown
        // or not.
        assertTrue(app.screen(), app.until { (app.view("rcvJob") as RecyclerView?)?.childCount ?: 0 > 0 })
        val rows = app.view("rcvJob") as RecyclerView
        assertEquals(4, rows.adapter!!.itemCount)
        // The first row opens its detail, and the detail's first clickable view opens the
        // add-entry form.
        rows.getChildAt(0).performClick()
        assertTrue(app.screen(), app.until { app.fragment(DetailJobFragment::class.java)?.isResumed == true })
        pressIn(app.fragment(DetailJobFragment::class.java)!!, 0)
        assertTrue(app.screen(), app.until { app.fragment(AddTaskFragment::class.java)?.isResumed == true })
        // the entry's save button, below its date
        app.pressText(main.getString(R.string.save), app.fragment(AddTaskFragment::class.java)!!.view!!)
        // The add-confirmation message appears only after the save has gone through.
        assertTrue(app.screen(), shows(main.getString(R.string.confirm_them_lich)))
    }

    @Test
    fun googleSyncOnAndOff() {
        val main = app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(main, SettingActivity::class.java))
        // Reads chk_gc from the user's config on the portal: 1 for on, 0 for off, and null when
        // the key is absent.
        fun chkGc() = call("cuong.le", "Matkhau@3", "GET", "/api/user/config/get/id").asJsonObject["data"].asJsonObject["chk_gc"]?.asInt
        val sync = app.view("switch_sync") as CompoundButton
        // the switch listens only once the user's config has come back from the portal
        val listener = CompoundButton::class.java.getDeclaredField("mOnCheckedChangeListener").apply { isAccessible = true }
        // Waiting for the listener makes the click below start the sync flow rather than only flip
        // the switch.
        assertTrue(app.until { listener.get(sync) != null })
        sync.performClick()
        app.idle(300)
        assertTrue(app.screen(), app.until { app.fragment(ScreenUrlFragment::class.java)?.isResumed == true })
        // Google's consent page, behind the link, gives the portal the user's calendar
        val page = app.fragment(ScreenUrlFragment::class.java)!!.view!!.findViewById<WebView>(R.id.web_view_url)
        // Robolectric's WebView does not fetch pages, so the test opens the last loaded URL itself
        // and then reports the page as finished to the page's client.
        val link = shadowOf(page).lastLoadedUrl
        URL(link).openStream().close()
        shadowOf(page).webViewClient.onPageFinished(page, link)
        // back on the settings, the app reads the user's Google token as the sync being on
        app.current.onBackPressed()
        // A longer wait, because the settings screen reads the user's config from the portal
        // again.
        app.idle(1000)
        // The switch and the portal's chk_gc must agree: on here, and off after the next click.
        assertTrue(app.screen(), (app.view("switch_sync") as CompoundButton).isChecked && chkGc() == 1)
        (app.view("switch_sync") as CompoundButton).performClick()
        app.idle(1000)
        assertTrue(app.screen(), !(app.view("switch_sync") as CompoundButton).isChecked && chkGc() == 0)
    }
}
