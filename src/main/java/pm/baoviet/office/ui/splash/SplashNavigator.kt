package pm.baoviet.office.ui.splash

/**
 * Navigator for Splash screen.
 */
interface SplashNavigator {
    /**
     * Called after the config step ends, on success and on failure, so startup always moves on.
     */
    fun goMainActivity()
    fun showError(error: String)
    /**
     * An empty newVersion means the server gave no version; the receiver then skips the dialog.
     */
    fun showUpgradeDialog(newVersion: String)
}
