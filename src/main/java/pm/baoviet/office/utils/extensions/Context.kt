/*
 * Extension properties that give any Context its settings objects, a private preferences file
 * named bv_office, an events helper and theme values; each is a getter, so every read runs its
 * expression again, and eventsHelper builds a new EventsHelper each time.
 */
package pm.baoviet.office.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

import androidx.core.content.ContextCompat

import pm.baoviet.office.R
import pm.baoviet.office.utils.Config
import pm.baoviet.office.utils.EventsHelper
import pm.baoviet.office.utils.common.BaseConfig

val Context.config: Config get() = Config.newInstance(applicationContext)

val Context.baseConfig: BaseConfig get() = BaseConfig.newInstance(this)

val Context.eventsHelper get() = EventsHelper(this)

val Context.sharedPrefs: SharedPreferences get() = this.getSharedPreferences("bv_office", Context.MODE_PRIVATE)

val Context.adjustedPrimaryColor: Int
    get() = if (isBlackAndWhiteTheme()) {
        Color.WHITE
    } else {
        baseConfig.primaryColor
    }

/**
 * All three settings must match; white text on a black primary with any other background keeps the
 * normal primary color.
 */
fun Context.isBlackAndWhiteTheme() = baseConfig.textColor == Color.WHITE && baseConfig.primaryColor == Color.BLACK &&
        baseConfig.backgroundColor == ContextCompat.getColor(this, R.color.default_background_color)

val Context.dialogTheme: Int
    get() = R.style.MyDialogTheme
