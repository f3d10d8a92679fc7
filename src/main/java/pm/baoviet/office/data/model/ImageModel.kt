/*
 * Data class whose equals, hashCode and copy cover id, name and path.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ImageModel (
        @Expose
        var id: Long = 0,
        @Expose
        var name: String? = "",
        @Expose
        var path: String?=""
)
