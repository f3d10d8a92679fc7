package pm.baoviet.office.utils.event

/**
 * Holds a title, a flag and optional text; the one-argument form sets the flag true and the text
 * null.
 */
data class EventUpdateTitle(var title:String, var isShowDone:Boolean, var textTopRight:String? = null) {
    constructor(title:String) : this(title, true, null)
}
