/*
 * Relays the dialog's cancel and download actions to its navigator and adds no logic of its own;
 * ShowImageDialog sets itself as navigator in updateUI.
 */
package pm.baoviet.office.ui.dialog.dialogimage

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ShowImageViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<ShowImageNavigator>(dataManager, schedulerProvider) {

    fun onCancel() {
        navigator.onCancel()
    }

    fun onDownload() {
        navigator.onDownload()
    }

}
