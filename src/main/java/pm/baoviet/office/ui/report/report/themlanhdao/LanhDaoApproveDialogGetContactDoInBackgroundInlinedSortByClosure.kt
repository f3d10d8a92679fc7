/*
 * Orders items by their ContactModel fullName, with a null name sorting before any non-null name.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import java.util.Comparator
import pm.baoviet.office.data.model.ContactModel

class LanhDaoApproveDialogGetContactDoInBackgroundInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.fullName, b.fullName)

    /**
     * Every compared element must be a ContactModel, or this cast throws ClassCastException.
     */
    private val T.fullName: String? get() = (this as ContactModel).fullName
}
