/*
 * Callbacks the image option view model uses to hand each user choice to its screen.
 */
package pm.baoviet.office.ui.dialog.imageoption

import com.base.BaseNavigator

interface ImageOptionNavigator : BaseNavigator {
    fun onCancel()
    fun onChooseCamera()
    fun onChooseImageGallery()
}
