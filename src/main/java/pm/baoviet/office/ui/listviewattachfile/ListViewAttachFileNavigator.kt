/*
 * Adds no callbacks beyond BaseNavigator; ListViewAttachFileFragment implements it.
 */
package pm.baoviet.office.ui.listviewattachfile

import com.base.BaseNavigator

interface ListViewAttachFileNavigator : BaseNavigator {

}
