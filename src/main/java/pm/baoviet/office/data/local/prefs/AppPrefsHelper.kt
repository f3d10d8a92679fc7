/*
 * Persists session data in one private SharedPreferences file: model objects are stored as Gson
 * JSON strings under fixed keys, while the token, flags and passwords are stored raw. Each save
 * uses apply(), so the in-memory value changes at once and the disk write happens in the
 * background. Getters read the values back, and most return null when the key is missing or the
 * JSON cannot be parsed. Each clear method removes a single key and leaves the rest.
 */
package pm.baoviet.office.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import pm.baoviet.office.data.model.ProposalModel
import pm.baoviet.office.data.model.RememberMe
import pm.baoviet.office.data.model.SettingModel
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig

class AppPrefsHelper (
    val context: Context,
    prefsName: String,
    val gson: Gson
) : PrefsHelper {
    /**
     * Opened once per instance; MODE_PRIVATE keeps the file readable only by this app.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    companion object {
        const val KEY_USER = "KEY_USER"
        const val KEY_HEADER = "KEY_HEADER"
        const val KEY_SETTING = "KEY_SETTING"
        const val KEY_SCREEN_NOTI = "KEY_SCREEN_NOTI"
        const val KEY_REMEMBER_ME = "KEY_REMEMBER_ME"
        const val KEY_HOME_SCREEN_CONFIG = "KEY_HOME_SCREEN_CONFIG"
        const val KEY_USER_CONFIG = "KEY_USER_CONFIG"
        const val KEY_PROPOSAL = "KEY_PROPOSAL"
    }

    /**
     * A missing key and a stored empty string both give null; a parse failure is printed and also
     * gives null.
     */
    override fun getUserConfig(): UserConfig? {
        val data = sharedPreferences.getString(KEY_USER_CONFIG, "")
        var userConfig: UserConfig? = null
        try {
            if (!data.isNullOrEmpty()) {
                userConfig = gson.fromJson(data, UserConfig::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userConfig
    }

    override fun clearUserConfig() {
        sharedPreferences.edit().remove(KEY_USER_CONFIG).apply()
    }

    override fun saveUserConfig(userConfig: UserConfig) {
        val data = gson.toJson(userConfig)
        sharedPreferences.edit().putString(KEY_USER_CONFIG, data).apply()
    }

    override fun saveUser(user: User) {
        val data = gson.toJson(user)
        sharedPreferences.edit().putString(KEY_USER, data).apply()
    }

    override fun getUser(): User? {
        val data = sharedPreferences.getString(KEY_USER, "")
        var user: User? = null
        try {
            if (!data.isNullOrEmpty()) user = gson.fromJson(data, User::class.java)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return user
    }

    override fun clearUser() {
        sharedPreferences.edit().remove(KEY_USER).apply()
    }

    /**
     * Pass the bare token, because getHeader adds the Bearer prefix and an already prefixed value
     * would end up with it twice.
     */
    override fun setHeader(header: String) {
        sharedPreferences.edit().putString(KEY_HEADER, header).apply()
    }

    /**
     * The raw token is stored and the prefix is added on read, so a stored "abc" returns "Bearer
     * abc", and nothing stored returns an empty string.
     */
    override fun getHeader(): String {
        val data = sharedPreferences.getString(KEY_HEADER, "")
        return if (data.isNullOrEmpty()) ""
        else "Bearer $data"
    }

    override fun clearHeader() {
        sharedPreferences.edit().remove(KEY_HEADER).apply()
    }

    override fun saveSetting(settingModel: SettingModel) {
        val data = gson.toJson(settingModel)
        sharedPreferences.edit().putString(KEY_SETTING, data).apply()
    }

    /**
     * Never returns null: with no stored value a default SettingModel is built, but malformed JSON
     * is not caught here, so the Gson exception reaches the caller.
     */
    override fun getSetting(): SettingModel {
        val data = sharedPreferences.getString(KEY_SETTING, "")
        return if (data.isNullOrEmpty()) SettingModel()
        else gson.fromJson(data, SettingModel::class.java)
    }

    override fun clearSetting() {
        sharedPreferences.edit().remove(KEY_SETTING).apply()
    }

    override fun setScreen(isIn: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SCREEN_NOTI, isIn).apply()
    }

    /**
     * Defaults to false until setScreen has been called.
     */
    override fun isNotiScreen(): Boolean {
        return sharedPreferences.getBoolean(KEY_SCREEN_NOTI, false)
    }

    /**
     * Saved separately from KEY_USER, so clearUser leaves this entry in place.
     */
    override fun rememberMe(rememberMe: RememberMe) {
        sharedPreferences.edit().putString(KEY_REMEMBER_ME, gson.toJson(rememberMe)).apply()
    }

    override fun getUserInRememberMe(): RememberMe? {
        val data = sharedPreferences.getString(KEY_REMEMBER_ME, "")
        var user: RememberMe? = null
        try {
            if (!data.isNullOrEmpty()) user = gson.fromJson(data, RememberMe::class.java)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return user
    }

    override fun clearRememberMe() {
        sharedPreferences.edit().remove(KEY_REMEMBER_ME).apply()
    }

    /**
     * The account name itself is the key, so these entries share the key space with the KEY_
     * constants; an unknown account gives an empty string.
     */
    override fun getPassword(account: String): String {
        return sharedPreferences.getString(account, "")!!
    }

    override fun clearPassword(account: String) {
        sharedPreferences.edit().remove(account).apply()
    }

    /**
     * Stores the password under the username, which getPassword and clearPassword must be given to
     * find it again.
     */
    override fun rememberPassword(remberMe: RememberMe) {
        sharedPreferences.edit().putString(remberMe.username, remberMe.password).apply()
    }

    override fun setHomeScreenConfig(homeScreenConfig: String) {
        sharedPreferences.edit().putString(KEY_HOME_SCREEN_CONFIG, homeScreenConfig).apply()
    }

    /**
     * Returns the dashboard config string when nothing has been set.
     */
    override fun getHomeScreenConfig(): String {
        return sharedPreferences.getString(KEY_HOME_SCREEN_CONFIG, "CONFIG_DASHBOARD_SCREEN")!!
    }

    override fun getProposal(): ProposalModel? {
        val data = sharedPreferences.getString(KEY_PROPOSAL, "")
        var proposal: ProposalModel? = null
        try {
            if (!data.isNullOrEmpty()) proposal = gson.fromJson(data, ProposalModel::class.java)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return proposal
    }

    override fun clearProposal() {
        sharedPreferences.edit().remove(KEY_PROPOSAL).apply()
    }

    override fun saveProposal(proposal: ProposalModel) {
        val data = gson.toJson(proposal)
        sharedPreferences.edit().putString(KEY_PROPOSAL, data).apply()
    }

}
