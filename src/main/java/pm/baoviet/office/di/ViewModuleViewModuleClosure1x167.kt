/*
 * Produces a new ParallelSerialViewModel whenever Koin invokes this definition function, resolving
 * its two constructor dependencies through the instance registry of the captured ModuleDefinition.
 */
package pm.baoviet.office.di

import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.statement.approval.parallel_serial.ParallelSerialViewModel

/**
 * Koin factory for ParallelSerialViewModel. It resolves DataManager and SchedulerProvider from the module's registry
 * and ignores the parameter list.
 */
internal class ViewModuleViewModuleClosure1x167(private val module: ModuleDefinition) :
        Function1<ParameterList, ParallelSerialViewModel> {

    /**
     * Kotlin evaluates the two resolve calls left to right, so DataManager is fetched first; if a
     * resolve throws, the exception leaves invoke and nothing is built.
     */
    override fun invoke(it: ParameterList): ParallelSerialViewModel {
        return ParallelSerialViewModel(
            module.koinContext.instanceRegistry.resolve<DataManager>(
                InstanceRequest("", DataManager::class, null, emptyParameterDefinition())
            ),
            module.koinContext.instanceRegistry.resolve<SchedulerProvider>(
                InstanceRequest("", SchedulerProvider::class, null, emptyParameterDefinition())
            )
        )
    }
}
