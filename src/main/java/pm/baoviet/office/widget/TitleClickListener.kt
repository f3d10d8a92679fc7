/*
 * Forwards each click to the optional callback; a null callback makes clicks do nothing.
 */
package pm.baoviet.office.widget

import android.view.View

internal class TitleClickListener(private val onTitleClick: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        onTitleClick?.invoke()
    }
}
