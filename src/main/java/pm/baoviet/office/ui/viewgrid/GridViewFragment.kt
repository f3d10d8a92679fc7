/*
 * Shows a list of AttachFileChat items taken from the fragment arguments and opens the tapped item
 * in another screen. updateUI registers the fragment as navigator, then initData reads either
 * KEY_IMAGE_LIST or KEY_ATTACH_LIST, stores that list and records which key was found in
 * isImageView. Only a list from KEY_IMAGE_LIST is handed to the ImageGridView. When the grid
 * reports a tap through onImage, isImageView decides whether an EventNextFragmentTask for
 * ViewImageFragment or for ViewFileDocumentFragment is posted on the default EventBus.
 */
package pm.baoviet.office.ui.viewgrid

import android.os.Bundle

import com.google.gson.Gson
import com.utils.Logger

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentGridViewBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentFragment
import pm.baoviet.office.ui.statement.exchange.customview.ImageGridView
import pm.baoviet.office.ui.viewimage.ViewImageFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.widget.CommonToolbar

class GridViewFragment : BaseFragment<FragmentGridViewBinding, GridViewFragViewModel>(), GridViewFragNavigator, ImageGridView.OnImageChoose{
    private val gson : Gson by inject()
    private val gridViewFragViewModel: GridViewFragViewModel by viewModel()
    /**
     * Set by initData from the arguments; it stays null if neither key is present, and onImage
     * then posts nothing in document mode.
     */
    private var attachfiles: ArrayList<AttachFileChat>? =null
    /**
     * True for KEY_IMAGE_LIST, false for KEY_ATTACH_LIST, null when the arguments carry neither;
     * only true selects the image viewer in onImage.
     */
    private var isImageView: Boolean? = null

    companion object{
        val logger = Logger.getLogger(GridViewFragment::class.java)
    }


    override fun getBindingVariable(): Int = 14

    override fun getLayoutId(): Int = R.layout.fragment_grid_view

    override fun getViewModel(): GridViewFragViewModel = gridViewFragViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        gridViewFragViewModel.setNavigator(this)
        initData()
    }

    private fun initData() {
        // KEY_IMAGE_LIST is checked first, so it wins when both keys are present.
        arguments?.let {bundle ->
            if(bundle.containsKey("KEY_IMAGE_LIST")){
                attachfiles = bundle.getParcelableArrayList<AttachFileChat>("KEY_IMAGE_LIST")
                isImageView = true
                handleShowImage(attachfiles)
            }else if(bundle.containsKey("KEY_ATTACH_LIST")){
                isImageView = false
                attachfiles = bundle.getParcelableArrayList<AttachFileChat>("KEY_ATTACH_LIST")
                handleShowImageFromAttachList(attachfiles)
            }
        }
        // The tap callback is registered whether or not a list was loaded.
        binding!!.vImageGridView.setOnImageviewPosion(this)
    }

    private fun handleShowImage(data: ArrayList<AttachFileChat>?) {
        if(data !== null){
            // The grid gets a limit of 4 and 2 dp spacing before the image list is set.
            binding!!.vImageGridView.setLimit(4).setSpaceDp(2).setImageListURL(data)
        }
    }

    private fun handleShowImageFromAttachList(attachfiles: ArrayList<AttachFileChat>?) {

    }
    /**
     * In image mode the whole list and pos go to the viewer unchecked, so it can start at the
     * tapped image; document mode checks pos against the list first.
     */
    override fun onImage(pos: Int) {
        if(isImageView == true){
            val extras = Bundle().apply {
                putParcelableArrayList("KEY_ATTACH_LIST", attachfiles)
                putInt("KEY_POSITION", pos)
            }
            EventBus.getDefault().post(EventNextFragmentTask(ViewImageFragment::class.java, extras, true))
        }else{
            // Attachments are opened as documents by their server path
            attachfiles?.let {
                // Guards the index: with 3 files lastIndex is 2, so pos 3 posts nothing.
                if(pos <=  it.lastIndex){
                    // The document address is the fixed server prefix joined directly to the
                    // item's relative fileUrl.
                    val doc = "https://office.example/" + it[pos].fileUrl
                    val extras = Bundle().apply {
                        putString("KEY_FILE_DOCUMENT", doc)
                    }
                    EventBus.getDefault().post(EventNextFragmentTask(ViewFileDocumentFragment::class.java, extras, true))
                }

            }
        }
    }

    override fun onLongClickImage(pos: Int) {

    }
    /**
     * Acts only when hosted by MainActivity; it resets the base toolbar and blanks its title.
     */
    fun setUpToolBarMain(){
        val commonToolbar = activity
        if (commonToolbar is MainActivity) {
            val toolbar = commonToolbar.findViewById<CommonToolbar>(R.id.toolbar)
            commonToolbar.setUpToolBarBase()
            toolbar.setTitleText("")
        }
    }
}
