/*
 * View model for the image option dialog that holds no state of its own. Each action goes
 * unchanged to the navigator, so the navigator must be set before any action is triggered.
 */
package pm.baoviet.office.ui.dialog.imageoption

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ImageOptionViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ImageOptionNavigator>(dataManager, schedulerProvider) {

    fun onCancel() {
        navigator.onCancel()
    }

    fun onChooseCamera() {
        navigator.onChooseCamera()
    }

    fun onChooseImageGallery() {
        navigator.onChooseImageGallery()
    }
}
