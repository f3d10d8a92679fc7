/*
 * Holds task fields parsed from JSON by Gson. Every parameter has a default, so a key missing from
 * the JSON keeps its default; for example, id stays 1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaskInNotify (@Expose var id: Int = 1,
                       @Expose var name: String? = "",
                       @Expose var status: String? = "",
                       @Expose var needPlan: Boolean=false,
                       @Expose var parentId:Int?=null,
                       @Expose  var security : Int?=null,
                       @Expose var priority : Int?=null,
        @Expose @SerializedName("proposal_type") var proposalType : Int? = null)
