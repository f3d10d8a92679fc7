/*
 * Holds a reply with a string payload, and every field defaults to null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVResponseDataString(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: String? = null
)
