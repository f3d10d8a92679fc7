package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * The address of the page where the user lets the app read the user's Google calendar.
 */
data class AuthUrlGoogle(
    @Expose var url: String? = null
)
