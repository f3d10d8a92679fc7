package pm.baoviet.office.ui.timekeeping

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pm.baoviet.office.AppDriver
import pm.baoviet.office.ui.checkin.checkinLocation.CheckinLocationFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.timekeepingHistory.TimekeepingHistoryActivity

/** Issue 17: check-in and timekeeping, from the start, with the shadow location manager as the device. */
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
        assertTrue(app.screen(), app.until { app.view("llCheckIn") != null })
        app.press("llCheckIn")
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "CheckInActivity" })
        assertTrue(app.screen(), app.until { (app.view("recyclerAddress") as RecyclerView?)?.childCount ?: 0 > 0 })
        (app.view("recyclerAddress") as RecyclerView).getChildAt(0).performClick()
        assertTrue(app.until { find(CheckinLocationFragment::class.java)?.isResumed == true })
    }

    /** The place is chosen; its screen's Google map needs Google Play services, absent under Robolectric, so the test stops there. */
    @Test
    fun checkInChoosesAPlace() {
        openTimekeeping()
        chooseFirstPlace()
    }
}
