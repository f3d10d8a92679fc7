/*
 * Exposes typed properties over the prefs that BaseConfig provides. Each property reads its own
 * key, returning a fixed default when the key is absent, and writes through apply(), so the change
 * is visible in memory at once but saved to disk asynchronously.
 */
package pm.baoviet.office.utils

import android.content.Context
import pm.baoviet.office.utils.common.BaseConfig

class Config(context: Context) : BaseConfig(context) {
    companion object {
        /**
         * Does nothing beyond calling the constructor.
         */
        fun newInstance(context: Context) = Config(context)
    }

    /**
     * Stored under the key "view", with 4 returned when nothing has been saved yet.
     */
    var storedView: Int
        get() = prefs.getInt("view", 4)
        set(view) = prefs.edit().putInt("view", view).apply()

    var showWeekNumbers: Boolean
        get() = prefs.getBoolean("week_numbers", false)
        set(showWeekNumbers) = prefs.edit().putBoolean("week_numbers", showWeekNumbers).apply()

    var showGrid: Boolean
        get() = prefs.getBoolean("show_grid", true)
        set(showGrid) = prefs.edit().putBoolean("show_grid", showGrid).apply()

    var startWeeklyAt: Int
        get() = prefs.getInt("start_weekly_at", 0)
        set(startWeeklyAt) = prefs.edit().putInt("start_weekly_at", startWeeklyAt).apply()

    var endWeeklyAt: Int
        get() = prefs.getInt("end_weekly_at", 24)
        set(endWeeklyAt) = prefs.edit().putInt("end_weekly_at", endWeeklyAt).apply()

    var defaultDuration: Int
        get() = prefs.getInt("default_duration", 0)
        set(defaultDuration) = prefs.edit().putInt("default_duration", defaultDuration).apply()
}
