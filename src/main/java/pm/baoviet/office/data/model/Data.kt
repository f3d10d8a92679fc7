package pm.baoviet.office.data.model

/**
 * Each category starts as an empty Item, never null.
 */
class Data {
	val HANDOVER = Item()
	val LATE = Item()
	val OT = Item()
	val LEAVE = Item()
	val SYNTHETIC = Item()
	val BUSINESS = Item()
	val SOON = Item()
}
