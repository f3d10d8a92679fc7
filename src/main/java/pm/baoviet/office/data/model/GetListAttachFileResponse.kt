/*
 * Holds a status, a message, a list of AttachFileChat items and two extra Int values; all are
 * nullable, mutable and marked @Expose for Gson.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

import java.util.ArrayList

import pm.baoviet.office.data.model.request.AttachFileChat

data class GetListAttachFileResponse(
    @Expose var status: Int?,
    @Expose var message: String?,
    @Expose var data: ArrayList<AttachFileChat>?,
    @Expose var optional: Int?,
    @Expose var optional1: Int?,
)
