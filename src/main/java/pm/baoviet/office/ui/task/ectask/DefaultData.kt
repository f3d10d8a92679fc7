/*
 * Reads the string stored under DEFAULT_TASK in the private "default-task" preferences file; a
 * missing key gives null.
 */
package pm.baoviet.office.ui.task.ectask

import android.app.Activity
import android.content.Context

/**
 * The default task source kept in the activity's preferences, as TaskFrom JSON; null when none is
 * kept.
 */
object DefaultData {
    private const val PREF_NAME = "default-task"

    fun getData(activity: Activity): String? {
        // The file is named, so any Context of the app that uses the same name reads the same
        // value.
        return activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("DEFAULT_TASK", null)
    }
}
