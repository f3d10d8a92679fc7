package pm.baoviet.office.ui.timekeeping

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import pm.baoviet.office.AppDriver
import pm.baoviet.office.ui.checkin.cameraCheckin.CameraCheckinFragment
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailFragment
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryActivity
import java.net.HttpURLConnection
import java.net.URL

/** Issue 17: check-in and timekeeping, from the start, with the shadow camera and location manager as the devices. */
@RunWith(RobolectricTestRunner::class)
class TimekeepingJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private fun find(cls: Class<out Fragment>, fm: FragmentManager = (app.current as FragmentActivity).supportFragmentManager): Fragment? {
        for (f in fm.fragments) {
            if (cls.isInstance(f)) return f
            find(cls, f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** cuong.le checks in at the head office (place 1) through the portal, as another device would. */
    private fun seedCheckIn() {
        fun send(path: String, body: String, token: String?): String {
            val c = URL(app.portal.url() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        val token = JsonParser.parseString(send("/api/authenticate", "{\"username\":\"cuong.le\",\"password\":\"Matkhau@3\"}", null))
            .asJsonObject["id_token"].asString
        send("/api/bv/timekeep/checkin", "{\"addressId\":1,\"xLocation\":\"21.0245\",\"yLocation\":\"105.8412\"}", token)
    }

    /** Signs cuong.le in and opens the timekeeping screen as the main menu's item does. */
    private fun openTimekeeping() {
        val main = app.signedIn("cuong.le", "Matkhau@3") as MainActivity
        app.open(Intent(main, TimekeepingHistoryActivity::class.java).putExtra("CONTENT_KEY", main.getViewModel().getUser()))
    }

    /** From the timekeeping screen: check-in, with the permissions granted and the GPS on, then the first place listed. */
    private fun chooseFirstPlace() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        app.press("llCheckIn")
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "CheckInActivity" })
        assertTrue(app.screen(), app.until { (app.view("recyclerAddress") as RecyclerView?)?.childCount ?: 0 > 0 })
        (app.view("recyclerAddress") as RecyclerView).getChildAt(0).performClick()
        assertTrue(app.until { find(CheckinLocationFragment::class.java)?.isResumed == true })
    }

    /**
     * The place is chosen and the photo taken; the position comes from the Google map, which needs
     * Google Play services, so under Robolectric no position arrives and the portal refuses the check-in.
     */
    @Test
    fun checkInAtChosenPlaceWithPhotoNeedsAPosition() {
        openTimekeeping()
        chooseFirstPlace()
        assertTrue(app.screen(), app.screen().contains("Trụ sở chính"))
        app.press("btnTimekeeping")
        assertTrue(app.until { find(CameraCheckinFragment::class.java)?.isResumed == true })
        val camera = find(CameraCheckinFragment::class.java)!!.view!!
        app.view("btn_take_photo", camera)!!.performClick()
        assertTrue(app.screen(), app.until { app.view("layout_confirm", camera)!!.isShown })
        app.view("btnTimekeeping", camera)!!.performClick()
        assertTrue(app.screen(), app.until { app.screen().contains("Không xác định được vị trí chấm công") })
    }

    @Test
    fun timekeepingMonthWithItsDays() {
        seedCheckIn()
        openTimekeeping()
        assertTrue(app.until { find(TimekeepingFragment::class.java)?.isResumed == true })
        app.press("ibtnDetail")
        assertTrue(app.until { find(TimekeepingDetailFragment::class.java)?.isResumed == true })
        // today's check-in, at the head office
        assertTrue(app.screen(), app.until { app.screen().contains("Trụ sở chính") })
    }
}
