package pm.baoviet.office.ui.preview.all

import com.base.BaseNavigator
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * View model of the document viewer; the page is loaded by the web view itself.
 */
class PreviewAllViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<BaseNavigator>(dataManager, schedulerProvider)
