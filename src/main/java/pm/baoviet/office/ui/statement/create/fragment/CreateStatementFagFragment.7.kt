package pm.baoviet.office.ui.statement.create.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.event.EventNextFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.onTextChanged
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.Constants
import pm.baoviet.office.utils.extensions.tabSelected
import pm.baoviet.office.utils.postNormal

open class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator,
    OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    var adapterUserApprove: ApproveAdapter? = null
    var adapterUserFollower: FollowerAdapter? = null

    var userFollowerSelectedAdapter: UserSelectedAdapter? = null
    private var userFollowerChooseAdapter: UserChooserAdapter? = null
    private var actionClick: Int = 0

    lateinit var content: Content

    private fun initListUserApproveStatement() {
        val adapterUserApproveStatement = ApproveAdapter()
        binding?.rcvListApprovar?.adapter = adapterUserApproveStatement
        // Approver order mode follows the content: a parallelBrowserChk of 1 means parallel, any
        // other value serial.
        adapterUserApproveStatement.isParallel(content.parallelBrowserChk == 1)
        adapterUserApprove = adapterUserApproveStatement
    }

    private fun initSearchFollowerAdapter() {
        userFollowerSelectedAdapter = UserSelectedAdapter().apply {
            setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {
                    // Removing a chip also clears its selection in the chooser list so both lists
                    // agree.
                    userFollowerChooseAdapter?.unSelectItemAt(item)
                }
            })
        }
        binding?.searchFollower?.rcvMultiSelected?.apply {
            adapter = userFollowerSelectedAdapter
        }
        userFollowerChooseAdapter = UserChooserAdapter().apply {
            setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int, isSelected: Boolean) {
                    // The chooser's selection toggle drives the chip list, adding or removing the
                    // same item.
                    if (isSelected) {
                        userFollowerSelectedAdapter?.addItem(item)
                    } else {
                        userFollowerSelectedAdapter?.removeItem(item)
                    }
                }
            })
        }
        binding?.searchFollower?.rcvMulti?.apply {
            // Local to this RecyclerView setup, so the loading state lives as long as the scroll
            // listener and not the fragment.
            var isLoading = false
            adapter = userFollowerChooseAdapter
            val layoutManager = layoutManager as LinearLayoutManager
            // Loads the next page of followers once the last item is fully shown
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading) {
                        // Next page is requested only when the last adapter item is fully visible;
                        // a null adapter makes the right side null, so nothing loads.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == userFollowerChooseAdapter?.itemCount?.minus(1)
                        ) {
                            doSearchFollower(
                                content = binding?.editSearchUserFollower?.text.toString().trim(),
                                page = mViewModel.pageSearchFollower,
                                pageSize = Constants.DEFAULT_PAGE_SIZE
                            )
                            // The flag is set after the request and never reset in this listener,
                            // so each list gets at most one extra page load from scrolling.
                            isLoading = true
                        }
                    }
                }
            })
        }
    }

    private fun setupFollowerStatement() {
        binding?.run {
            btnAddNewFollower.visibility = View.VISIBLE
            btnAddNewFollower.setOnClickListener {
                searchUserContainer.visibility = View.VISIBLE
                btnAddNewFollower.visibility = View.GONE
            }
            editContainerSearchUserFollower.setEndIconOnClickListener {
                searchUserContainer.visibility = View.GONE
                btnAddNewFollower.visibility = View.VISIBLE
                // Clearing the text after hiding does not trigger a search, because empty text
                // returns early.
                editSearchUserFollower.setText("")
            }
            editSearchUserFollower.onTextChanged { text ->
                if (text.isEmpty()) {
                    return@onTextChanged
                }
                // A search runs only from two characters up, always starting at page 1; a single
                // character or an emptied field leaves the previous results in place.
                if (text.length >= 2) {
                    doSearchFollower(text.trim(), 1, Constants.DEFAULT_PAGE_SIZE)
                }
            }
            initSearchFollowerAdapter()
            intListFollower()
        }
    }

    private fun intListFollower() {
        val adapterUserFollowerStatement = FollowerAdapter(requireActivity())
        // Followers start editable; disableApproval turns this off later.
        adapterUserFollowerStatement.isEditable = true
        binding?.rcvUserFollower?.adapter = adapterUserFollowerStatement
        adapterUserFollower = adapterUserFollowerStatement
    }

    /**
     * Locks the approval setup: mode switches, add buttons and both adapters become read-only.
     */
    private fun disableApproval() {
        binding?.rbParallel?.isEnabled = false
        binding?.rbSerial?.isEnabled = false
        binding?.btnAddNewApprover?.visibility = View.GONE
        binding?.btnAddNewFollower?.visibility = View.GONE
        adapterUserApprove?.isEditable = false
        adapterUserFollower?.isEditable = false
    }

    private fun handlerTabInformation() {
        // The general tab is shown first, before any click listener is attached.
        onTabGeneralSelected()
        binding?.btnGeneralInfo?.setOnClickListener {
            onTabGeneralSelected()
        }
        binding?.btnApprove?.setOnClickListener {
            onTabApprovalSelected()
        }
        binding?.btnNextTab?.setOnClickListener{
            onTabApprovalSelected()
        }
        binding?.btnApproval?.setOnClickListener {
            val bundle = Bundle()
            // The next screen reads the item under "CONTENT_KEY"; the "APPROVAL" flag is only set
            // for the approval opinion screen.
            bundle.putParcelable("CONTENT_KEY", content)
            bundle.putBoolean("APPROVAL", true)
            // The menu is disabled before the next screen is posted, so it cannot be used again
            // during the transition.
            disableMenu()
            val eventFragment: EventNextFragment = EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true)
            postNormal(eventFragment)
        }

        binding?.btnView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_KEY", content)
            disableMenu()
            val eventFragment: EventNextFragment = EventNextFragment(DetailStatementFragment::class.java, bundle, true)
            postNormal(eventFragment)
        }
    }

    private fun onTabApprovalSelected() {
        binding?.btnGeneralInfo?.tabSelected(false)
        binding?.btnApprove?.tabSelected(true)
        binding?.nsvCreateGroupTask?.visibility = View.GONE
        binding?.lnPheDuyet?.visibility = View.VISIBLE

        // Action 1 keeps the bottom buttons and the next-tab button as they are when switching
        // tabs.
        if (getAction() != 1) {
            binding?.llBottomButton?.show()
            binding?.btnNextTab?.hide()
        }
    }

    private fun onTabGeneralSelected() {
        binding?.btnGeneralInfo?.tabSelected(true)
        binding?.btnApprove?.tabSelected(false)
        binding?.nsvCreateGroupTask?.visibility = View.VISIBLE
        binding?.lnPheDuyet?.visibility = View.GONE

        // Mirror of the approval tab: outside action 1 the bottom buttons hide and the next-tab
        // button returns.
        if (getAction() != 1) {
            binding?.llBottomButton?.hide()
            binding?.btnNextTab?.show()
        }
    }

    private fun expandCollapseView(textViewId: TextView?, viewId: LinearLayout?) {
        // A null layout goes to the collapse branch, which only updates the text icon.
        if (viewId != null && !viewId.isVisible()) {
            expandView(textViewId, viewId)
        } else {
            collapseView(textViewId, viewId)
        }
    }

    private fun expandView(textViewId: TextView?, viewId: LinearLayout?) {
        // Down chevron marks the expanded state and up chevron the collapsed one.
        textViewId?.setDrawableEnd(R.drawable.ic_chevron_down)
        viewId?.show()
    }

    private fun collapseView(textViewId: TextView?, viewId: LinearLayout?) {
        textViewId?.setDrawableEnd(R.drawable.ic_chevron_up)
        viewId?.hide()
    }

    private fun hideViewForCongTac() {
        binding!!.llThongTinCongTac.hide()
    }


    private fun checkToShowAddtionAttachFile() {
        when (getAction()) {
            1 ->
                if (isViewDaDuyetCoTheAttachFile()) {
                    binding!!.imgAddAttackFile.show()
                    AppUtils.setViewAndChildrenEnabled(binding!!.llAttachFile, true)
                } else {
                    binding!!.imgAddAttackFile.hide()
                    AppUtils.setViewAndChildrenEnabled(binding!!.llAttachFile, false)
                }
        }
    }

    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        // Every requested permission must be granted; one denial shows the toast
                        // and opens nothing.
                        if (it.areAllPermissionsGranted()) {
                            // Request codes map to pickers: 1013 allows a single PDF, 1003 any
                            // files with multiple selection, 1004 the camera, and anything else
                            // any files under result code 1011.
                            when (type) {
                                1013 -> {
                                    openSelectFile("application/pdf", 1006, false)
                                }
                                1003 -> {
                                    openSelectFile("*/*", 1006, true)
                                }
                                1004 -> {
                                    openCamera()
                                }
                                else ->
                                    openSelectFile("*/*", 1011, true)
                            }
                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing an explanation
                    // first.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener {
                // Errors from the permission library itself are reported with the same message as
                // a denial.
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
            }.check()
    }


    private fun isViewDaDuyetCoTheAttachFile(): Boolean {
        var isDuyet = false
        // Only action 1 can allow extra attachments; any other action returns false.
        if (getAction() == 1) {
            val status = content.status
            val staffId = content.staffId
            val user = getUser()
            val userId = user?.id
            // staffId is compared as a Double, so the user id is widened to match; a null user
            // gives a null id and the check fails.
            if (status == 13 && staffId != null && staffId == userId?.toDouble()) {
                isDuyet = true
            }
        }
        return isDuyet
    }
    /**
     * Luu tam
     */
    override fun onClickLuuTamTt() {
        // 1 marks a save-as-draft, read by the shared create handler.
        actionClick = 1;
        clickCreateOrTamLuuTT()
    }

    /**
     * Tao moi
     */
    override fun onClickTaoMoiTt() {
        // 2 marks a real create, using the same handler as the draft save.
        actionClick = 2;
        clickCreateOrTamLuuTT()
    }

}
