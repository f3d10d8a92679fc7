package pm.baoviet.office.ui.statement.create.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.hide
import com.utils.ext.onTextChanged
import com.utils.ext.show
import kotlin.jvm.internal.Ref
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment

open class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    var listGroupBusinessAdapter: UserAcceptAdapter? = null

    private var popupLoanUser: ListPopupWindow? = null


    private var userGroupBusinessChooseAdapter: UserChooserAdapter? = null
    var userGroupBusinessSelectedAdapter: UserSelectedAdapter? = null

    private fun initGroupBusinessAdapter() {
        userGroupBusinessSelectedAdapter = UserSelectedAdapter().apply {
            setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {

                    // Removing a chip from the selected list also unchecks the same user in the
                    // chooser, which keeps the two lists in step.
                    userGroupBusinessChooseAdapter?.unSelectItemAt(item)
                }
            })
        }
        binding?.searchDanhSachDoan?.rcvMultiSelected?.adapter = userGroupBusinessSelectedAdapter
        userGroupBusinessChooseAdapter = UserChooserAdapter().apply {
            setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
                // Keeps the selected list in step with the chooser's check state. Checking adds
                // the user and unchecking removes it.
                override fun onItemChange(item: UserSearch, position: Int, isCheck: Boolean) {
                    if (isCheck) {
                        userGroupBusinessSelectedAdapter?.apply {
                            addItem(item)
                        }
                    } else {
                        userGroupBusinessSelectedAdapter?.apply {
                            removeItem(item)
                        }
                    }
                }
            })
        }
        binding?.searchDanhSachDoan?.rcvMulti?.let { rcvMulti ->
            var isScrolling = Ref.BooleanRef().apply { element = false }

            rcvMulti.adapter = userGroupBusinessChooseAdapter
            // This cast assumes the RecyclerView already has a LinearLayoutManager and throws if
            // it does not.
            val layoutManager = rcvMulti.layoutManager as LinearLayoutManager
            rcvMulti.addOnScrollListener(
                object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val visibleItemCount = layoutManager.childCount
                        val totalItem = layoutManager.itemCount
                        val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()

                        // Resets the drag flag once the last item is visible, e.g. 5 visible
                        // children from position 15 with 20 items gives 5 + 15 == 20.
                        if (isScrolling.element && (visibleItemCount + pastVisibleItems == totalItem)) {
                            isScrolling.element = false
                        }

                    }

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling.element = true
                        }

                    }
                }
            )
        }
    }

    private fun initGroupBusiness() {


        enableListGroup()
        initGroupBusinessAdapter()

        binding?.apply {
            // On each item callback, the selected adapter is rebuilt from this adapter's current
            // list, so the two show the same users.
            listGroupBusinessAdapter = UserAcceptAdapter() { contactUser, position ->
                userGroupBusinessSelectedAdapter?.submitData(listGroupBusinessAdapter?.currentList?.map { it.convertToContactModel() }
                    ?: listOf())
            }.apply {
                // Group editing is enabled for every action except 1; a null action counts as
                // enabled.
                setEnable((getAction()==null || getAction() != 1))
            }
            createStatementFagViewModel.user.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Adds the loaded user to the group only if no entry with the same id exists,
                    // then refreshes both adapters from content.
                    onAddUserToGroupBusiness(listOf(it.convertToContactUser()))
                    userGroupBusinessSelectedAdapter?.submitData(content.listUserCongTac?.map { it.convertToContactModel() }?.toList() ?:listOf())
                    listGroupBusinessAdapter?.setData(content.listUserCongTac ?: ArrayList())
                }
            }
            cbGroupBusiness.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    showGroupBusiness()
                    // Reloading the current user only runs when there is no action or the action
                    // is neither 1 nor 3, so the user list is not reset for those actions.
                    if (getAction() == null || getAction()?.let { action ->
                            1!=action && 3!=action
                        } == true
                    ) {
                        createStatementFagViewModel.getNewUser()
                        userGroupBusinessSelectedAdapter?.submitData(content.listUserCongTac?.map { it.convertToContactModel() }?: listOf())
                        listGroupBusinessAdapter?.setData(content.listUserCongTac ?: ArrayList())
                    }
                } else {
                    // Unchecking empties the shared group list in content, so the receiver popup
                    // and the selected chips lose those users too.
                    content.listUserCongTac?.clear()
                    hideGroupBusiness()
                }
            }

            edtListGroupBusiness.setOnFocusChangeListener { v, hasFocus ->
                when (v) {
                    edtListGroupBusiness -> {
                        // The hint shows only while the field has focus and its container is
                        // enabled. Otherwise it is cleared.
                        edtListGroupBusiness.hint = if (hasFocus && edtContainerListGroupBusiness.isEnabled) {
                            context?.getText(R.string.select_business_group)

                        } else {
                            null
                        }
                        if (hasFocus && edtContainerListGroupBusiness.isEnabled)
                            // Moves the cursor to the end of the existing text when the field
                            // gains focus.
                            edtListGroupBusiness.text?.let { it1 ->
                                edtListGroupBusiness.setSelection(
                                    it1.length
                                )
                            }
                    }


                }
            }
            edtListGroupBusiness.onTextChanged {
                showGroupBusiness()
            }
            edtContainerListGroupBusiness.setEndIconOnClickListener {
                if (edtContainerListGroupBusiness.isEnabled) {
                    // The clear icon works only while enabled. It empties the field and starts a
                    // user search with an empty query.
                    edtListGroupBusiness.setText("")
                    createStatementFagViewModel.searchUser("",true)
                }
            }
            rcvListGroupBusiness.adapter = listGroupBusinessAdapter
        }
    }

    /**
     * Appends each user whose id is not yet in content.listUserCongTac, so duplicates by id are
     * skipped. If that list is null, nothing is added.
     */
    private fun onAddUserToGroupBusiness(data: List<ContactUser>) {
        data.forEachIndexed { index, contactUser ->
            val user = content.listUserCongTac?.find { it.id == data[index].id }
            if (user == null) {
                content.listUserCongTac?.add(data[index])
            }
        }
    }

    /**
     * Enables group editing but still hides the search panel until text is entered.
     */
    private fun enableListGroup() {
        binding?.apply {
            edtContainerListGroupBusiness.isEnabled = true
        }
        binding?.apply {
            searchDanhSachDoan.root?.hide()
        }
    }

    /**
     * Both methods hide the search panel; they differ only in whether the field container is
     * enabled.
     */
    private fun disableListGroup() {
        binding?.apply {
            edtContainerListGroupBusiness.isEnabled = false
        }
        binding?.apply {
            searchDanhSachDoan.root?.hide()
        }
    }

    private fun showGroupBusiness() {
        binding?.apply {
            containerGroupBusiness?.show()
        }
    }

    private fun hideGroupBusiness() {
        binding?.apply {
            searchDanhSachDoan.root?.visibility = View.GONE
            containerGroupBusiness?.hide()
        }
    }

    /**
     * Both branches set the same transfer text, so every method value, including null, shows the
     * same label.
     */
    private fun updateMethod(method: String?) {
        binding?.editMethod
            ?.setText(
                when (method) {

                    "CK" -> {
                        getString(R.string.method_tranfer)
                    }
                    else -> {
                        getString(R.string.method_tranfer)
                    }
                }
            )
    }

    val handler = Handler(Looper.getMainLooper())

    private fun initLoan() {
        initForHinhThucThanhToan()

        handler.post(Runnable {
        })

        binding?.apply {
            cbTamUngChiPhiCongTac.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    binding?.llTamUngChiPhiCongTac?.show()
                } else {
                    // Unchecking the advance clears the amount and bank number, so hidden values
                    // are not kept.
                    binding?.editMoney?.text?.clear()
                    binding?.editBankNumber?.text?.clear()
                    binding?.llTamUngChiPhiCongTac?.hide()
                }
            }

            // Defaults the beneficiary to the current user before any choice is made from the
            // popup.
            getUser()?.convertToContactUser()?.let {
                content.benefitName = it.name
                content.benefitId = it.id.toString()
                editReceiver.setText(it.name)
            }

            popupLoanUser = ListPopupWindow(requireContext()).apply {
                setAnchorView(editContainerReceiver)
                setOnItemClickListener { parent, view, position, id ->
                    val name = (parent.adapter as ArrayAdapter<*>).getItem(position) as String
                    editReceiver.setText(name)
                    content.benefitName = name
                    // The benefit id is looked up by display name, so with two users of the same
                    // name the first match wins. With no match the id becomes the text "null".
                    content.benefitId = content.listUserCongTac?.find { it.displayName == name }?.id?.toLong()
                        .toString()
                    dismiss()

                }

            }
            // The popup adapter is rebuilt on every open, so it lists the group members as they
            // are at that moment.
            editContainerReceiver.setEndIconOnClickListener {
                popupLoanUser?.apply {
                    setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_1,
                            //noinspection CheckResult
                            content.listUserCongTac?.map { it.displayName } ?: ArrayList()
                        )
                    )
                }
                popupLoanUser?.show()
            }
        }
    }

    /**
     * Must be assigned before any init method runs, because nearly every listener reads or writes
     * it.
     */
    lateinit var content: Content

}
