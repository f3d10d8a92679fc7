/*
 * Data class whose secondary constructors each fix some fields and default the rest, such as an
 * empty taskType, false flags and a null bundle.
 */
package pm.baoviet.office.utils.event

import android.os.Bundle
import com.google.gson.annotations.Expose

data class EventBackFragment(
    @Expose var type: Int = -1,
    @Expose var isReload: Boolean = false,
    @Expose var taskType: String,
    @Expose var isShowFromDialog: Boolean = false,
    @Expose var bundle: Bundle? = null
) {
    /**
     * Unlike the other short forms, this one always sets isReload to true.
     */
    constructor(type: Int, taskType: String, isShowFromDialog: Boolean, bundle: Bundle) : this(type, true, taskType, isShowFromDialog, bundle)

    constructor(type: Int, isReload: Boolean) : this(type, isReload, "")

    constructor(type: Int, bundle: Bundle) : this(type, false, "", false, bundle)

    constructor(type: Int) : this(type, false, "")
}
