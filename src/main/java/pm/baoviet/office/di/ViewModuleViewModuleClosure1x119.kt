/*
 * Builds a ListViewAttachFileViewModel from the DataManager, SchedulerProvider and Gson that the
 * enclosing Koin module resolves by type.
 */
package pm.baoviet.office.di

import com.google.gson.Gson
import com.utils.SchedulerProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.ui.listviewattachfile.ListViewAttachFileViewModel

internal class ViewModuleViewModuleClosure1x119(private val thisModule: ModuleDefinition): (ParameterList) -> ListViewAttachFileViewModel{

    /**
     * The ParameterList is ignored, and each call constructs a new view model.
     */
    override fun invoke(it: ParameterList) = ListViewAttachFileViewModel( thisModule.get<DataManager>(), thisModule.get<SchedulerProvider>(), thisModule.get<Gson>())

}
