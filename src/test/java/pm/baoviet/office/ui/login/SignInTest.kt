/*
 * Checks the path from the launcher's splash to the login, the empty-account check, a plain
 * sign-in, the code dialog on a first sign-in, the forgot-password dialog, and a wrong password.
 * All of them run through AppDriver under Robolectric, with app.stop() after each test.
 */
package pm.baoviet.office.ui.login

import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R

/** The start and sign-in, from the launcher activity, against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    @Test
    fun splashChecksTheVersionThenOpensLogin() {
        app.launch()
        // The splash gets up to 3000 ms to run its check and hand over to the login.
        assertTrue(app.until(3000) { app.current.javaClass.simpleName == "LoginActivity" })
        // a failed version check is toasted before the login opens
        assertNull(app.toast())
        assertNotNull(app.view("edt_user_name"))
    }

    @Test
    fun emptyAccountIsCaught() {
        app.launch()
        // The result is not asserted; if the login never opens, the steps below fail on their own.
        app.until(3000) { app.current.javaClass.simpleName == "LoginActivity" }
        app.press("btn_continue")
        assertEquals(app.current.getString(R.string.user_not_empty), app.toast())
        // An empty account keeps the screen on the account step, so the password field never
        // appears.
        assertNull(app.view("edt_password"))
    }

    @Test
    fun seededUserReachesMain() {
        assertEquals("MainActivity", app.signedIn("an.nguyen", "Matkhau@1").javaClass.simpleName)
    }

    @Test
    fun firstSignInConfirmsTheCodeFromTheDialog() {
        app.enterAccount("dung.pham")
        assertTrue(app.until { app.view("edt_otp") != null })
        // The code is read from the store, as it was issued for that login.
        app.type("edt_otp", app.portal.store().otp("dung.pham"))
        // the dialog's confirm, found by its word as a person finds it
        app.pressText("Xác nhận")
        assertTrue(app.until { app.current.javaClass.simpleName == "CreatePasswordActivity" })
    }

    @Test
    fun forgotPasswordDialogClosesByItsCloseImage() {
        app.enterAccount("cuong.le")
        assertTrue(app.until { app.view("edt_password") != null })
        app.press("tv_forgot_password")
        assertTrue(app.until { app.view("iv_close") != null })
        assertNotNull((app.view("iv_close") as ImageView).drawable)
        app.press("iv_close")
        // Checked right after the press with no wait, so the dialog has to close at once.
        assertNull(app.view("iv_close"))
    }

    @Test
    fun wrongPasswordShowsTheAppsError() {
        app.signIn("an.nguyen", "Matkhau@0")
        assertTrue(app.until { app.toast() == "Mật khẩu không đúng" })
        // The wrong password keeps the user on the login screen.
        assertEquals("LoginActivity", app.current.javaClass.simpleName)
    }
}
