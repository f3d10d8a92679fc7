/*
 * Request body with an id, the fileAttachchk integer, and separate lists of image and file
 * attachments sent under the keys image_link and file_link.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalAttachFileRequest {
    //region attach link
    @Expose
    @SerializedName("fileAttachchk")
    var fileAttachchk: Int? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("image_link")
    var imageLink: List<AttachFile>? = null

    @Expose
    @SerializedName("file_link")
    var fileLink: List<AttachFile>? = null
    //endregion
}
