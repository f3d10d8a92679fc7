/*
 * Groups seven Item entries, each bound to an upper-case JSON key.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

class Data {
	/**
	 * Gson fills these val fields by reflection; a missing key leaves the default empty Item.
	 */
	@SerializedName("HANDOVER")
	val handover = Item()
	@SerializedName("LATE")
	val late = Item()
	@SerializedName("OT")
	val ot = Item()
	@SerializedName("LEAVE")
	val leave = Item()
	@SerializedName("SYNTHETIC")
	val synthetic = Item()
	@SerializedName("BUSINESS")
	val business = Item()
	@SerializedName("SOON")
	val soon = Item()
}
