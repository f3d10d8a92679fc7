package pm.baoviet.office.ui.statement.create.fragment

import android.graphics.Color
import android.os.Handler
import android.view.View
import com.tooltip.Tooltip
import com.utils.ext.onTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.VacationReasonModel
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.utils.DateTimeUtil

class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar, ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    lateinit var content: Content

    private var adapterVacation: VacationAdapter? = null

    private var userSelectedAdapter: UserSelectedAdapter? = null

    private var userChooserAdapter: UserChooserAdapter? = null

    private var adapterUserApprove: ApproveAdapter? = null

    private fun setupApprovalStatement() {

        getBinding()?.apply {

            val tooltip = Tooltip.Builder(toolstipApproval)
                .setText(getString(R.string.tooltip_approve_statement))
                .setTextColor(Color.WHITE)
                .build()
            toolstipApproval.setOnClickListener {
                tooltip.show()
            }

            rgApproveType.isEnabled = true
            btnAddNewApprover.visibility = View.VISIBLE

            // Only the value 1 means parallel approval; any other value, including unset defaults,
            // shows serial.
            if (content.parallelBrowserChk == 1) {
                rgApproveType.check(rbParallel.id)
            } else {
                rgApproveType.check(rbSerial.id)
            }

            // The listener is attached after the initial check so that setting the saved state
            // does not overwrite parallelBrowserChk or toggle the descriptions.
            rgApproveType.setOnCheckedChangeListener { group, checkedId ->

                if (checkedId == R.id.rbSerial) {
                    content.parallelBrowserChk = 0
                    rbSerialDescription.visibility = View.VISIBLE
                    rbParallelDescription.visibility = View.GONE
                } else {
                    content.parallelBrowserChk = 1
                    rbParallelDescription.visibility = View.VISIBLE
                    rbSerialDescription.visibility = View.GONE
                }
            }

            btnAddNewApprover.setOnClickListener {

                searchApprove.rcvMulti.scrollToPosition(0)
                searchApproveContainer.visibility = View.VISIBLE

                userSelectedAdapter?.apply {

                    // The chooser is seeded with the current approvers so reopening the search
                    // shows them as already selected; with leaderRoom null the previous selection
                    // is left untouched.
                    val selected = ArrayList<UserSearch>()
                    content.leaderRoom?.apply {

                        forEach {
                            selected.add(UserSearch.build(it))
                        }

                        selectedUser = selected
                    }
                }
            }

            // The adapters are created after the click listener is set, which is fine since they
            // are only read when the button is pressed.
            initAdapterSearchApprove()
            initSearchUserApproveStatement(this)
            initListUserApproveStatement()
        }
    }

    private var vacationType: VacationReasonModel? = null

    private var startDateVacationTime: Long? = null

    private var endDateVacationTime: Long? = null

    private fun onAddVacation() {

        if (isVacationValidate()) {

            // A missing timestamp falls back to the current time, so an unset date becomes "now"
            // rather than failing.
            val start = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(startDateVacationTime ?: Date().time))
            val end = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(endDateVacationTime ?: Date().time))

            val selected = getBinding()?.edtVacationNumber?.text?.toString()?.toDouble() ?: 0.0

            val vacation = ContentVacation(start, end, selected, vacationType?.ltCode, vacationType?.name ?: "")

            // When leaveProposalList is null the vacation goes into a new list that is never
            // stored on content, so the entry is lost and the adapter below still shows the empty
            // list.
            val lst = content.leaveProposalList ?: ArrayList()
            lst.add(vacation)

            getBinding()?.edtVacationStartDate?.text?.clear()
            getBinding()?.edtVacationEndDate?.text?.clear()
            getBinding()?.edtVacationNumber?.text?.clear()
            getBinding()?.edtTypeVacation?.text?.clear()

            adapterVacation?.setList(content.leaveProposalList ?: emptyList())
        }
    }

    private fun isVacationValidate(): Boolean {

        getBinding()?.apply {

            if (edtTypeVacation.text.isNullOrEmpty()) {
                showError("Lý do nghỉ chưa chính xác")
                return false
            } else if (edtVacationStartDate.text.isNullOrEmpty()) {
                showError("Thời gian bắt đầu nghỉ không đúng")
                return false
            } else if (edtVacationEndDate.text.isNullOrEmpty()) {
                showError("Thời gian kết thúc nghỉ không đúng")
                return false
            } else if (edtVacationStartDate.text?.toString().hashCode() == edtVacationEndDate.text?.toString().hashCode()) {
                showError("Thời gian bắt đầu và thời gian kết thúc không được trùng")
                return false
            }else if (edtVacationNumber.text?.toString() ==  "0.0" || edtVacationNumber.text.isNullOrEmpty()) {
                showError("Thời gian nghỉ không chính xác")
                return false
            }
        } ?: run {
            showError("Lý do nghỉ chưa chính xác")
            return false
        }

        return true
    }

    private fun setupListVacation() {
        adapterVacation = VacationAdapter(requireActivity(), getAction() ?: -1) { position, item, view ->

            val lst = content.leaveProposalList ?: ArrayList()
            lst.remove(item)

            adapterVacation?.setList(content.leaveProposalList ?: emptyList())
        }

        adapterVacation?.setList(content.leaveProposalList ?: emptyList())
        // The list starts not enabled but editable, so entries can be removed while the inputs
        // stay locked; disableVacation turns both off.
        adapterVacation?.setEnable(false)
        adapterVacation?.setEditable(true)

        getBinding()?.rcvListVacation?.adapter = adapterVacation
    }


    private fun disableVacation() {
        adapterVacation?.setEnable(false)
        adapterVacation?.setEditable(false)
        getBinding()?.containerAddNewVacationTime?.visibility = View.GONE
    }

    private fun enableVacation() {
        getBinding()?.llThongTinCongTac?.visibility = View.GONE

        // The vacation section is shown only for companyId 1; other companies get it hidden and no
        // vacation info is loaded.
        if (getCreateStatementFagViewModel().currentUser?.companyId == 1) {
            getBinding()?.containerVacation?.visibility = View.VISIBLE
            getVacationInfo()
        } else {
            getBinding()?.containerVacation?.visibility = View.GONE
        }
    }

    private fun initAdapterSearchApprove() {

        userSelectedAdapter = UserSelectedAdapter()
        userSelectedAdapter?.setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int) {
                // Removing a user from the selected strip also unticks it in the search results,
                // keeping both lists in step.
                userChooserAdapter?.unSelectItemAt(item)
            }
        })

        getBinding()?.searchApprove?.rcvMultiSelected?.apply {
            adapter = userSelectedAdapter
        }

        userChooserAdapter = UserChooserAdapter()
        userChooserAdapter?.setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int, isSelect: Boolean) {

                if (isSelect) {
                    userSelectedAdapter?.addItem(item)
                } else {
                    userSelectedAdapter?.removeItem(item)
                }
            }
        })

        getBinding()?.searchApprove?.rcvMulti?.apply {

            var isLoadMore = false

            adapter = userChooserAdapter

            val layoutManager = this.layoutManager as LinearLayoutManager

            // Loads the next page of search results once the list is scrolled to its end
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (!recyclerView.canScrollVertically(1)) {

                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                        // isLoadMore is never set to true in the shown code, so this guard does
                        // not stop repeated requests while one is in flight.
                        if (!isLoadMore) {
                            // The next page is requested only when the last item is on screen;
                            // e.g. 10 visible from position 40 of 50 items gives 50 >= 50.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                                // The offset passed is the current count plus one, so with 20
                                // loaded the next request starts at 21.
                                getCreateStatementFagViewModel().loadMoreSearchResult((userChooserAdapter?.itemCount
                                    ?: 0) + 1) { list ->
                                    userChooserAdapter?.apply {
                                        // Users already in the list are dropped by id, so an
                                        // overlapping page adds no duplicates.
                                        val filterList = list.filter { user -> !this.currentList.any { it.id == user.id } }
                                        addItems(filterList)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initSearchUserApproveStatement(binding: FragmentCreateStatementBinding) {

        with(binding) {

            editContainerSearchUserApprove.setEndIconOnClickListener {
                // The approvers are replaced in place from the selected list; with leaderRoom null
                // nothing is stored and the approve list is shown empty.
                content.leaderRoom?.clear()
                content.leaderRoom?.addAll(userSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                    ?: ArrayList())

                // The list is submitted by reference after being mutated in place, so a
                // ListAdapter may diff it against itself and skip the refresh.
                adapterUserApprove?.submitList(content.leaderRoom ?: emptyList())
                searchNewUserApproval.visibility = View.GONE
                editSearchUserApprove.text?.clear()
            }

            editSearchUserApprove.onTextChanged {
                // Every keystroke posts its own delayed search; earlier ones are not cancelled, so
                // several searches can run and the last to finish sets the list.
                Handler().postDelayed({
                    getCreateStatementFagViewModel().searchUserRequestApprove {
                        userChooserAdapter?.submitList(it)
                    }
                }, 350)
            }
        }
    }
}
