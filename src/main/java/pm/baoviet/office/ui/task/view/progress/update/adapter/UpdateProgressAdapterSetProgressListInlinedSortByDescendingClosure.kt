/*
 * Orders elements by PlanDescVM id from highest to lowest by passing b before a to compareValues.
 */
package pm.baoviet.office.ui.task.view.progress.update.adapter

import java.util.Comparator

import pm.baoviet.office.data.model.PlanDescVM

class UpdateProgressAdapterSetProgressListInlinedSortByDescendingClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as PlanDescVM).id, (a as PlanDescVM).id)
}
