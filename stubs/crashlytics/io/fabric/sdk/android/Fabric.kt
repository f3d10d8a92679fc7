// Stand-in for the crash reporting service's io.fabric.sdk.android.Fabric: accepts the set-up call
// and does nothing.
package io.fabric.sdk.android

import android.content.Context

object Fabric {

    /**
     * Ignores all; the real with starts the kits and returns a Fabric.
     */
    fun with(context: Context, vararg kits: Any) {
    }
}
