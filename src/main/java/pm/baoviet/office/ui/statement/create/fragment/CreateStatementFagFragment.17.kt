package pm.baoviet.office.ui.statement.create.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.event.EventNextFragment
import com.utils.ext.hide
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(), CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {
    private var contactPage: Int = 0

    private var isSetTextAfterSelect = false
    private var isSetCoworkerTextAfterSelect = false
    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    lateinit var content: Content



    protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val confirmDialog = ConfirmDialog()
        confirmDialog.arguments = Bundle().apply {
            putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        }
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contact = ContactModel().apply {
                    localContact = true
                    name = contactName
                    fullName = contactName
                    val nameParts = name!!.split(" ")
                    // Initials come from the first and last space-separated words, e.g. "Nguyen
                    // Van An" gives "NA"; a single word gives one letter. An empty name or a
                    // double space yields an empty part and first() throws.
                    avatarName = if (nameParts.size >= 2) nameParts[0].first().toString() + nameParts[nameParts.size - 1].first() else nameParts[0].first().toString()
                    if (isEmailType) {
                        email = contactName
                    } else {
                        // Phone input is normalised to a local form, e.g. "+84 912 345 678"
                        // becomes "0912345678".
                        mobile = contactName.replace("+84", "0").replace(" ", "")
                        // Covers numbers typed without the plus sign, e.g. "84912345678" becomes
                        // "0912345678"; replaceFirst touches only the leading occurrence here
                        // because startsWith has matched it.
                        if (mobile!!.startsWith("84")) {
                            mobile = mobile?.replaceFirst("84", "0")
                        }
                    }
                }
                selectedExecutorAdapter.addExecutor(contact)
                selectExecutor()
            }
        })
    }

    fun selectExecutor() {
        executorAdapter.clearContactList()
        // The focused field decides the target: the executor field when focused, otherwise the
        // coworker field, so focus must not move before this runs.
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            isSetTextAfterSelect = true
            // A copy is assigned so later edits to the adapter's list do not change the field's
            // items directly.
            binding!!.multiNguoiThucHien.mutiListItem =
                selectedExecutorAdapter.executorList.toMutableList()
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            binding!!.multiDauMoiPhoiHop.mutiListItem =
                selectedExecutorAdapter.executorList.toMutableList()
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
        binding!!.searchUser.root.hide()
    }

    private fun getTextSearch(): String {
        val text = if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.getTextSearch()
        } else {
            binding!!.multiDauMoiPhoiHop.getTextSearch()
        }
        return text
    }



    private fun updateSearchContactList(contactList: MutableList<ContactModel>) {
        // Search results can arrive after the fragment is detached; without a context the views
        // and adapter must not be touched.
        if (context == null) {
            return
        }
        executorAdapter.clearContactList()
        executorAdapter.textSearch = getTextSearch()
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            executorAdapter.setContactList(
                contactList as MutableList<ContactModel?>,
                binding!!.multiNguoiThucHien.getMultiListItem()
            )
        } else {
            executorAdapter.setContactList(
                contactList as MutableList<ContactModel?>,
                binding!!.multiDauMoiPhoiHop.getMultiListItem()
            )
        }

        // Requests the next page for the same search text that was just set on the adapter.
        getCreateStatementFagViewModel().getAllUserByName(getTextSearch(), contactPage)
    }


    var adapterUserApprove: ApproveAdapter? = null

    override fun setUpToolBar(isOpenTab: Boolean) {
        val title = resources.getString(R.string.soan_thao_to_trinh)
        setUpToolBarWithText(title)
    }

    private fun setUpToolBarWithText(text: String) {
        if (activity !is CreateStatementActivity) return
        (activity as CreateStatementActivity?)?.setUpToolBarBase { commonToolbar: CommonToolbar ->
            when (action) {
                // Actions 5 and 2 show no overflow menu; every other action builds it.
                5,
                2 -> {
                    commonToolbar.setVisibilityIconEnd(View.GONE)
                }
                else -> {
                    initMenu(commonToolbar)
                }
            }
            commonToolbar.setTitleText(text)
        }
    }

    private fun disableMenu() {
        if (activity !is CreateStatementActivity) return
        (activity as CreateStatementActivity?)?.setUpToolBarBase { it.setVisibilityIconEnd(View.GONE) }
    }

    private fun initMenu(commonToolbar: CommonToolbar) {
        commonToolbar.setVisibilityIconEnd(View.VISIBLE)
        commonToolbar.setIconEnd(R.drawable.ic_more_vert_black_24dp)
        commonToolbar.setColorIconEnd(Color.WHITE)
        val menu = PopupMenu(requireContext(), commonToolbar, Gravity.RIGHT)
        menu.menuInflater.inflate(R.menu.menu_statement, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.iApproval -> showApprovalFragment()
                R.id.iCommentApproval -> showCommentApprovalFragment()
            }
            true
        }
        commonToolbar.setOnClickIconEnd {
            // Items are removed on each click, just before showing; once removed they stay gone
            // for the life of this menu instance.
            if (!content.isCanApproval || content.checkLeaderNoApprove == false) {
                menu.menu.removeItem(R.id.iApproval)
            }
            // Only an explicit false removes the item; a null checkRelateTo keeps it.
            if (content.checkRelateTo == false) {
                menu.menu.removeItem(R.id.iCommentApproval)
            }
            menu.show()
        }
    }


    fun showApprovalFragment() {
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("APPROVAL", true)
        // The menu is hidden before navigating so the next fragment does not inherit the toolbar
        // actions.
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showHistoryApprovalFragment() {
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("HISTORY_APPROVAL", true)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    private fun showCommentApprovalFragment() {
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("OPINION", true)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showHistoryCommentFragment() {
        val mBundle = Bundle()
        mBundle.putBoolean("HISTORY_OPINION", true)
        mBundle.putParcelable("CONTENT_KEY", content)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showViewPdfFragment() {
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        disableMenu()
        postNormal(
            EventNextFragment(
                DetailStatementFragment::class.java,
                mBundle, true
            )
        )
    }


    override fun getListCanBoPheDuyetSuccess(list: MutableList<ContactModel>) {
        if (list.isNotEmpty()) {


            val newList = list

            val list2 = mutableListOf<ContactModel>()
            list2.addAll(newList.toMutableList())
            // list2 holds the same ContactModel objects as list, so this rewrites each id in place
            // to "id_department_id"; the leaderRoom check below therefore compares against the
            // suffixed ids, not the originals.
            for (cbpd in list2) {
                cbpd.id = cbpd.id + "_" + cbpd.department_id
            }
            for (ld in newList) {
                // A null leaderRoom makes this comparison null, not false, so nothing is added and
                // the adapter receives an empty list.
                if (content.leaderRoom?.map { it.id }?.contains(ld.id) == false) {
                    content.leaderRoom?.add(ld)
                }
            }
            adapterUserApprove?.submitList(content.leaderRoom ?: listOf())


            binding!!.multiNguoiThucHien.mutiListItem = list2
            binding!!.searchUser.rcvMultiSelected.hide()
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)

            // Runs one second later on the main thread and reads binding then; if the view has
            // been destroyed by that time, binding!! throws.
            Handler().postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }, 1000)

        }
    }



}
