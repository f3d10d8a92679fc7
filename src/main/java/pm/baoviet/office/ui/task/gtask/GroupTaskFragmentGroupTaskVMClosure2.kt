/*
 * Zero-argument factory that builds a fresh GroupTaskVM from its no-argument constructor on each
 * call.
 */
package pm.baoviet.office.ui.task.gtask

import pm.baoviet.office.data.model.request.GroupTaskVM

internal object GroupTaskFragmentGroupTaskVMClosure2 : () -> GroupTaskVM {
    override fun invoke(): GroupTaskVM {
        return GroupTaskVM()
    }
}
