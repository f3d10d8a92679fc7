/*
 * Returns a new TaskVM on each invoke, from a stateless singleton.
 */
package pm.baoviet.office.ui.task.ectask

import pm.baoviet.office.data.model.request.TaskVM

internal object EditCopyFragmentTaskVMClosure2 : Function0<TaskVM> {
    override fun invoke(): TaskVM = TaskVM()
}
