/*
 * Carries the fragment class to open, its optional arguments and whether the current page is kept
 * on the back stack.
 */
package com.event

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Posted on the EventBus to ask the host activity to open clazz with bundle as its arguments.
 */
class EventNextFragment(val clazz: Class<out Fragment>, val bundle: Bundle?, hasBackStack: Boolean) {
    val isAddToBackStack: Boolean = hasBackStack
}
