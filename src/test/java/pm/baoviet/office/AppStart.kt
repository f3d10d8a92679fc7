/*
 * Runs the app end to end and prints each screen that changes and each toast along the way,
 * stopping the driver in every case through finally.
 */
package pm.baoviet.office

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the portal stand-in, then the app from its launcher activity,
 * printing each screen reached with its visible texts. Given -Dstart.account and
 * -Dstart.password, it types them into the sign-in screens and presses their buttons.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = AppDriver()
        try {
            var shown = ""
            // A screen is printed only when its summary differs from the last one printed; the
            // latest toast is printed on every call, even if it has not changed.
            fun show() {
                val screen = app.screen()
                if (screen != shown) println("screen  " + screen)
                shown = screen
                app.toast()?.let { println("toast   " + it) }
            }
            app.launch()
            show()
            // Waits for the app to move past its launcher screen.
            app.until(3000) { app.screens.size > 1 }
            show()
            // With no account given, the run ends here, and finally still stops the driver.
            val account = System.getProperty("start.account") ?: return
            app.type("edt_user_name", account)
            app.press("btn_continue")
            app.until { app.view("edt_password") != null }
            show()
            // With no password property, an empty password is typed.
            app.type("edt_password", System.getProperty("start.password", ""))
            app.press("btn_login")
            app.until { app.current.javaClass.simpleName == "MainActivity" }
            // Gives the main screen a second to load before it is printed.
            app.idle(1000)
            show()
        } finally {
            app.stop()
        }
    }
}
