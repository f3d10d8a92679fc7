package pm.baoviet.office.data.remote

import pm.baoviet.office.data.local.prefs.PrefsHelper

/**
 * AppApiHelper reads the Authorization value both as prefs.getHeader() and as prefs.header; this
 * gives the second form to the Kotlin PrefsHelper.
 */
internal val PrefsHelper.header: String
    get() = getHeader()
