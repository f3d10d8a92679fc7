package pm.baoviet.office.ui.statement.statement

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.widget.Boast
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.statement.adapter.DataAdapter
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.AlertUtils

class StatementFragment
    : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator,
    StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener, ParallelSerialFragment.ApprovalStatementListener {

    private val TAG = "StatementFragment"
    private var isDisplayGroupTTDepartment = false
    private var statementAdapter: StatementAdapter? = null
    var statementType: Int = 0
    var content: Content? = null
    private var customDialog: CustomInforStatementDialog? = null
    private var page = 0
    private var user: User? = null
    private var loading = false

    companion object {
        private val logger = Logger.getLogger(StatementFragment::class.java)
        private const val ROW_PER_PAGE = 10
    }

    override fun onError(messageError: String) {
        cancelRefresh()
        hide(binding!!.loadMore)
        toast(messageError)
        // After an error the empty-state view follows whatever rows the adapter already holds, so
        // a failed later page keeps earlier rows visible.
        setVisibility(binding!!.noItem, statementAdapter!!.getListSize() == 0)
        setVisibility(binding!!.rcvToTrinh, statementAdapter!!.getListSize() != 0)
    }

    fun initListenerOnClickView() {
        binding!!.tvToTrinhTamLuu.setOnClickListener { selectToTrinhTamLuu() }
        binding!!.tvToTrinhChoDuyet.setOnClickListener { selectToTrinhChoDuyet() }
        binding!!.tvToTrinhDaDuyet.setOnClickListener { selectToTrinhDi() }
        binding!!.tvToTrinhTraVeTuChoi.setOnClickListener { selectToTrinhDen() }
        binding!!.tvToTrinhLuuTru.setOnClickListener { selectToTrinhLuuTru() }
        binding!!.tvToTrinhForward.setOnClickListener { selectToTrinhForward() }
        binding!!.tvAllToTrinh.setOnClickListener { selectToTrinhAll() }
    }


    override fun selectToTrinhTamLuu() {
        // Every tab selection first turns off search mode, then loads that tab's list.
        setActionSearch(false)
        processToTrinhTamLuu()
    }

    override fun selectToTrinhChoDuyet() {
        setActionSearch(false)
        processToTrinhChoDuyet()
    }

    override fun selectToTrinhDi() {
        setActionSearch(false)
        processToTrinhDaDuyet()
    }

    override fun selectToTrinhDen() {
        setActionSearch(false)
        processToTrinhTraVeTuChoi()
    }

    override fun selectToTrinhLuuTru() {
        setActionSearch(false)
        processToTrinhLuuTru()
    }

    override fun selectToTrinhForward() {
        setActionSearch(false)
        processToTrinhForward()
    }

    override fun selectToTrinhAll() {
        setActionSearch(false)
        processAllToTrinh()
    }

    override fun onSearchTTDepartmentCountSuccess(list: List<DepartmentGroup>) {
        // Groups with a null department name are dropped before grouping, so the empty-string key
        // below only groups entries whose name is already an empty string.
        val list1: MutableList<DepartmentGroup> = ArrayList()
        for (i in list.indices) {
            if (list[i].departmentName != null) {
                list1.add(list[i])
            }
        }
        // The empty-state view and the list are toggled from the filtered list, not the raw one,
        // so a result made only of unnamed groups shows the empty state.
        setVisibility(binding!!.noItem, list1.isEmpty())
        setVisibility(binding!!.rcvToTrinh, !list1.isEmpty())
        hide(binding!!.loadMore)
        cancelRefresh()
        // One section per department name, in the order the departments arrive
        val mapListDepartmentTT = list1.groupBy { it.departmentName ?: "" }

        // Old sections are cleared first; otherwise a second search would stack new sections after
        // the previous ones.
        sectionedAdapter?.removeAllSections()
        for (section in mapListDepartmentTT.entries) {
            // Each section is built from the first group of its name and starts with an empty
            // list; its rows arrive later through onSearchSuccess with that section passed back.
            sectionedAdapter?.addSection(StatementSection(section.value.first(), mutableListOf(), this))
        }
        binding!!.rcvToTrinh.adapter = sectionedAdapter

    }

    override fun onSearchSuccess(listContent: List<Content>, statementSection: StatementSection?) {
        // In grouped mode the rows belong to the given section, which must be non-null here or the
        // non-null assertion throws.
        if (!isDisplayGroupTTDepartment) {
            fillDataWithListNormal(listContent)
        } else {
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            // Page 0 replaces the section's list and later pages append to it, so the page counter
            // must be reset to 0 before a fresh search or old rows stay in the section.
            if (page == 0)  statementSection!!.statementList = listContent.toMutableList()
            else statementSection!!.statementList.addAll(listContent.toMutableList())
            sectionedAdapter?.notifyDataSetChanged()
        }
    }

    private fun fillDataWithListNormal(listContent: List<Content>) {
        // Only the first page decides the empty-state view; later pages just hide the load-more
        // indicator and append.
        if (page == 0) {
            setVisibility(binding!!.noItem, listContent.isEmpty())
            setVisibility(binding!!.rcvToTrinh, !listContent.isEmpty())
            statementAdapter!!.setContentData(listContent)
        } else {
            hide(binding!!.loadMore)
            statementAdapter!!.addListContentInLoadMore(listContent)
        }
        cancelRefresh()
        // A full page (exactly ROW_PER_PAGE items) means more may follow, so loading is set to
        // true; a short page such as 7 items ends paging and sets it to false.
        loading = listContent.size == ROW_PER_PAGE
    }

    override fun updateListDepartment(listDepartment: List<DepartmentBv>) {
        val listDepartmentName: MutableList<String> = ArrayList()
        // Index 0 of both lists is a placeholder entry, with id "0" paired with the prompt text,
        // so real departments start at index 1 and the two lists stay aligned.
        listDepartmentName.add(0, getString(R.string.chon_phong_ban))
        val listDepartmentId: MutableList<String> = ArrayList()
        listDepartmentId.add(0, "0")
        for ((i, department) in listDepartment.withIndex()) {
            // The full name is preferred, then the short name, then an empty string, so every
            // department still gets one entry and the indices match.
            listDepartmentName.add(department.fullName ?: department.name ?: "")
            listDepartmentId.add(department.id.toString())
        }

    }

    override fun xoaToTrinhSuccess() {
        // A successful delete reloads the list so the removed item disappears.
        onRefresh()
    }

    override fun xoaToTrinhFailure(messageError: String) {
        Boast.makeText(context!!, messageError).show()
    }

    internal fun showPopUpToConfirmXoaToTrinh(idToTrinh: String) {
        AlertUtils.show(requireFragmentManager(),
            getString(R.string.msg_xoa_to_trinh), type = 1, listener = object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    // The delete request is sent only while connected; otherwise a short toast is
                    // shown and nothing is sent.
                    if (isConnectedInternet(this@StatementFragment)) {
                        statementFragViewModel.xoaToTrinh(idToTrinh)
                    } else {
                        Toast.makeText(context,
                            getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    private fun searchListStatementOfSectionDepartment(statementSection: StatementSection?) {
        searchListToTrinhWithPage(page, statementSection)
    }

    override fun onItemClickListener(view: View, position: Int) {
        content = statementAdapter!!.getContentStatement(position)
        getDetailStatement()
    }

    override fun onItemLongClickListener(view: View, pos: Int) {
        content = statementAdapter!!.getContentStatement(pos)

        // The check-in menu is shown only when both checkLogin is true and status is 13; a null
        // content falls through to the normal menu.
        if(content?.checkLogin == true && content?.status  == 13)
            showOptionDialogCheckIn()
        else
            showOptionDialog()
    }

    override fun onIconChoDuyet(view: View, pos: Int) {
        content = statementAdapter!!.getContentStatement(pos)
        showOptionDialogTTIconChoDuyet()
    }

    private fun showOptionDialog() {
        Log.d("DUONGNN1", statementType.toString())
        // Types not listed here, such as 5, show no menu on long press.
        when (statementType) {
            // Types 3 and 9 share the same menu.
            3 -> showOptionDialogTTLuuTam()
            4 -> showOptionDialogTTAll()
            6 -> showOptionDialogTTDi()
            7 -> showOptionDialogTTDaDuyet()
            8 -> showOptionDialogTTDen()
            9 -> showOptionDialogTTLuuTam()
            10 -> showOptionDialogTTForward()
        }
    }

    private fun showOptionDialogCheckIn() {
        showOptionDialogTTDenCheckIn()
    }

    private fun showOptionDialogTTIconChoDuyet() {
        // The task id is captured now, so the listener keeps acting on this item even if content
        // is replaced by a later click.
        content?.let { contentStatement ->
            val optionDialog = OptionDialog()
            val taskId = contentStatement?.id
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 11)
            bundle.putParcelable("CONTENT_TT", content)

            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionInformastionToTrinhListener(
                StatementFragmentShowOptionDialogTTIconChoDuyetInlinedLetLambda1(taskId, this))
        }

    }

    override fun getListInforChoDuyetToTrinh(listDepartmentGroup: List<DeatilInforStatement>) {
        Log.e(TAG, "getListLanhDaoSuccess" + listDepartmentGroup.size)
        val mAdapter = DataAdapter(listDepartmentGroup.toTypedArray())
        // Touching outside does not close the dialog; it must be dismissed from its own controls.
        customDialog = CustomInforStatementDialog(activity!!,
            mAdapter)
        customDialog!!.show()
        customDialog!!.setCanceledOnTouchOutside(false)
    }


    private fun showOptionDialogTTLuuTam() {
        if (content != null) {
            val optionDialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun showOptionDialogTTForward() {
        if (content != null) {
            val optionDialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun openViewDetailStatement(isOpenFromToTrinhDen: Boolean) {
        // A null or empty id opens nothing.
        if (content?.id.isNullOrEmpty()) return
        val intent: Intent?
        intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ACTION_STATEMENT", 1)
        intent.putExtra("IS_OPEN_FROM_TO_TRINH_DEN", isOpenFromToTrinhDen)
        intent.putExtra("ID_TO_TRINH", content?.id)
        // Started through the activity with request code 1010, so the result comes back to this
        // fragment under that code.
        activity?.startActivityFromFragment(this@StatementFragment, intent, 1010)
    }

}
