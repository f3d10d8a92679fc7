/*
 * Empty navigator type that GridViewFragment implements so it can register with its view model
 * through setNavigator.
 */
package pm.baoviet.office.ui.viewgrid

import com.base.BaseNavigator

interface GridViewFragNavigator : BaseNavigator {
}
