/*
 * Reads and writes display settings in a private shared-preferences file, returning a fallback
 * from the device locale, the system clock setting or a colour resource whenever a key has never
 * been written. Each setter saves with apply(), so a read in the same process sees the new value
 * at once while the disk write finishes in the background.
 */
package pm.baoviet.office.utils.common

import android.content.Context
import android.text.format.DateFormat

import androidx.core.content.ContextCompat

import java.util.Calendar
import java.util.Locale

import pm.baoviet.office.R

open class BaseConfig(val context: Context) {
    /**
     * Protected so subclasses can keep further keys in the same "bv_office" file.
     */
    protected val prefs = context.getSharedPreferences("bv_office", Context.MODE_PRIVATE)

    companion object {
        fun newInstance(context: Context) = BaseConfig(context)
    }

    var isSundayFirst: Boolean
        get() {
            val calendar = Calendar.getInstance(Locale.getDefault())
            // Until the user stores a choice, the answer follows the current locale, so a US
            // locale yields true and a locale whose week starts on Monday yields false.
            val default = calendar.firstDayOfWeek == Calendar.SUNDAY
            return prefs.getBoolean("sunday_first", default)
        }
        set(sundayFirst) {
            prefs.edit().putBoolean("sunday_first", sundayFirst).apply()
        }

    var textColor: Int
        get() = prefs.getInt("text_color", ContextCompat.getColor(context, R.color.default_text_color))
        set(textColor) {
            prefs.edit().putInt("text_color", textColor).apply()
        }

    var primaryColor: Int
        get() = prefs.getInt("primary_color_2", ContextCompat.getColor(context, R.color.colorPrimary))
        set(primaryColor) {
            prefs.edit().putInt("primary_color_2", primaryColor).apply()
        }

    var backgroundColor: Int
        get() = prefs.getInt("background_color", ContextCompat.getColor(context, R.color.default_background_color))
        set(backgroundColor) {
            prefs.edit().putInt("background_color", backgroundColor).apply()
        }

    var use24HourFormat: Boolean
        get() = prefs.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))
        set(use24HourFormat) {
            prefs.edit().putBoolean("use_24_hour_format", use24HourFormat).apply()
        }

    var dimPastEvents: Boolean
        get() = prefs.getBoolean("dim_past_events", true)
        set(dimPastEvents) {
            prefs.edit().putBoolean("dim_past_events", dimPastEvents).apply()
        }
}
