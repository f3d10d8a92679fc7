/*
 * Forwards each click to the optional callback; a null callback makes clicks do nothing.
 */
package pm.baoviet.office.widget

import android.view.View

internal class IconHomeClickListener(private val onIconHomeClickListener: (() -> Unit)?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        onIconHomeClickListener?.invoke()
    }
}
