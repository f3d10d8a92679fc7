/*
 * Supplies a SchedulerProvider from Koin on demand, using the stored name, optional scope and
 * parameter definition when invoked.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import android.content.ComponentCallbacks
import com.utils.SchedulerProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class LanhDaoApproveDialogSpecialInlinedInjectClosure(
    private val callbacks: ComponentCallbacks, 
    private val name: String, 
    private val scope: Scope?, 
    private val parameters: ParameterDefinition) : () -> SchedulerProvider {
    override fun invoke(): SchedulerProvider {
        // Nothing is resolved at construction; each invoke builds a new InstanceRequest, so Koin
        // must already be started by then.
        return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, SchedulerProvider::class, scope, parameters))
    }
}
