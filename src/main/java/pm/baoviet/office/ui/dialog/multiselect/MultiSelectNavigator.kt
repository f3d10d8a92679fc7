/*
 * Declares the callbacks an implementer receives for cancel and select, for department results as
 * a list or a single item, and for failures.
 */
package pm.baoviet.office.ui.dialog.multiselect

import pm.baoviet.office.data.model.DepartmentBv

interface MultiSelectNavigator {

    fun cancel()

    fun select()

    fun getDepartmentsSuccess(departmentBvList: List<DepartmentBv>)

    fun getDepartmentsSuccess(departmentBv: DepartmentBv)

    fun getDepartmentFailed(msg: String)

    fun getUserInDepartmentSuccess(departmentBvList: List<DepartmentBv>)


}
