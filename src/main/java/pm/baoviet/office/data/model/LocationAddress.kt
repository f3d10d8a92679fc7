/*
 * A Gson-exposed address record that defaults to id 1, an empty name and type, and status 0.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class LocationAddress(
		@Expose var id : Int = 1,
		@Expose var name : String? = "",
		@Expose var status: Int = 0,
		@Expose var type : String? = "",
)
