/*
 * Wraps a status, message and auth-URL payload; every field defaults to null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVAuthUrlGoogleCalendarResponse(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: AuthUrlGoogle? = null,
)
