/*
 * Single Gson-exposed setting, timeRemind, which defaults to 30 when constructed without
 * arguments.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class SettingModel(@Expose var timeRemind:Long = 30)
