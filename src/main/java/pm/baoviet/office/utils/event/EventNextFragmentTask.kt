package pm.baoviet.office.utils.event

import android.os.Bundle

/**
 * Asks the screen that holds the fragments to show clazz with bundle as its arguments; bundle stays
 * null unless the three-argument constructor is used, and isAddToBackStack defaults to false.
 */
class EventNextFragmentTask {
    var clazz: Class<*>
    var bundle: Bundle? = null
    var isAddToBackStack = false

    constructor(clazz: Class<*>) {
        this.clazz = clazz
    }

    constructor(clazz: Class<*>, addToBackStack: Boolean) {
        this.clazz = clazz
        this.isAddToBackStack = addToBackStack
    }

    constructor(clazz: Class<*>, bundle: Bundle, addToBackStack: Boolean) {
        this.clazz = clazz
        this.bundle = bundle
        this.isAddToBackStack = addToBackStack
    }
}
