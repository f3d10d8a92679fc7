/*
 * Success consumer that hands a user list to the navigator through the closure's viewModel.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.DepartmentBv

internal class MultiSelectViewModelGetRelatedUsersClosure1x1(private val request: MultiSelectViewModelGetRelatedUsersClosure) : Consumer<List<DepartmentBv>> {
    override fun accept(data: List<DepartmentBv>?) {
        // A null list fails the !! check; that exception is caught and reported as
        // getDepartmentFailed("f").
        try {
            request.viewModel.navigator.getUserInDepartmentSuccess(data!!)
        }catch (e: Exception){
            request.viewModel.navigator.getDepartmentFailed("f")
            e.printStackTrace()
        }
    }
}
