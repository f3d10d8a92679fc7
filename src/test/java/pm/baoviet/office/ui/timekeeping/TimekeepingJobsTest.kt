/*
 * Robolectric tests run the app's check-in and timekeeping flows end to end through AppDriver.
 * They press views found by their id names, then check both the screen text and the portal's own
 * answer through call(). The helpers stack in a fixed order: Wi-Fi and the front camera are set
 * first, openTimekeeping signs cuong.le in, chooseFirstPlace readies the device and reaches the
 * place fragment, and photoCheckIn adds the camera screen, the photo and the check-in press.
 * Device state lives in Robolectric shadows (permissions, GPS provider, Wi-Fi info, camera info),
 * while portal data is set up or read by call() as either user. Each wait goes through app.until
 * and is asserted, mostly with app.screen() as the failure message.
 */
package pm.baoviet.office.ui.timekeeping

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.Camera
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import pm.baoviet.office.AppDriver
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinFragment
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationFragment
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.destination.DestinationActivity
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailFragment
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryActivity

/** Check-in and timekeeping, from the start, with the shadow camera, location manager and Wi-Fi as the devices. */
@RunWith(RobolectricTestRunner::class)
class TimekeepingJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, which stop()
     * ends afterwards, even after a failed assertion.
     */
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** Another client of the portal: signs [login] in and sends [body] (GET without one) as that user. */
    private fun call(login: String, password: String, method: String, path: String, body: String? = null): JsonObject =
        app.send(login, password, method, path, body).asJsonObject

    /** Signs cuong.le in and opens the timekeeping screen as the main menu's item does. */
    private fun openTimekeeping() {
        // The cast fails the test if signing in ends on another activity; the user passed under
        // CONTENT_KEY comes from MainActivity's view model.
        val main = app.signedIn("cuong.le", "Matkhau@3") as MainActivity
        app.open(Intent(main, TimekeepingHistoryActivity::class.java).putExtra("CONTENT_KEY", main.getViewModel().getUser()))
    }

    /** The person has granted the camera, storage and location, and the GPS is on. */
    private fun deviceReady() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow application grants these at once, so checkSelfPermission reports them granted
        // to the app under test.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** From the timekeeping screen: check-in from the menu (iv_more), with the device ready, then the first place listed. */
    private fun chooseFirstPlace() {
        deviceReady()
        app.press("iv_more")
        // The row must be shown with a non-zero size before the press, as the menu opened by
        // iv_more may not be laid out yet.
        assertTrue(app.screen(), app.until { app.view("llCheckIn")!!.run { isShown && width > 0 && height > 0 } })
        app.press("llCheckIn")
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "CheckInActivity" })
        // Elvis binds tighter than >, so this is (childCount ?: 0) > 0: a list not yet found
        // counts as 0 rows and the wait goes on.
        assertTrue(app.screen(), app.until { (app.view("recyclerAddress") as RecyclerView?)?.childCount ?: 0 > 0 })
        (app.view("recyclerAddress") as RecyclerView).getChildAt(0).performClick()
        assertTrue(app.until { app.fragment(CheckinLocationFragment::class.java)?.isResumed == true })
    }

    /** From the first place listed, a photo from the front camera (the shadow camera's empty picture, which only the legacy graphics decode), then the check-in. */
    private fun photoCheckIn() {
        // ShadowCamera then reports one camera, id 0, facing front, so a search for the front
        // camera finds id 0.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        openTimekeeping()
        chooseFirstPlace()
        // Searched inside this fragment's view because the camera fragment's view also has a
        // btnTimekeeping, which is pressed at the end.
        app.view("btnTimekeeping", app.fragment(CheckinLocationFragment::class.java)!!.view!!)!!.performClick()
        assertTrue(app.screen(), app.until { app.fragment(CameraCheckinFragment::class.java)?.isResumed == true })
        val camera = app.fragment(CameraCheckinFragment::class.java)!!.view!!
        // the take-photo button shows on the screen, laid over the camera's preview
        val photo = app.view("btn_take_photo", camera)!!
        val decor = app.current.window.decorView
        val seen = Rect()
        // The button must be shown, have an area and lie wholly inside the decor view. A 200x200
        // button at (440, 1600) in a 1080x1920 decor gives seen (440, 1600, 640, 1800) and passes;
        // at (440, 1800) its bottom is 2000, so the wait goes on. seen holds the last try, for the
        // failure message.
        assertTrue("$seen in ${decor.width}x${decor.height}", app.until {
            val at = IntArray(2).also { photo.getLocationOnScreen(it) }
            seen.set(at[0], at[1], at[0] + photo.width, at[1] + photo.height)
            photo.isShown && !seen.isEmpty && Rect(0, 0, decor.width, decor.height).contains(seen)
        })
        photo.performClick()
        app.view("btnTimekeeping", camera)!!.performClick()
    }

    /** The phone's Wi-Fi connection (the device's part). */
    private fun onWifi(ssid: String) {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
    }

    /** On the head office's Wi-Fi, a check-in with a photo at the head office is kept (the map's position, from Play services, is not needed). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun checkInWithAPhotoAtTheChosenPlace() {
        onWifi("Office-WiFi")
        photoCheckIn()
        assertTrue(app.screen(), app.until(15000) { app.screen().contains("Chấm công thành công") })
        // Two digits, a colon, two digits: Thời gian chấm công 08:05 matches, while 8:05 would
        // not.
        assertTrue(app.screen(), Regex("Thời gian chấm công \\d\\d:\\d\\d").containsMatchIn(app.screen()))
        // The portal, asked as cuong.le, confirms that the check-in was stored and not just shown.
        assertTrue(call("cuong.le", "Matkhau@3", "GET", "/api/bv/timekeep/checkin/check")["data"].asBoolean)
    }

    /** A system dialog over the camera screen pauses and resumes it without a stop: the preview comes back, and the photo check-in is kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun checkInWithAPhotoAfterAPause() {
        onWifi("Office-WiFi")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        openTimekeeping()
        chooseFirstPlace()
        app.view("btnTimekeeping", app.fragment(CheckinLocationFragment::class.java)!!.view!!)!!.performClick()
        assertTrue(app.screen(), app.until { app.fragment(CameraCheckinFragment::class.java)?.isResumed == true })
        // the device's part: the dialog pauses the screen, and closing it resumes the screen
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, app.current, "performPause")
        // performPause and performResume are called on Activity through reflection, taking the
        // activity to paused and back to resumed with no stop step between; the resume call gets
        // false and the reason string resume.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, app.current, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "resume"))
        app.idle()
        val camera = app.fragment(CameraCheckinFragment::class.java)!!.view!!
        app.view("btn_take_photo", camera)!!.performClick()
        app.view("btnTimekeeping", camera)!!.performClick()
        assertTrue(app.screen(), app.until(15000) { app.screen().contains("Chấm công thành công") })
        assertTrue(call("cuong.le", "Matkhau@3", "GET", "/api/bv/timekeep/checkin/check")["data"].asBoolean)
    }

    /** Away from the office's Wi-Fi, the check-in has no position (the map's): the portal refuses it and the app shows why. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun checkInWithoutAPositionIsRefused() {
        // This is an SSID other than Office-WiFi, and no location is ever set on the shadow
        // LocationManager, so the check-in has no position.
        onWifi("Home")
        photoCheckIn()
        // the portal's refusal comes back as an error, which the app shows in its alert; nothing is kept
        assertTrue(app.screen(), app.until(15000) { app.fragment(CameraCheckinFragment::class.java)!!.childFragmentManager.fragments.any { it is ConfirmDialog } })
        // Both the dialog and its text are awaited, so an alert with another message fails the
        // test.
        assertTrue(app.screen(), app.until { "Không xác định được vị trí chấm công" in app.screen() })
        assertFalse(call("cuong.le", "Matkhau@3", "GET", "/api/bv/timekeep/checkin/check")["data"].asBoolean)
    }

    /**
     * cuong.le's business trip to two places, approved by binh.tran, with a check-in at each; the
     * trip's check-in screen (as the statement's option opens it) lists both, and one is deleted.
     */
    @Test
    fun checkInHistoryWithOneDeleted() {
        // The id returned by the save is read as a string and put into each later body and URL.
        val trip = call("cuong.le", "Matkhau@3", "POST", "/api/reportEdit/saveProposals397",
            "{\"proposalName\":\"Công tác Hà Nam\",\"type\":\"2\",\"proposal_address\":[\"Hà Nam\",\"Ninh Bình\"],\"leaderRoom\":[2]}")["id"].asString
        call("binh.tran", "Matkhau@2", "POST", "/api/reportEdit/updateReportDirectorNewV26", "{\"id\":\"$trip\",\"approve\":1}")
        // Location id 1 is saved with Sở Tài chính Hà Nam as its actual place and id 2 with UBND
        // Ninh Bình, each with one image named a.jpg.
        for ((place, seen) in listOf(1 to "Sở Tài chính Hà Nam", 2 to "UBND Ninh Bình")) {
            call("cuong.le", "Matkhau@3", "POST", "/api/reportEdit/saveCheckIn",
                "{\"parent_id\":\"$trip\",\"location_id\":$place,\"location_actual\":\"$seen\",\"image_link\":[{\"name\":\"a.jpg\"}]}")
        }
        deviceReady()
        val main = app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(main, DestinationActivity::class.java).putExtra("ID_TO_TRINH_STR", trip))
        assertTrue(app.screen(), app.until { app.screen().contains("Sở Tài chính Hà Nam") && app.screen().contains("UBND Ninh Bình") })
        // The first row's delete icon is pressed; the checks below expect that row to be Sở Tài
        // chính Hà Nam, leaving one entry in the portal's history.
        app.view("iv_delete", (app.view("rcvLichSuDanhDau") as RecyclerView).getChildAt(0))!!.performClick()
        app.pressText("Đồng ý")
        assertTrue(app.screen(), app.until { !app.screen().contains("Sở Tài chính Hà Nam") && app.screen().contains("UBND Ninh Bình") })
        assertTrue(call("cuong.le", "Matkhau@3", "GET", "/api/reportEdit/getSearchAddressHistory?id=$trip")["data"].asJsonArray.size() == 1)
    }

    /** cuong.le checked in at the head office today (from another device); the month's detail lists the day there. */
    @Test
    fun timekeepingMonthWithItsDays() {
        // The check-in is made straight through the portal with address id 1 and coordinates as
        // strings, so the app only has to list it.
        call("cuong.le", "Matkhau@3", "POST", "/api/bv/timekeep/checkin", "{\"addressId\":1,\"xLocation\":\"21.0245\",\"yLocation\":\"105.8412\"}")
        openTimekeeping()
        assertTrue(app.screen(), app.until { app.fragment(TimekeepingFragment::class.java)?.isResumed == true && app.view("ibtnDetail") != null })
        app.press("ibtnDetail")
        assertTrue(app.screen(), app.until { app.fragment(TimekeepingDetailFragment::class.java)?.isResumed == true })
        assertTrue(app.screen(), app.until { app.screen().contains("Trụ sở chính, Hà Nội") })
    }
}
