/*
 * Dialog that offers camera or image gallery; taps go to the view model, which calls back into
 * this dialog as its navigator. Each choice is passed to the optional listener and then closes the
 * dialog, while cancel only closes it.
 */
package pm.baoviet.office.ui.dialog.imageoption

import android.os.Bundle

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogEditMessageBinding

class ImageOptionDialog : BaseDialogAndroidX<DialogEditMessageBinding, ImageOptionViewModel>(),
    ImageOptionNavigator {

    private val imageOptionViewModel by viewModel<ImageOptionViewModel>()

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.dialog_image_option

    override fun getViewModel(): ImageOptionViewModel = imageOptionViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator has to be set here before any view model action runs, because every action
        // calls it.
        imageOptionViewModel.setNavigator(this)
    }

    interface ImageOptionListener {
        fun onChooseCamera()

        fun onChooseImageGallery()
    }

    /**
     * If this is left null, a choice still closes the dialog but nobody is told which one was
     * picked.
     */
    var imageOptionListener: ImageOptionListener? = null

    override fun onCancel() {
        dismissAllowingStateLoss()
    }

    override fun onChooseCamera() {
        // The listener is told first, then the dialog closes with state loss allowed, so closing
        // still works after the host has saved its state.
        imageOptionListener?.onChooseCamera()
        dismissAllowingStateLoss()
    }

    override fun onChooseImageGallery() {
        imageOptionListener?.onChooseImageGallery()
        dismissAllowingStateLoss()
    }
}
