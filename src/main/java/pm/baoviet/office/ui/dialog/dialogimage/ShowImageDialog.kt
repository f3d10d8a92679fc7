/*
 * Shows one image loaded by Picasso from the path in the dialog arguments, with an optional file
 * name caption, and lets the user close the dialog or download that same path. ShowImageViewModel
 * forwards both actions to its navigator, which updateUI sets to this dialog.
 */
package pm.baoviet.office.ui.dialog.dialogimage

import android.os.Bundle
import com.squareup.picasso.Picasso
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogShowImageBinding
import pm.baoviet.office.ui.statement.exchange.DownloadFile

class ShowImageDialog : BaseDialogAndroidX<DialogShowImageBinding, ShowImageViewModel>(), ShowImageNavigator {

    /**
     * Kept so onDownload uses the path shown; it keeps its initial value when the arguments lack
     * KEY_IMAGE_PATH.
     */
    private var url: String? = ""
    private val imageOptionViewModel: ShowImageViewModel by viewModel()

    override fun getViewModel(): ShowImageViewModel = imageOptionViewModel

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.dialog_show_image

    override fun updateUI(savedInstanceState: Bundle?) {
        imageOptionViewModel.setNavigator(this)
        arguments?.let {
            if (it.containsKey("KEY_IMAGE_PATH")) {
                url = it.getString("KEY_IMAGE_PATH")
                Picasso.get()
                    .load(url)
                    .into(binding.photoView)
            }

            if (it.containsKey("KEY_FILE_NAME")) {
                binding.tvName.text = it.getString("KEY_FILE_NAME")
            }
        }
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
    }

    override fun onDownload() {
        activity?.let {
            // Nothing happens if the dialog is no longer attached to an activity.
            DownloadFile(it).execute(url)
        }
    }
}
