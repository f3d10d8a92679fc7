/*
 * Toolbar callback that hides the toolbar's end icon by setting its visibility to GONE, removing
 * it from layout.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import pm.baoviet.office.widget.CommonToolbar

internal object CreateStatementFagFragmentDisableMenuClosure : (CommonToolbar) -> Unit {
  override fun invoke(it: CommonToolbar) {
    it.setVisibilityIconEnd(View.GONE)
  }
}
