/*
 * Click listener whose click does nothing; assigning it still makes the view clickable.
 */
package pm.baoviet.office.widget

import android.view.View

internal object HideAllClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
