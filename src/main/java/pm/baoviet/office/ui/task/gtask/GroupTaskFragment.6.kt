package pm.baoviet.office.ui.task.gtask

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.model.Image
import com.utils.ext.show
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(), GroupTaskNavigator {
    private var pathArrayList: ArrayList<Image> = arrayListOf()
    private var pathArrayServerList: ArrayList<Image> = arrayListOf()
    private var groupTaskDetail: GroupTaskDetail? = null
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var documentAdapter: DocumentAdapter
    private fun setupAttachRcv() {
        imageAdapter = ImageAdapter(context)
        // Images are editable unless crudTask is 0; crudTask -1 still allows editing here.
        imageAdapter.isEditable = (crudTask != 0)
        binding!!.rcvImageSelected.apply {
            layoutManager = GridLayoutManager(this@GroupTaskFragment.context, 3)
            adapter = imageAdapter
        }
        imageAdapter.deleteImageListener = object : ImageAdapter.DeleteImageListener {
            override fun onDeleteImage(image: Image) {
                // An image is dropped from the working list and also from the server-side list, so
                // a deleted image that was already uploaded is no longer kept in either list.
                pathArrayList.remove(image)
                if (pathArrayServerList.contains(image)) pathArrayServerList.remove(image)
            }
        }

        // When crudTask is -1 the document adapter is never initialised, so documentAdapter must
        // not be touched in that mode.
        if (crudTask != -1) {
            documentAdapter = DocumentAdapter(GroupTaskFragmentSetupAttachRcvClosure2)
            documentAdapter.isEditable = (crudTask != 0)
            binding!!.rcvDocument.apply {
                layoutManager = LinearLayoutManager(this@GroupTaskFragment.context)
                adapter = documentAdapter
            }

            documentAdapter.onListener = object : DocumentAdapter.DeleteFileListener {
                override fun onDeleteFile(attachFile: AttachFile) {
                    // The task's file list is replaced with the adapter's current list, so the
                    // adapter is the source of truth for remaining files; this requires
                    // groupTaskDetail to be loaded before any delete.
                    groupTaskDetail!!.file_link = documentAdapter.currentList
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyBoardWhenClickOutSideText(view)
        hideKeyboardOutSide(view)
    }

    override fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = contactManager
            adapter = executorAdapter
        }

        binding!!.searchCanBoDauMoi.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = contactCanBoDauMoiManager
            adapter = canBoDauMoiAdapter
        }

        binding!!.searchCanBoDauMoi.rcvMultiSelected.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GroupTaskFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedCanBoDauMoiAdapter
        }

        // Scroll state shared with the paging scroll listeners
        val isScroll = AtomicReference<Boolean?>(false)
        binding!!.searchCanBoDauMoi.rcvMulti?.addOnScrollListener(
            GroupTaskFragmentSetupContactRcvInlinedApplyLambda1(false, isScroll, contactManager, this)
        )

        val isLoading = AtomicReference<Boolean?>(false)
        val isSearch = AtomicReference<Boolean?>(false)
        binding!!.searchUser.rcvMulti?.addOnScrollListener(
            GroupTaskFragmentSetupContactRcvClosure2(this, isLoading, isSearch, contactManager)
        )

        binding!!.searchUser.rcvMultiSelected.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@GroupTaskFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedExecutorAdapter
        }
    }

    internal fun loadMore() {
        // The flag doubles as a one-request gate: clearing it before the request stops repeated
        // scroll callbacks from fetching the same page twice, so whatever handles the response
        // must set it back to true before another page loads.
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            groupTaskViewModel.getAllUserByName(textSearch, contactPage)
        }
    }

    internal fun loadMoreCanBoDauMoi() {
        // Same gate as loadMore, kept as a separate flag and page counter so paging this list
        // never advances or blocks the other contact list.
        if (contactCanBoDauMoiLoading) {
            contactCanBoDauMoiLoading = false
            contactCanBoDauMoiPage++
            binding!!.searchCanBoDauMoi.loadMore.show()
            groupTaskViewModel.searchCanBoDauMoiByNameOrTelephone(binding!!.multiCanBoDauMoi.textSearch, contactCanBoDauMoiPage)
        }
    }
}
