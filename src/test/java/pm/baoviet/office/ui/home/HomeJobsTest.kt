/*
 * Drives the whole app under Robolectric through one AppDriver, signing in as seeded accounts and
 * checking the home, notification, settings, contact-group, account, about and viewer screens.
 * Each test acts on views found by id name or by shown text, then polls with app.until, because
 * replies from the portal arrive off the test thread. Results are checked on screen and, for
 * saves, read back from the portal's store by login or user id. Tests that stop the portal expect
 * a toast starting with "connectionError"; one restarts the portal and carries on. The local
 * helpers add what the driver lacks: exact-text pressing, frame drawing for animations and a
 * settings lookup.
 */
package pm.baoviet.office.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.ui.about.AboutActivity
import pm.baoviet.office.ui.groupcontact.GroupContactActivity
import pm.baoviet.office.ui.listviewattachfile.ListViewAttachFileFragment
import pm.baoviet.office.ui.manual.ManualActivity
import pm.baoviet.office.ui.provision.ProvisionActivity
import pm.baoviet.office.ui.setting.SettingActivity
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.viewimage.SlideImageFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.listener.OnClickSpannableStringListener
import pm.baoviet.office.widget.CustomEditTextMaterial

/** Home, notifications, settings, contacts, account and viewers, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * JUnit builds a new test-class instance for every test, so each test gets its own driver.
     */
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /**
     * The cast throws on null or on a non-text view, so callers that may run before the view
     * exists guard it first, as the bell check does with ?.let.
     */
    private fun text(v: View?) = (v as TextView).text.toString()

    /** Presses the visible text, or the nearest view around it that takes clicks. */
    private fun pressText(text: String) {
        // Holds the first match. Once it is set, walk returns at once, so the earliest match in
        // depth-first order wins.
        var found: View? = null
        fun walk(v: View) {
            // Hidden subtrees are skipped whole, because isShown is false for a view under any
            // hidden parent.
            if (found != null || !v.isShown) return
            // Equality, not contains: "Chào mừng" will not match a longer text such as "Chào mừng
            // bạn đến".
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(app.window())
        var v: View = found ?: error("no \"$text\" on " + app.screen())
        // Climbs to the nearest ancestor with a click listener, since rows often put the listener
        // on the container and not on the label. If none has one, the climb stops at the root.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        // Lets the click's work run before the caller reads the screen.
        app.idle()
    }

    /**
     * Compares the class's simple name, so the test needn't import activities it only checks for.
     */
    private fun opened(name: String) = app.until { app.current.javaClass.simpleName == name }

    /** A row of the settings list (they have no ids), by the words it shows. */
    private fun pressSettingRow(label: String) {
        pressText(label)
        // Gives the page the row opens 200 ms before the caller looks for its views.
        app.idle(200)
    }

    /**
     * Finds the account's numeric id by login, then that id's settings record. The !! throws if
     * the login isn't seeded.
     */
    private fun config(login: String) =
        app.portal.store().config(app.portal.store().account(login)!!.get("id").asInt)

    @Test
    fun homeShowsCountsAndBadge() {
        // The bell's "1" is the one unread notification seeded for this user.
        app.signedIn("binh.tran", "Matkhau@2")
        // the seeded unread notification is counted on the bell, the task counts fill the chart
        assertTrue(app.until { app.view("tv_notification_number")?.let { text(it) } == "1" })
        assertTrue(app.until { text(app.view("tv_todo")).endsWith("(0)") })
        assertNotNull((app.view("tab_icon") as ImageView).drawable)
        // the menu opens the drawer; its slide moves only as frames are drawn, as on a device
        app.press("rl_tab_menu")
        val drawer = app.view("drawerView") as DrawerLayout
        // drawFrame runs inside the polled check, so each attempt draws a frame and moves the
        // drawer's slide on, for up to 3000 ms.
        assertTrue(app.until(3000) { drawFrame(); drawer.isDrawerOpen(Gravity.END) })
    }

    /** Draws the screen once, as the device does on each frame (animations advance on drawing). */
    private fun drawFrame() {
        val root = app.current.window.decorView
        // maxOf(…, 1) keeps Bitmap.createBitmap from throwing on a zero size when the decor view
        // isn't laid out yet.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    /**
     * binh.tran's notifications, a page more than the 20 the list asks (each new task tells its
     * executor, so the seeded greeting, the oldest, comes on the second page), opened on the
     * first page; returns the list's row count.
     */
    private fun openNotificationsOfTwoPages(): () -> Int? {
        // Twenty new tasks plus the seeded greeting make 21 notifications, so the first page of 20
        // leaves exactly one row, the greeting, for page two.
        repeat(20) {
            app.send("an.nguyen", "Matkhau@1", "POST", "/api/tasksNew/group/saveV1",
                """{"name":"Việc $it","executors":[2],"executionDepartment":"2"}""")
        }
        app.signedIn("binh.tran", "Matkhau@2")
        app.press("imv_icon_start_toolbar")
        assertTrue(opened("NotiActivity"))
        val rows = { (app.view("rcv_noti") as RecyclerView?)?.adapter?.itemCount }
        // canScrollVertically(1) shows content lies below, so a later scroll to the bottom can
        // reach the page-two trigger.
        assertTrue(app.until { rows() == 20 && app.view("nestScrollView")?.canScrollVertically(1) == true })
        // Returns the counter as a function, so each caller reads the adapter again after the list
        // changes.
        return rows
    }

    @Test
    fun notificationListPagesFiltersAndReadingMarksItRead() {
        val rows = openNotificationsOfTwoPages()
        // an unread row shows the unread colour behind its title
        val title = app.view("tv_title_noti", (app.view("rcv_noti") as RecyclerView).getChildAt(0))!!
        // Kotlin reads the literal as a Long because it exceeds Int's range, and toInt gives the
        // ARGB int that GradientDrawable reports. background.current unwraps a state-list
        // background to the drawable now shown.
        assertEquals(0xFFE3F2FD.toInt(), ((title.parent as View).background?.current as? GradientDrawable)?.color?.defaultColor)
        // The greeting is the oldest notification, so it is not among the first 20 rows.
        assertFalse(app.screen().contains("Chào mừng"))
        // reaching the list's bottom fetches the next page
        val scroll = app.view("nestScrollView") as NestedScrollView
        // The child's full height as y reaches the bottom, which asks for page two; 21 rows means
        // 20 + 1.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertTrue(app.until { rows() == 21 && app.screen().contains("Chào mừng") })
        app.type("edt_search", "không có")
        // The check after typing isn't polled, so the 600 ms idle must cover the search's delay
        // before the screen is read.
        app.idle(600)
        assertFalse(app.screen().contains("Chào mừng"))
        app.type("edt_search", "Chào")
        app.idle(600)
        pressText("Chào mừng")
        val mine = app.portal.store().notifications(2)
        assertTrue(app.until { mine.last().get("is_view").asInt == 1 })
    }

    @Test
    fun notificationWithoutATitleIsListedAndFoundByItsContent() {
        // single() throws unless this user has exactly one notification, the seeded one. Its title
        // becomes JSON null.
        app.portal.store().notifications(2).single().addProperty("title", null as String?)
        app.signedIn("binh.tran", "Matkhau@2")
        app.press("imv_icon_start_toolbar")
        assertTrue(opened("NotiActivity"))
        val rows = { (app.view("rcv_noti") as RecyclerView?)?.adapter?.itemCount }
        assertTrue(app.until { rows() == 1 })
        app.type("edt_search", "Chào mừng")
        app.idle(600)
        // One row after searching for the greeting's words shows the search matches the content
        // when there is no title.
        assertEquals(1, rows())
        assertTrue(app.screen().contains("Chào mừng bạn đến"))
    }

    @Test
    fun notificationListThatFailsToLoadSaysSo() {
        app.signedIn("binh.tran", "Matkhau@2")
        // The portal stops after sign-in, so only the notification list's own fetch fails.
        app.portal.stop()
        app.press("imv_icon_start_toolbar")
        assertTrue(opened("NotiActivity"))
        assertTrue(app.screen(), app.until { app.toast()?.startsWith("connectionError") == true })
    }

    @Test
    fun notificationPageThatFailedToLoadIsAskedAgainOnTheNextScroll() {
        val rows = openNotificationsOfTwoPages()
        // the second page fails while the portal is down: its loading row goes, and the next
        // scroll to the bottom, once the portal is back, asks for the page again
        val scroll = app.view("nestScrollView") as NestedScrollView
        app.portal.stop()
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // The loading row going GONE marks the failed request as ended.
        assertTrue(app.until { app.view("load_more")?.visibility == View.GONE })
        // usePortalUrl points the app at the restarted portal before the retry.
        app.portal.start().usePortalUrl()
        // Scrolling to the top first is needed. scrollTo to the position the view already holds
        // raises no scroll change, so a second scroll to the bottom alone would not ask for the
        // page again.
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertTrue(app.until { rows() == 21 && app.screen().contains("Chào mừng") })
    }

    @Test
    fun settingsAreSavedToThePortal() {
        app.signedIn("an.nguyen", "Matkhau@1")
        app.current.startActivity(Intent(app.current, SettingActivity::class.java))
        assertTrue(opened("SettingActivity"))
        // the screen reads the user's settings (an.nguyen's notify on edits) before its pages take them
        assertTrue(app.until { (app.view("switch_writing") as CompoundButton).isChecked })
        // the title sits in the blue bar
        val bar = Rect().also { app.view("toolbar", app.view("layoutToolbar")!!)!!.getGlobalVisibleRect(it) }
        val title = Rect().also { app.view("tv_title", app.view("toolbar")!!)!!.getGlobalVisibleRect(it) }
        assertTrue("$title in $bar", bar.contains(title))
        pressSettingRow(app.current.getString(R.string.home_screen_setting))
        assertTrue(app.until { app.view("rad_my_task_list_screen") != null })
        app.press("rad_my_task_list_screen")
        // Each radio press saves straight to the portal; this screen stores the task-list choice
        // as 3.
        assertTrue(app.until { config("an.nguyen").get("set_first_view").asInt == 3 })
        // Back returns from the page to the settings list, and 300 ms lets the list settle before
        // the next row is pressed.
        app.current.onBackPressed()
        app.idle(300)
        pressSettingRow(app.current.getString(R.string.notification_setting))
        assertTrue(app.until { app.view("rad_get_notify_via_email") != null })
        app.press("rad_get_notify_via_email")
        assertTrue(app.until { config("an.nguyen").get("set_notify").asInt == 2 })
        app.current.onBackPressed()
        app.idle(300)
        pressSettingRow(app.current.getString(R.string.task_type_setting))
        assertTrue(app.until { app.view("rad_task_project") != null })
        app.press("rad_task_project")
        assertTrue(app.until { config("an.nguyen").get("set_task_catalog").asInt == 4 })
        app.current.onBackPressed()
        app.idle(300)
        // the remind page offers the portal's reminder times
        pressSettingRow(app.current.getString(R.string.remind_setting))
        val key = { app.view("custom_spinner", app.view("spinner_priority_key")!!) as Spinner }
        // Four entries means the reminder times came from the portal, not an empty adapter.
        assertTrue(app.until { app.view("spinner_priority_key") != null && key().adapter?.count == 4 })
        assertEquals("Trước 1 giờ", key().adapter.getItem(2))
        key().setSelection(2)
        // Selecting position 2 stores set_key_remind 3, one more than the position.
        assertTrue(app.until { config("an.nguyen").get("set_key_remind").asInt == 3 })
        // back goes to the list, and back from the list closes the screen
        app.current.onBackPressed()
        app.idle(300)
        // tv_user_info belongs to the settings list, so finding it shows back stopped on the list
        // rather than closing the screen.
        assertTrue(app.screen(), app.view("tv_user_info") != null && !app.current.isFinishing)
        app.current.onBackPressed()
        assertTrue(app.current.isFinishing)
    }

    @Test
    fun contactGroupsAreListedAndCreatingOneIsNotOpenYet() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, GroupContactActivity::class.java))
        assertTrue(app.until { app.view("rcv_group_contact") != null })
        // the bar's link opens the account
        pressText(app.current.getString(R.string.account_info))
        assertTrue(opened("AccountActivity"))
        app.current.startActivity(Intent(app.current, SettingActivity::class.java))
        assertTrue(opened("SettingActivity"))
        app.idle(300)
        pressSettingRow("Nhóm liên hệ")
        // The row gives only a toast and opens nothing.
        assertEquals("Coming soon", app.toast())
    }

    @Test
    fun contactGroupsThatFailToLoadSaySo() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.portal.stop()
        app.open(Intent(app.current, GroupContactActivity::class.java))
        assertTrue(app.screen(), app.until { app.toast()?.startsWith("connectionError") == true })
    }

    @Test
    fun accountRefusesAWrongOldPasswordThenChangesIt() {
        app.signedIn("cuong.le", "Matkhau@3")
        // On the home screen the toolbar's end icon opens the account.
        app.press("imv_icon_end_toolbar")
        assertTrue(opened("AccountActivity"))
        app.idle(300)
        pressText("Đổi mật khẩu")
        assertTrue(app.until { app.view("edt_curr_pass") != null })
        // Fills all three password fields the same way each time, so the old password is the only
        // difference between the two attempts.
        fun fill(old: String) {
            (app.view("edt_curr_pass") as CustomEditTextMaterial).setText(old)
            (app.view("edt_new_pass") as CustomEditTextMaterial).setText("Matkhau@9")
            (app.view("edt_confirm_pass") as CustomEditTextMaterial).setText("Matkhau@9")
            app.press("btnSave")
        }
        fill("Matkhau@0")
        assertTrue(app.until { app.toast() == "Mật khẩu hiện tại không đúng" })
        // A refused change must leave the stored password as it was.
        assertEquals("Matkhau@3", app.portal.store().account("cuong.le")!!.get("password").asString)
        app.idle(1100)
        fill("Matkhau@3")
        assertTrue(app.until { app.toast() == "Thay đổi mật khẩu thành công" })
        // The accepted change is written to the account's record.
        assertEquals("Matkhau@9", app.portal.store().account("cuong.le")!!.get("password").asString)
    }

    @Test
    fun personalInfoIsShownFromSettings() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.current.startActivity(Intent(app.current, SettingActivity::class.java))
        assertTrue(opened("SettingActivity"))
        app.idle(300)
        pressSettingRow(app.current.getString(R.string.personal_info))
        assertTrue(opened("UpdateInfoActivity"))
        // Compares against the store, so the field must show the portal's fullName exactly.
        val name = app.portal.store().account("cuong.le")!!.get("fullName").asString
        assertEquals(name, (app.view("edt_first_last_name") as CustomEditTextMaterial).getText())
    }

    @Test
    fun aboutManualAndProvisionOpen() {
        app.signedIn("an.nguyen", "Matkhau@1")
        for (cls in listOf(AboutActivity::class.java, ManualActivity::class.java, ProvisionActivity::class.java)) {
            // app.open returns the started activity; not finishing means it stayed open with no
            // extras. The intent is built on the application context, since nothing else is needed
            // to start these screens.
            assertFalse(app.open(Intent(RuntimeEnvironment.getApplication(), cls)).isFinishing)
        }
    }

    @Test
    fun attachmentListOpensTheDocumentViewer() {
        app.signedIn("an.nguyen", "Matkhau@1")
        app.open(Intent(app.current, ChatActivity::class.java))
        // fileUrl is relative, and the viewer must join it to the portal's base address.
        val file = AttachFileChat().apply { fileName = "bao-cao.pdf"; fileUrl = "api/files/1/bao-cao.pdf"; fileType = "pdf" }
        val args = Bundle().apply { putParcelableArrayList("KEY_ATTACH_LIST", arrayListOf(file)) }
        // as a chat group's information posts it for its files (the chat room that leads there does
        // not open here: see README); the chat screen shows the list
        EventBus.getDefault().post(EventNextFragmentTask(ListViewAttachFileFragment::class.java, args, true))
        assertTrue(app.screen(), app.until { app.screen().contains("bao-cao.pdf") })
        pressText("bao-cao.pdf")
        assertTrue(app.until { app.fragment(ViewFileDocumentFragment::class.java)?.view != null })
        val web = app.fragment(ViewFileDocumentFragment::class.java)!!.view!!.findViewById<WebView>(R.id.wb)
        // The WebView's last URL must end with the joined file address, passed after "url=".
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("url=https://office.example/api/files/1/bao-cao.pdf"))
    }

    @Test
    fun imageListOpensTheImageViewer() {
        app.signedIn("an.nguyen", "Matkhau@1")
        app.open(Intent(app.current, ChatActivity::class.java))
        val image = AttachFileChat().apply { fileName = "so-do.png"; fileUrl = "api/files/2/so-do.png"; fileType = "image/png" }
        val args = Bundle().apply { putParcelableArrayList("KEY_IMAGE_LIST", arrayListOf(image)) }
        // as a chat group's information posts it for "more images"
        EventBus.getDefault().post(EventNextFragmentTask(ListViewAttachFileFragment::class.java, args, true))
        assertTrue(app.screen(), app.until { app.screen().contains("so-do.png") })
        pressText("so-do.png")
        assertTrue(app.until { app.fragment(SlideImageFragment::class.java)?.view != null })
        // the viewer hands the image's full address to Glide, whose request sits on the image view
        val request = app.fragment(SlideImageFragment::class.java)!!.view!!.findViewById<View>(R.id.img_content).tag as Request
        // Reads Glide's private "model" field by reflection. getDeclaredField throws
        // NoSuchFieldException if Glide's request class has no field of that name.
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        assertEquals("https://app.example/api/files/2/so-do.png", model)
    }

    /** A link made by the app's helper is clickable over its whole text from where it starts. */
    @Test
    fun linkIsClickableToItsLastLetter() {
        val link = AppUtils.spannableString("Xem chi tiết", 4, object : OnClickSpannableStringListener {
            override fun onClickSpannableStringListener() {}
        })
        val span = link.getSpans(0, link.length, ClickableSpan::class.java).single()
        // The span must run from index 4, just after "Xem ", to link.length, covering the last
        // letter.
        assertEquals(listOf(4, link.length), listOf(link.getSpanStart(span), link.getSpanEnd(span)))
    }
}
