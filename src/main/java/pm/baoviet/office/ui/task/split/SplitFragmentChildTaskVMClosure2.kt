/*
 * Supplies a new, empty ChildTaskVM on each invocation, acting as a no-argument factory.
 */
package pm.baoviet.office.ui.task.split

import pm.baoviet.office.data.model.ChildTaskVM

/**
 * class use only by [SplitFragment]
 * */
internal object SplitFragmentChildTaskVMClosure2  : Function0<ChildTaskVM> {
    override fun invoke(): ChildTaskVM {

        return ChildTaskVM()
    }
}
