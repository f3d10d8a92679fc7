/*
 * A Consumer that hands the department list loaded by TaskSendViewModelGetDepartmentClosure2 to
 * its model's navigator through getListDepartmentSuccess.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.DepartmentBv

internal class TaskSendViewModelGetDepartmentClosure2x1(private val closure: TaskSendViewModelGetDepartmentClosure2) :
    Consumer<List<DepartmentBv>> {

    override fun accept(departments: List<DepartmentBv>) {
        closure.model.navigator.getListDepartmentSuccess(departments)
    }
}
