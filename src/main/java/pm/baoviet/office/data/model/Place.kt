/*
 * Gson model pairing a place's id with its display name.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class Place(
    @Expose var id: Long? = null,
    @Expose var name: String? = null
)
