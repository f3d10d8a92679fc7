/*
 * Builds a new ProgressAdapter on every call, acting as a no-argument factory function.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import pm.baoviet.office.ui.task.view.progress.progress.adapter.ProgressAdapter

internal object TaskProgressFragmentProgressAdapterClosure2 : () -> ProgressAdapter {
    override fun invoke(): ProgressAdapter = ProgressAdapter()
}
