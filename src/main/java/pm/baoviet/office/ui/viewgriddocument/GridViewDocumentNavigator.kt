/*
 * Empty navigator type that GridViewDocumentFragment implements so it can register with its view
 * model.
 */
package pm.baoviet.office.ui.viewgriddocument

import com.base.BaseNavigator

interface GridViewDocumentNavigator : BaseNavigator {
}
