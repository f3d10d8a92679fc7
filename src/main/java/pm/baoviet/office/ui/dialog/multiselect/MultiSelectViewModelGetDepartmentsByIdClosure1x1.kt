/*
 * Reads gson and navigator from the view model held by the closure it was built with, at the
 * moment each response arrives. It keeps no state of its own beyond that reference.
 */
package pm.baoviet.office.ui.dialog.multiselect

import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.DepartmentBv

/**
 * The response is one department object, handed to the single-department getDepartmentsSuccess.
 */
internal class MultiSelectViewModelGetDepartmentsByIdClosure1x1(private val closure: MultiSelectViewModelGetDepartmentsByIdClosure) : Consumer<JsonObject> {
    override fun accept(data: JsonObject) {
        val parent = closure.viewModel.gson.fromJson(data, DepartmentBv::class.java)
        closure.viewModel.navigator.getDepartmentsSuccess(parent)
    }
}
