/*
 * Singleton supplier that returns a new, default-constructed TransferExecutionTaskVM on every
 * invoke.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import pm.baoviet.office.data.model.request.TransferExecutionTaskVM

internal object TransferTaskInGroupFragmentTranferExecutionTaskVMClosure2 : () -> TransferExecutionTaskVM {
    override fun invoke() = TransferExecutionTaskVM()
}
