/*
 * Lists the AttachFileChat items from the fragment arguments in a one-column GridView and opens a
 * tapped file as a document. updateUI registers the navigator, then getData replaces attachfiles
 * with the list stored under KEY_IMAGE_LIST or KEY_ATTACH_LIST, and only after that does
 * setUpForGridView build the AttachGridViewAdapter. This order matters because the adapter keeps
 * the list object it is given. Taps from the adapter go to openFileDocument, which posts an
 * EventNextFragmentTask for ViewFileDocumentFragment on the default EventBus.
 */
package pm.baoviet.office.ui.viewgriddocument

import android.os.Bundle

import com.google.gson.Gson
import com.utils.Logger

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentGridViewDocumentBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.widget.CommonToolbar

class GridViewDocumentFragment : BaseFragment<FragmentGridViewDocumentBinding, GridViewDocumentViewModel>(), GridViewDocumentNavigator{
    private val gson : Gson by inject()
    private val gridViewDocumentViewModel: GridViewDocumentViewModel by viewModel()
    /**
     * Starts empty, so the grid shows no rows when neither argument key is present.
     */
    private var attachfiles: ArrayList<AttachFileChat> = ArrayList()
    private var adapterAttach: AttachGridViewAdapter? = null
    private var isImageView: Boolean? = null

    companion object{
        val logger = Logger.getLogger(GridViewDocumentFragment::class.java)
    }


    override fun getBindingVariable(): Int = 107

    override fun getLayoutId(): Int = R.layout.fragment_grid_view_document

    override fun getViewModel(): GridViewDocumentViewModel = gridViewDocumentViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        gridViewDocumentViewModel.setNavigator(this)
        initData()
        setUpForGridView()
    }

    private fun setUpForGridView() {
        // The adapter is built after getData, so it wraps the loaded list and not the initial
        // empty one.
        adapterAttach = AttachGridViewAdapter(context, attachfiles)
        binding!!.let {
            val gridView = it.gridView
            // A single column makes the grid lay out as a vertical list.
            gridView.setNumColumns(1)
            gridView.adapter = adapterAttach
            // The listener is assigned after the adapter is attached; the adapter reads it only
            // when a tap happens, so it is in place before any tap.
            adapterAttach!!.listener = object : AttachGridViewAdapter.OnItemClick{
                override fun onClickItem(attachFileChat: AttachFileChat) {
                    openFileDocument(attachFileChat)
                }
            }
        }

    }



    private fun initData() {
        getData()
    }


    private fun getData(){
        // KEY_IMAGE_LIST is checked first and wins if both keys exist; the !! throws if the value
        // stored under the chosen key is null.
        arguments?.let {bundle ->
            if(bundle.containsKey("KEY_IMAGE_LIST")){
                attachfiles = bundle.getParcelableArrayList<AttachFileChat>("KEY_IMAGE_LIST")!!
                isImageView = true
                handleShowImage(attachfiles)
            }else if(bundle.containsKey("KEY_ATTACH_LIST")){
                isImageView = false
                attachfiles = bundle.getParcelableArrayList<AttachFileChat>("KEY_ATTACH_LIST")!!
                handleShowImageFromAttachList(attachfiles)
            }
        }
    }

    private fun handleShowImage(attachfiles: ArrayList<AttachFileChat>?) {

    }

    private fun handleShowImageFromAttachList(attachfiles: ArrayList<AttachFileChat>?) {

    }
    private fun openFileDocument(attachFileChat: AttachFileChat){
        // The document address is the fixed server prefix joined to the item's relative fileUrl,
        // with no separator added.
        val doc = "https://office.example/" + attachFileChat.fileUrl
        val extras = Bundle().apply {
            putString("KEY_FILE_DOCUMENT", doc)
        }
        EventBus.getDefault().post(EventNextFragmentTask(ViewFileDocumentFragment::class.java, extras, true))
    }

    /**
     * Acts only when hosted by MainActivity; it resets the shared toolbar through setUpToolBarBase
     * and blanks the title.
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
