/*
 * Orders PlanDescVM items by descending id by passing o2 before o1 to compareValues; other element
 * types fail the cast.
 */
package pm.baoviet.office.ui.task.view.progress.update

import java.util.Comparator
import kotlin.comparisons.compareValues
import pm.baoviet.office.data.model.PlanDescVM

class UpdateProgressFragmentGetListCurrInlinedSortByDescendingClosure<T> : Comparator<T> {
	override fun compare(o1: T, o2: T): Int {
		return compareValues((o2 as PlanDescVM).id, (o1 as PlanDescVM).id)
	}
}
