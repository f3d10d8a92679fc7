/*
 * Mutable holder for a note and id, with receiver ids and attachments that start as empty lists.
 */
package pm.baoviet.office.data.model.request

data class RequestForward(
  var note: String? = null,
  var id: Int? = null,
  var userIdReceive: ArrayList<Int>? = ArrayList(),
  var file_link: ArrayList<AttachFile>? = ArrayList()
)
