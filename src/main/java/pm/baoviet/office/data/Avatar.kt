package pm.baoviet.office.data

import com.google.gson.annotations.Expose

/**
 * The user's id and the url of the picture that becomes the user's avatar.
 */
class Avatar(
    @Expose var id: Long? = null,
    @Expose var imageUrl: String? = null
)
