/*
 * Descending-by-id comparator for PlanDescVM items: b's id is compared against a's, so larger ids
 * come first.
 */
package pm.baoviet.office.ui.task.view.progress.update.adapter

import java.util.Comparator

import pm.baoviet.office.data.model.PlanDescVM

class UpdateProgressAdapterSetProgressListInlinedSortByDescendingClosure2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as PlanDescVM).id, (a as PlanDescVM).id)
}
