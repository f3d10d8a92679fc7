/*
 * Carries an image's name, url and base64 text, each defaulting empty.
 */
package pm.baoviet.office.data.model.ui

import com.google.gson.annotations.Expose

data class ImageLink(
    @Expose
    var name: String? = "",
    @Expose
    var url: String? = "",
    @Expose
    var base64: String = "",
)
