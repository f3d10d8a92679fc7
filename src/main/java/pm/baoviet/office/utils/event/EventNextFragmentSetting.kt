/*
 * Holds the fragment class to open, its optional arguments and whether to add it to the back
 * stack. Every field stays writable, and the constructors vary only in which fields they fill.
 */
package pm.baoviet.office.utils.event

import androidx.fragment.app.Fragment
import android.os.Bundle

/**
 * Asks the screen that holds the fragments to show clazz with bundle as its arguments; bundle stays
 * null unless the three-argument constructor is used, and isAddToBackStack defaults to false.
 */
class EventNextFragmentSetting {
    /**
     * There is no default here, so all three constructors set clazz.
     */
    var clazz: Class<out Fragment>
    var bundle: Bundle? = null
    var isAddToBackStack = false

    constructor(clazz: Class<out Fragment>) {
        this.clazz = clazz
    }

    constructor(clazz: Class<out Fragment>, addToBackStack: Boolean) {
        this.clazz = clazz
        this.isAddToBackStack = addToBackStack
    }

    constructor(clazz: Class<out Fragment>, bundle: Bundle, addToBackStack: Boolean) {
        this.clazz = clazz
        this.bundle = bundle
        this.isAddToBackStack = addToBackStack
    }
}
