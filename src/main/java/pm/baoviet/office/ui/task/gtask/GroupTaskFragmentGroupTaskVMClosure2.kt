package pm.baoviet.office.ui.task.gtask

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import pm.baoviet.office.data.model.request.GroupTaskVM

internal object GroupTaskFragmentGroupTaskVMClosure2 : Lambda<GroupTaskVM>(0), Function0<GroupTaskVM> {
    /**
     * Each call builds a fresh, empty GroupTaskVM, so no state is shared between callers.
     */
    override fun invoke(): GroupTaskVM {
        return GroupTaskVM()
    }
}
