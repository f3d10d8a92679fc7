package pm.baoviet.office.ui.chat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.service.MyFirebaseMessagingService
import pm.baoviet.office.service.SocketService
import pm.baoviet.office.ui.chat.addpeople.AddPeopleFragment
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoFragment
import pm.baoviet.office.ui.chat.member.MemberListFragment
import pm.baoviet.office.ui.statement.exchange.ChatRoomFragment
import pm.baoviet.office.ui.statement.exchange.CreateNewGroupFragment
import pm.baoviet.office.ui.statement.exchange.ExchangeFragment
import pm.baoviet.office.ui.statement.exchange.SetNameNewGroupFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import javax.imageio.ImageIO

/** Chat, from the app's start against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** What a user does elsewhere, sent straight to the stand-in under [login]'s own session. */
    private fun send(login: String, password: String, path: String, body: String? = null): JsonObject =
        app.send(login, password, if (body == null) "GET" else "POST", path, body).asJsonObject

    @Test
    fun roomIsListed() {
        room("Nhóm dự án")
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        assertTrue(app.screen(), app.until { app.screen().contains("Nhóm dự án") })
    }

    @Test
    fun pushBecomesNotificationThatOpensItsTask() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":9101,"name":"Báo cáo tháng","status":1,"executors":[3],"createdByUserId":2,
            "assignedByUserId":2,"archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31"}""") as JsonObject)
        // what the messaging system hands the app's service when binh.tran assigns the task
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("portal@fcm").addData("title", "Bạn được giao công việc mới")
                .addData("body", """{"action":"NEW_TASK_GROUP","task":{"id":9101,"name":"Báo cáo tháng"}}""").build())
        val notifications = shadowOf(app.current.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(app.until { notifications.allNotifications.isNotEmpty() })
        val intent = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals(DetailTaskActivity::class.java.name, intent.component!!.className)
        app.open(intent)
        assertTrue(app.screen(), app.until { "Báo cáo tháng" in app.screen() })
    }

    /** The text view under [v] that holds [text]. */
    private fun find(v: View, text: String): View? = if (v is TextView && text in v.text.toString()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Long-presses the row that shows [text]. */
    private fun longPress(text: String) {
        var v = find(app.window(), text)
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v!!.performLongClick()
    }

    @Test
    fun statementOpensItsExchange() {
        send("cuong.le", "Matkhau@3", "/api/reportEdit/saveProposals397",
            """{"proposalName":"Mua máy in","type":"3","summary":"Mua máy in","leaderRoom":[{"id":"2"}]}""")
        val id = send("cuong.le", "Matkhau@3", "/api/chat/save",
            """{"name":"Trao đổi máy in","type":"GROUP","bv_chat_users":[{"id":2}]}""")["data"].asJsonObject["id"].asInt
        val said = send("cuong.le", "Matkhau@3", "/api/chat/save/message", """{"bv_chat_group_id":$id,"content":"Báo giá đã có","type":"text"}""")
        app.signedIn("binh.tran", "Matkhau@2")
        // the main screen's statement tab, on the statements awaiting binh.tran; a row's long press offers "Trao đổi"
        check(app.until { app.view("tabLayout") != null }) { app.screen() } // once the loading dialog is gone
        (app.view("tabLayout") as TabLayout).getTabAt(2)!!.select()
        app.idle()
        app.pressText("Tờ trình chờ duyệt(1)")
        check(app.until { "Mua máy in" in app.screen() }) { app.screen() }
        longPress("Mua máy in")
        app.idle()
        app.pressText("Trao đổi")
        assertTrue(app.screen(), app.until { app.fragment(ExchangeFragment::class.java) != null && "Trao đổi máy in" in app.screen() })
        // the thread itself, with what was said in it
        app.pressText("Trao đổi máy in")
        assertTrue(app.screen(), app.until { app.fragment(ChatRoomFragment::class.java)?.view?.let { find(it, "Báo giá đã có") } != null })
        // its time as kept, e.g. 13/12/2026 12:15
        val at = SimpleDateFormat("dd/MM/yyyy HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(said["data"].asJsonObject["created_at"].asString)!!)
        assertTrue(app.screen(), find(app.fragment(ChatRoomFragment::class.java)!!.view!!, at) != null)
    }

    /** binh.tran's room with cuong.le in it; returns its id. */
    private fun room(name: String) = send("binh.tran", "Matkhau@2", "/api/chat/save",
        """{"name":"$name","type":"GROUP","bv_chat_users":[{"id":3}]}""")["data"].asJsonObject["id"].asInt

    /** cuong.le opens the chat and, in its list, the room [name]. */
    private fun openRoom(name: String) {
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        check(app.until { name in app.screen() }) { app.screen() }
        app.pressText(name)
        check(app.until { app.fragment(ChatRoomFragment::class.java)?.view != null && app.view("tvContent") != null }) { app.screen() }
    }

    @Test
    fun messageSentAndReceivedThroughTheSocket() {
        val id = room("Nhóm dự án")
        // binh.tran's two words before cuong.le opens the room: its row in the list counts them unread ("2")
        repeat(2) { send("binh.tran", "Matkhau@2", "/api/chat/save/message", """{"bv_chat_group_id":$id,"content":"Em ơi","type":"text"}""") }
        openRoom("Nhóm dự án")
        for (button in listOf("imgAttachFile", "imgGalary", "imgCamera", "imgEmoji", "tvSend"))
            assertTrue(button, (app.view(button) as ImageView).run { drawable != null || background != null })
        app.type("tvContent", "Chào chị Bình")
        app.press("tvSend")
        val kept = { send("binh.tran", "Matkhau@2", "/api/chat/get/message?chat_group_id=$id&page=0&size=20").toString() }
        assertTrue(kept(), app.until { "Chào chị Bình" in kept() })
        // binh.tran answers from her own device: the relay brings it into the open room
        send("binh.tran", "Matkhau@2", "/api/chat/save/message", """{"bv_chat_group_id":$id,"content":"Chào em","type":"text"}""")
        assertTrue(app.screen(), app.until { "Chào em" in app.screen() })
        // mine to the right, hers to the left, each in its own colour
        val rows = app.view("rcvData")!!
        check(app.until { find(rows, "Chào em")?.isLaidOut == true }) { app.screen() }
        val mine = find(rows, "Chào chị Bình")!!
        val hers = find(rows, "Chào em")!!
        assertTrue(mine.left > hers.left && mine.background.constantState != hers.background.constantState)
        // the room hides the footer; back on the list (the toolbar's back arrow), it shows again
        val chat = (app.current as ChatActivity).binding
        assertFalse(chat.footer.isShown)
        app.press("imv_home")
        assertTrue(app.screen(), app.until { app.fragment(ChatRoomFragment::class.java) == null && chat.imgChat.isShown && chat.imgFriend.isShown })
        // the room's row counts what the portal holds unread: "Chào em", said while it was open, no longer the two read in it
        // (read again each time: the list is fetched again, and it or its row may be between two lists)
        val unread = { (app.view("rcvGroupList")?.let { find(it, "Nhóm dự án") }?.parent?.parent as? View)?.findViewById<TextView>(R.id.tv_unread) }
        assertTrue(app.screen(), app.until { unread()?.run { isShown && text.toString() == "1" } == true })
    }

    @Test
    fun textAfterAReplyIsNoReply() {
        val id = room("Nhóm dự án")
        send("binh.tran", "Matkhau@2", "/api/chat/save/message", """{"bv_chat_group_id":$id,"content":"Em ơi","type":"text"}""")
        openRoom("Nhóm dự án")
        check(app.until { "Em ơi" in app.screen() }) { app.screen() }
        // cuong.le answers her message by its menu's "Trả lời", then says something else
        app.pressText("Em ơi", app.view("rcvData")!!)
        app.press("tv_reply")
        app.type("tvContent", "Dạ")
        app.press("tvSend")
        val parents = { app.portal.store().records("chatMessages").associate { it["content"].asString to it["parent_id"]?.takeUnless { p -> p.isJsonNull } } }
        check(app.until { parents()["Dạ"] != null }) { "${parents()}" }
        app.idle(600) // a moment after the first press
        app.type("tvContent", "Việc khác")
        app.press("tvSend")
        assertTrue("${parents()}", app.until { "Việc khác" in parents() })
        assertEquals(null, parents()["Việc khác"])
    }

    /** The room's picture button; the system grants what it asks and its content picker hands back a photo. */
    private fun pickPicture(name: String = "anh.png") {
        shadowOf(app.current.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.press("imgGalary")
        val photo = File(app.current.filesDir, name).also { ImageIO.write(BufferedImage(240, 480, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(app.current).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        app.idle()
    }

    @Test
    fun pictureSentShowsAndOpens() {
        room("Nhóm dự án")
        openRoom("Nhóm dự án")
        pickPicture()
        app.press("tvSend")
        val cell = { (app.view("vImageGridView") as? ViewGroup)?.getChildAt(0) }
        assertTrue(app.screen(), app.until { (cell()?.height ?: 0) > 0 })
        // the tall photo's cell is square, cropped to its width
        assertEquals(cell()!!.width, cell()!!.height)
        // a tap opens the picture dialog with the photo
        cell()!!.performClick()
        assertTrue(app.screen(), app.until { (app.view("photoView") as? ImageView)?.drawable != null })
    }

    @Test
    fun picturesPickedStandSideBySide() {
        room("Nhóm dự án")
        openRoom("Nhóm dự án")
        // two presses of the picture button, a moment apart, a picture each
        repeat(2) { app.idle(600); pickPicture() }
        // in the strip above the message field each thumbnail, as wide as its picture, lies inside the window, its delete picture under it
        val strip = app.view("rcvImage") as RecyclerView
        val window = Rect(0, 0, app.window().width, app.window().height)
        fun at(v: View) = IntArray(2).also(v::getLocationInWindow).let { (x, y) -> Rect(x, y, x + v.width, y + v.height) }
        for (i in 0..1) {
            val item = { strip.findViewHolderForAdapterPosition(i)?.itemView }
            val photo = { item()?.let { app.view("imgPhotoAttach", it) as ImageView } }
            val delete = { at(app.view("imgDelete", item()!!)!!) }
            assertTrue("$i: ${photo()?.let { at(it) }} in $window", app.until { photo()?.run { width == drawable.intrinsicWidth && window.contains(at(this)) && delete().left in at(this).left until at(this).right } == true })
        }
    }

    @Test
    fun deletedPictureIsNotSent() {
        room("Nhóm dự án")
        openRoom("Nhóm dự án")
        for (name in listOf("mot.png", "hai.png", "ba.png")) { app.idle(600); pickPicture(name) }
        // the second's delete picture: a tap on it lands on its thumbnail's row
        (app.view("rcvImage") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.idle()
        app.press("tvSend")
        val files = { app.portal.store().records("chatMessages").firstOrNull()?.getAsJsonArray("bv_chat_detail_files")?.map { it.asJsonObject["file_name"].asString }?.sorted() }
        assertTrue("${files()}", app.until { files() != null })
        assertEquals(listOf("ba.png", "mot.png"), files())
    }

    @Test
    fun searchKeptAfterBackFromARoom() {
        room("Nhóm dự án")
        room("Quy chế lương")
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        check(app.until { "Nhóm dự án" in app.screen() }) { app.screen() }
        app.type("searchGroupList", "quy chế")
        check(app.until { "Nhóm dự án" !in app.screen() && "Quy chế lương" in app.screen() }) { app.screen() }
        app.pressText("Quy chế lương")
        check(app.until { app.fragment(ChatRoomFragment::class.java)?.view != null }) { app.screen() }
        app.press("imv_home")
        check(app.until { app.fragment(ChatRoomFragment::class.java) == null }) { app.screen() }
        // the list fetched again after back still holds only the room found
        assertFalse(app.screen(), app.until(2000) { "Nhóm dự án" in app.screen() })
        assertTrue(app.screen(), "Quy chế lương" in app.screen())
        // the box cleared lists every room again, not the last search's
        app.type("searchGroupList", "")
        assertTrue(app.screen(), app.until { "Nhóm dự án" in app.screen() && "Quy chế lương" in app.screen() })
    }

    @Test
    fun socketFollowsTheConnection() {
        room("Nhóm dự án")
        openRoom("Nhóm dự án")
        assertTrue(app.until { SocketService.instance?.isBound == true })
        val cm = app.current.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        // the system tells the room's default network callback that the connection went, then came back
        shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        app.idle()
        assertFalse(SocketService.instance!!.isBound)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(network) }
        assertTrue(app.until { SocketService.instance!!.isBound })
    }

    /** cuong.le opens the chat list's "Tạo nhóm" icon; returns once it lists people. */
    private fun newGroupOpened() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        app.press("imv_icon_end_toolbar")
        check(app.until { app.fragment(CreateNewGroupFragment::class.java) != null && "Nguyễn Văn An" in app.screen() }) { app.screen() }
    }

    /** From "Tạo nhóm", the task "Báo cáo quý" picked from the task field's suggestions chooses its people; "+" goes on to the name screen. */
    private fun newGroupNamed() {
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":9102,"name":"Báo cáo quý","status":1,"executors":[3],"coWorkers":[4],"createdByUserId":2,
            "assignedByUserId":2,"archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31"}""") as JsonObject)
        newGroupOpened()
        app.type("edCv", "báo cáo")
        check(app.until { "Báo cáo quý" in app.screen() }) { app.screen() }
        app.pressText("Báo cáo quý")
        check(app.until { app.view("rcv_selected_people")?.let { find(it, "Phạm Thị Dung") } != null }) { app.screen() } // the loading dialog gone
        app.press("imv_icon_end_toolbar")
        check(app.until { app.fragment(SetNameNewGroupFragment::class.java)?.view != null }) { app.screen() }
    }

    /** In the open room, the toolbar's info icon opens the group's info. */
    private fun openGroupInfo(): GroupInfoFragment {
        app.press("imv_icon_end_toolbar")
        check(app.until { "[Nhóm dự án]" in app.screen() }) { app.screen() }
        return app.fragment(GroupInfoFragment::class.java)!!
    }

    @Test
    fun groupInfoAndMembersShown() {
        room("Nhóm dự án")
        openRoom("Nhóm dự án")
        openGroupInfo().binding!!.llSeeGroupMember.performClick()
        assertTrue(app.screen(), app.until { app.fragment(MemberListFragment::class.java) != null &&
            "BinhTT" in app.screen() && "CuongLV" in app.screen() })
    }

    @Test
    fun footerFriendsShowTheRoomsMembers() {
        val id = room("Nhóm dự án")
        app.signedIn("cuong.le", "Matkhau@3")
        // the room opened as a task's chat opens it; its footer's members button
        app.open(Intent(app.current, ChatActivity::class.java).putExtra("KEY_CHAT_GROUP_INFO", GroupInfo().apply { this.id = id; name = "Nhóm dự án" }))
        check(app.until { app.fragment(ChatRoomFragment::class.java)?.view != null }) { app.screen() }
        (app.current as ChatActivity).binding.imgFriend.performClick()
        assertTrue(app.screen(), app.until { app.fragment(MemberListFragment::class.java) != null &&
            "BinhTT" in app.screen() && "CuongLV" in app.screen() })
        assertTrue(app.toast(), app.toast() != "Not Found")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone, where the four people fit
    fun newGroupListsItsPeople() {
        newGroupOpened()
        app.idle(1500) // its search and paging settle
        assertTrue(app.screen(), app.until { "Nguyễn Văn An" in app.screen() && "Thành viên" in app.screen() && "Không có dữ liệu" !in app.screen() })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone, where the three people fit
    fun newGroupsNameScreenListsTheChosenPeople() {
        newGroupNamed()
        val names = app.fragment(SetNameNewGroupFragment::class.java)!!.view!!
        for (name in listOf("Trần Thị Bình", "Lê Văn Cường", "Phạm Thị Dung"))
            assertTrue(name + ": " + app.screen(), app.until { find(names, name)?.run { isShown && getGlobalVisibleRect(Rect()) } == true })
    }

    @Test
    fun backFromTheNewGroupsRoomShowsTheChatListWithIt() {
        newGroupNamed()
        app.press("tv_sub_title_right") // "Tạo"
        check(app.until { app.fragment(ChatRoomFragment::class.java)?.view != null }) { app.screen() }
        app.press("imv_home")
        assertTrue(app.screen(), app.until { app.fragment(ChatRoomFragment::class.java) == null &&
            app.view("rcvGroupList")?.let { find(it, "Báo cáo quý") } != null })
        // the create and name pages don't come back: the device's back now closes the chat screen
        app.current.onBackPressed()
        assertTrue(app.screen(), app.current.isFinishing)
    }

    @Test
    fun newGroupListsItsPeopleWhenTheEmptyNextPageComesAfterTheFullList() {
        newGroupOpened()
        app.idle(1500) // its search settles
        // at this size the four people overflow the list: its end, scrolled to once they show, asks
        // for page 1, which is empty
        (app.view("rcv_people") as RecyclerView).scrollBy(0, 10000)
        app.idle(1500)
        assertTrue(app.screen(), "Phạm Thị Dung" in app.screen() && "Thành viên" in app.screen() && "Không có dữ liệu" !in app.screen())
    }

    /** From the room [name]'s info, its "add people" row, once the screen lists AnNV. */
    private fun openAddPeople(name: String) {
        openRoom(name)
        ((openGroupInfo().binding!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        check(app.until(15000) { app.fragment(AddPeopleFragment::class.java) != null && "AnNV" in app.screen() }) { app.screen() }
    }

    /** The row of the add-people list that shows [alias]. */
    private fun personRow(alias: String): View {
        var row: View = find(app.window(), alias)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun peopleAdded() {
        val id = room("Nhóm dự án")
        openAddPeople("Nhóm dự án")
        personRow("AnNV").findViewById<View>(R.id.chk_executor).performClick()
        app.press("tv_sub_title_right")
        val members = { send("cuong.le", "Matkhau@3", "/api/chat/get?id=$id")["data"].toString() }
        assertTrue(members(), app.until { "an.nguyen" in members() })
    }

    @Test
    fun personPickedThenSearchedForShowsPicked() {
        room("Nhóm dự án")
        openAddPeople("Nhóm dự án")
        personRow("AnNV").findViewById<View>(R.id.chk_executor).performClick()
        // the search for his login, typed once the field's first (empty) text has left the search's
        // 400 ms wait, lists him alone, picked
        app.idle(600)
        app.type("edt_search", "an.nguyen")
        assertTrue(app.screen(), app.until { "DungPT" !in app.screen() && "AnNV" in app.screen() })
        val picked = personRow("AnNV").findViewById<CompoundButton>(R.id.chk_executor)
        assertTrue(picked.isChecked)
        // unpicked there, his chip goes
        picked.performClick()
        app.idle()
        assertFalse(app.view("rcv_selected_people")!!.isShown)
    }

    @Test
    fun personWhoseNameEndsInASpaceIsPicked() {
        room("Nhóm dự án")
        app.portal.store().account("an.nguyen")!!.addProperty("fullName", "Nguyễn Văn An ")
        openAddPeople("Nhóm dự án")
        personRow("AnNV").findViewById<View>(R.id.chk_executor).performClick()
        app.idle()
        val chips = app.laidOut(app.view("rcv_selected_people") as RecyclerView)
        assertEquals("NA", (app.view("tv_avatar", chips.getChildAt(0)) as TextView).text.toString())
    }
}
