/*
 * Supplies Koin with a factory for EditSplitViewModel: on each call it resolves a DataManager, a
 * SchedulerProvider and a Gson from the instance registry of the held ModuleDefinition. It builds
 * the view model from those three values in that order.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.task.split.edit.EditSplitViewModel

internal class ViewModuleViewModuleClosure1x64(private val thisModule: ModuleDefinition): (ParameterList) -> EditSplitViewModel {

    /**
     * Each InstanceRequest names the class to find and carries an empty parameter definition; the
     * returned objects are cast to their expected types, and a mismatch throws ClassCastException.
     */
    override fun invoke(it: ParameterList): EditSplitViewModel {
        return EditSplitViewModel(
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DataManager::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as DataManager
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SchedulerProvider::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as SchedulerProvider
                ,
                thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", Gson::class, null, org.koin.core.parameter.emptyParameterDefinition())
                ) as Gson
        )
    }
}
