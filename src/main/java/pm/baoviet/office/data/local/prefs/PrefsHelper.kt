/*
 * Contract for the app's key-value store. It groups save, get and clear methods for the user,
 * header, settings, remembered login, per-account password, user config and proposal, plus a
 * notification-screen flag and a home screen config string. Nullable getters signal that nothing
 * usable is stored.
 */
package pm.baoviet.office.data.local.prefs

import pm.baoviet.office.data.model.ProposalModel
import pm.baoviet.office.data.model.RememberMe
import pm.baoviet.office.data.model.SettingModel
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig

interface PrefsHelper {
    fun saveUser(user : User)

    fun getUser() : User?

    fun clearUser()

    fun setHeader(header : String)

    fun getHeader() : String

    fun clearHeader()

    fun saveSetting(settingModel: SettingModel)

    /**
     * Non-null: callers get a default instance when nothing is saved.
     */
    fun getSetting() : SettingModel

    fun clearSetting()

    fun setScreen(isIn: Boolean)

    fun isNotiScreen(): Boolean

    fun rememberMe(rememberMe: RememberMe)

    fun getUserInRememberMe(): RememberMe?

    fun clearRememberMe()

    /**
     * Keyed by account name; returns an empty string when none is stored.
     */
    fun getPassword(account: String): String

    fun clearPassword(account: String)

    fun rememberPassword(remberMe: RememberMe)

    fun setHomeScreenConfig(homeScreenConfig: String)

    fun getHomeScreenConfig() : String

    fun getUserConfig(): UserConfig?

    fun clearUserConfig()

    fun saveUserConfig(userConfig: UserConfig)

    fun getProposal(): ProposalModel?

    fun clearProposal()

    fun saveProposal(proposal: ProposalModel)
}
