/*
 * Shows a list of attachments passed in through arguments and opens the one that is tapped.
 * updateUI registers the navigator, then builds the adapter, and only then reads the arguments.
 * That order means adapterAttach exists when getData hands it the list. The isImageView flag
 * records which argument key supplied the list. A click posts an EventNextFragmentTask on
 * EventBus. The event opens either the image slider or the document viewer, according to that
 * flag.
 */
package pm.baoviet.office.ui.listviewattachfile

import android.os.Bundle
import android.view.View

import com.base.OnItemClick
import com.google.gson.Gson
import com.utils.Logger

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentListViewAttachFileBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentFragment
import pm.baoviet.office.ui.viewimage.SlideImageFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.widget.CommonToolbar

class ListViewAttachFileFragment :
    BaseFragment<FragmentListViewAttachFileBinding, ListViewAttachFileViewModel>(),
    ListViewAttachFileNavigator {

    companion object {
        val logger = Logger.getLogger(ListViewAttachFileFragment::class.java)
    }

    private val gson: Gson by inject()

    private val listViewAttachFileViewModel: ListViewAttachFileViewModel by viewModel()

    /**
     * Created in setUpRecycleView; it must run before getData, whose setData call is skipped while
     * this is null.
     */
    private var adapterAttach: ListViewAttachFileAdapter? = null

    /**
     * The same list is given to the adapter, so a click position indexes the matching file here.
     */
    private var attachFiles = arrayListOf<AttachFileChat>()
    /**
     * The flag is null until getData finds a known key; while it is null, clicks take the document
     * path.
     */
    private var isImageView: Boolean? = null

    override fun updateUI(savedInstanceState: Bundle?) {
        listViewAttachFileViewModel.setNavigator(this)
        setUpRecycleView()
        getData()
    }

    private fun setUpRecycleView() {
        adapterAttach = ListViewAttachFileAdapter()
        getBinding()!!.rcvAttachFile.apply {
            setHasFixedSize(true)
            adapter = adapterAttach
        }
        // The listener is attached after the adapter is set on the RecyclerView, which works
        // because the adapter reads the listener only when a click happens.
        adapterAttach!!.listener = object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                if (isImageView != null && isImageView == true) {
                    openAnFileImage(attachFiles[position])
                } else {
                    openFileDocument(attachFiles[position])
                }
            }
        }
    }

    /**
     * Passes only the tapped file's URL to SlideImageFragment under KEY_IMAGE_PATH.
     */
    private fun openAnFileImage(attachFileChat: AttachFileChat) {
        val bundle = Bundle()
        bundle.putString("KEY_IMAGE_PATH", attachFileChat.fileUrl)
        EventBus.getDefault().post(
            EventNextFragmentTask(
                SlideImageFragment::class.java,
                bundle,
                true
            )
        )
    }

    /**
     * KEY_IMAGE_LIST is checked first, so if both keys are present the image list wins. If neither
     * is present, attachFiles stays empty and the adapter is given an empty list.
     */
    private fun getData() {
        arguments?.let { arg ->
            if (arg.containsKey("KEY_IMAGE_LIST")) {
                // The non-null assertion throws if the key is present but maps to null.
                attachFiles =
                    arg.getParcelableArrayList<AttachFileChat>("KEY_IMAGE_LIST")!!
                isImageView = true
                handleShowImage(attachFiles)
            } else if (arg.containsKey("KEY_ATTACH_LIST")) {
                isImageView = false
                attachFiles =
                    arg.getParcelableArrayList<AttachFileChat>("KEY_ATTACH_LIST")!!
                handleShowImageFromAttachList(attachFiles)
            }

            adapterAttach?.setData(attachFiles)

        }
    }

    private fun handleShowImageFromAttachList(attachfiles: ArrayList<AttachFileChat>) {
    }

    private fun handleShowImage(attachfiles: ArrayList<AttachFileChat>) {
    }

    override fun getViewModel(): ListViewAttachFileViewModel = listViewAttachFileViewModel

    override fun getBindingVariable(): Int = 145

    override fun getLayoutId(): Int = R.layout.fragment_list_view_attach_file

    /**
     * The document viewer gets an absolute address, built by putting a fixed base address in front
     * of the stored relative fileUrl.
     */
    private fun openFileDocument(attachFileChat: AttachFileChat) {
        val url = "https://office.example/" + attachFileChat.fileUrl
        val bundle = Bundle()
        bundle.putString("KEY_FILE_DOCUMENT", url)
        EventBus.getDefault().post(
            EventNextFragmentTask(
                ViewFileDocumentFragment::class.java,
                bundle,
                true
            )
        )
    }

    /**
     * Only acts when the host is MainActivity. It resets the shared toolbar through
     * setUpToolBarBase and then blanks its title.
     */
    fun setUpToolBarMain() {
        val currentActivity = activity
        when (currentActivity) {
            is MainActivity -> {
                val binding = currentActivity.findViewById<CommonToolbar>(R.id.toolbar)
                currentActivity.setUpToolBarBase()
                binding.setTitleText("")
            }
        }
    }
}
