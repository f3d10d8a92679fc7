/*
 * Runs app startup: after a short delay it checks for a newer version, may show an upgrade dialog,
 * and then routes to login or the main screen. SplashViewModel reports back through the navigator
 * methods, and showUpgradeDialog and showError both lead to goNextStep. goNextStep fetches the
 * user config when a user is stored and the device is online, and that fetch always ends in
 * goMainActivity. Offline, it goes straight to the main screen, and with no stored user it opens
 * login.
 */
package pm.baoviet.office.ui.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.crashlytics.android.Crashlytics
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivity
import io.fabric.sdk.android.Fabric
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseActivity
import pm.baoviet.office.databinding.ActivitySplashBinding
import pm.baoviet.office.ui.login.LoginActivity
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.AppUtils

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(), SplashNavigator {

    private val splashViewModel: SplashViewModel by viewModel()
    /**
     * Request code passed with both store intents.
     */
    private val CODE_RETURN = 99

    override fun getViewModel(): SplashViewModel {
        return splashViewModel
    }

    /**
     * The navigator is set before the delayed check so the view model's callbacks have a target.
     * The check runs 500 ms later.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        splashViewModel.navigator = this
        Fabric.with(this, Crashlytics())
        Handler().postDelayed({
            checkLatestVersion()
        }, 500)
    }

    private fun goNextStep(){
        if(splashViewModel.userInfo != null){
            if(isConnectedInternet())
                splashViewModel.getUserConfig()
            else goMainActivity()
        } else {
            startActivity(LoginActivity::class.java)
            finish()
        }
    }

    private fun checkLatestVersion(){
        // Offline, the version check is skipped and startup goes on at once.
        if(!isConnectedInternet()){
            goNextStep()
            return
        }

        splashViewModel.checkLatestVersion()
    }

    override fun goMainActivity() {
        // Extras the splash was started with are forwarded to MainActivity.
        if(intent != null && intent.extras != null){
            startActivity(MainActivity::class.java, intent.extras!!)
        } else startActivity(MainActivity::class.java)
        finish()
    }

    override fun showUpgradeDialog(newVersion: String) {
        val oldVersion = AppUtils.getVersionName(applicationContext)
        // The dialog shows only when both versions are non-empty and differ ignoring case, e.g.
        // "1.2.0" installed vs "1.3.0" reported. An empty newVersion skips straight to goNextStep.
        if(newVersion.isNotEmpty() && oldVersion.isNotEmpty() && oldVersion != "" && !oldVersion.equals(newVersion, true)) {
            val title = String.format("Phiên bản mới %s", newVersion)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage("Đã có phiên bản mới của ứng dụng. Vui lòng cập nhật phiên bản mới từ Store")
            // Not cancelable, so the dialog closes only through the upgrade button.
            builder.setCancelable(false)
            builder.setPositiveButton("Nâng cấp") { _, _ ->
                goNextStep()
                val appPackageName: String = packageName
                // Tries the store app's market: URI first and falls back to the web store page
                // when no activity handles it.
                try {
                    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=$appPackageName")), CODE_RETURN)
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                } catch (anfe: ActivityNotFoundException) {
                    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=$appPackageName")), CODE_RETURN)
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
            builder.show()
        } else goNextStep()
    }

    override fun showError(error: String) {
        // An error does not block startup: it continues and then shows the message as a toast.
        goNextStep()
        toast(error)
    }

    override fun getBindingVariable(): Int = 66

    override fun getLayoutId(): Int = R.layout.activity_splash
}
