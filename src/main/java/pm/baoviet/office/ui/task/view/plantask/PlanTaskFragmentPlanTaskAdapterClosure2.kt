/*
 * Supplies a new PlanTaskAdapter on every invocation, for use wherever a no-argument factory is
 * expected.
 */
package pm.baoviet.office.ui.task.view.plantask

import kotlin.jvm.functions.Function0
import pm.baoviet.office.ui.task.view.adapter.PlanTaskAdapter

internal object PlanTaskFragmentPlanTaskAdapterClosure2 : Function0<PlanTaskAdapter> {
    override fun invoke(): PlanTaskAdapter {
        return PlanTaskAdapter()
    }
}
