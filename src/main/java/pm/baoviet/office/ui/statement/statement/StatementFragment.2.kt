package pm.baoviet.office.ui.statement.statement

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter

class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator,
    StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ParallelSerialFragment.ApprovalStatementListener,
    StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener {

    private val PREF_NAME = "UserLogin"
    private var PRIVATE_MODE = 0
    private var userIsLanhDaoOrThuKy = false
    lateinit var manager: LinearLayoutManager

    private var page = 0
    private var isDisplayGroupTTDepartment = false
    private var user: User? = null
    private var sort: String? = null

    private fun setUpForSwitchShow() {
        // The flat list with the pending tab selected is the starting state; the switch starts
        // off, so the listener set below does not fire for this initial setup.
        getBinding()!!.switchTaskDisplay.isChecked = false
        getBinding()!!.tvToTrinhTamLuu.isSelected = false
        getBinding()!!.tvToTrinhChoDuyet.isSelected = true
        getBinding()!!.tvToTrinhDaDuyet.isSelected = false
        getBinding()!!.tvToTrinhTraVeTuChoi.isSelected = false
        getBinding()!!.tvToTrinhLuuTru.isSelected = false
        getBinding()!!.tvAllToTrinh.isSelected = false
        // Without a connection only a message is shown and no list is loaded.
        if (isConnectedInternet()) {
            showListTTNotGroup()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
        // Switching between the grouped and flat views always drops the current sort first,
        // because each view builds its own list and the old column highlight would no longer
        // match.
        getBinding()!!.switchTaskDisplay.setOnCheckedChangeListener { _, b ->
            resetSortLayout()
            if (b) {
                // The grouped flag is set before the list is rebuilt so that code reading it
                // during the load sees the new mode.
                isDisplayGroupTTDepartment = true
                showListTTWithGroupDepartment()
            } else {
                isDisplayGroupTTDepartment = false
                showListTTNotGroup()
            }
        }
    }

    private fun resetSortLayout() {
        getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort)
        // Clearing the local sort key, the ViewModel sort state and the sort type together keeps a
        // later search from reusing an order that is no longer shown.
        sort = null
        getStatementFragViewModel().resetSort()
        getStatementFragViewModel().sortStatement(SortStatementType.KHONG)
    }

    private fun showListTTNotGroup() {
        setupRcv()
        updateListStatement()
    }

    private fun showListTTWithGroupDepartment() {
        setUpListSelectHeader()
        // The grouped view always starts again from page 0 when it is shown.
        page = 0
        getListToTrinhWithPage(page)
    }

    private fun setUpListSelectHeader() {
        val rcvToTrinh = getBinding()!!.rcvToTrinh
        // The shared manager must have been set up before this runs, since it is lateinit and
        // reading it earlier throws.
        rcvToTrinh.layoutManager = manager
        rcvToTrinh.setHasFixedSize(true)
        getBinding()!!.rcvToTrinh.adapter = getSectionedAdapter()
    }

    override fun onSortSuccess(sort: String?, type: SortStatementType?, isASC: Boolean?,
                               statementSection: StatementSection?) {
        // All four columns are first drawn as unselected (white background, black text, neutral
        // icon), so at most one column shows as selected afterwards.
        getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort)
        when (type) {
            SortStatementType.SO_TO_TRINH -> {
                getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#ffffff"))
                // isASC is force-unwrapped for every real sort column, so callers must pass a
                // non-null direction with any type other than KHONG.
                if (isASC!!) {
                    getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.TEN_TO_TRINH -> {
                getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.NGAY_TRINH -> {
                getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.DO_KHAN -> {
                getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort_za)
                }
            }
        }
        // Sorting always restarts paging from the first page, so earlier pages fetched under the
        // old order are not mixed into the new result.
        this.page = 0
        this.sort = sort
        // KHONG means no sort is active; resetSortLayout sends it through sortStatement, and the
        // UI reset alone is enough then, so no search is issued.
        if (type != SortStatementType.KHONG) {
            // A null section means the flat list is showing, so the paged search reloads it;
            // otherwise only the given department section is searched again.
            if (statementSection == null) {
                searchListToTrinhWithPage(page)
            } else {
                searchListStatementOfSectionDepartment(statementSection)
            }
        }
    }

    private fun initFabButton() {
        getBinding()?.let { binding ->
            binding.rfabCreateStatement.show()

            binding.btnCreateStatementPattern.setOnClickListener(
                StatementFragmentInitFabButtonInlinedApplyLambda1(binding, this)
            )

            binding.btnCreateStatementFile.setOnClickListener(
                StatementFragmentInitFabButtonInlinedApplyLambda2(binding, this)
            )

            val user = getStatementFragViewModel().dataManager.getUser()
            // Creating a statement from a file is only offered for company 1
            when {
                // A null user also fails this check, so the file option stays hidden until a user
                // with company 1 is loaded.
                user?.companyId != 1 -> {
                    binding.btnCreateStatementFile.visibility = View.GONE
                    binding.rfabCreateStatement.setOnClickListener(
                        StatementFragmentInitFabButtonClosure1x3(binding)
                    )
                }
                else -> {
                    binding.rfabCreateStatement.setOnClickListener(
                        StatementFragmentInitFabButtonClosure1x4(binding)
                    )
                }
            }
        }
    }


    /**
     * Both create actions open the same activity with request code 1010; only the ACTION_STATEMENT
     * extra, 5 for file or 2 for pattern, tells the modes apart. The result goes to the host
     * activity, not this fragment.
     */
    internal fun startCreateByFile() {
        val intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ACTION_STATEMENT", 5)
        activity?.startActivityForResult(intent, 1010)
    }

    internal fun startCreateByPattern() {
        val intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ACTION_STATEMENT", 2)
        activity?.startActivityForResult(intent, 1010)
    }

    private fun showFullData() {
        displayChartForViewTypeStatement()
        getInfoCountOfStatement()
    }

    private fun displayChartForViewTypeStatement() {
        // The flag is read from the "UserLogin" preferences under the key "user" and defaults to
        // false when it has never been stored.
        val sharedPreferences = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        userIsLanhDaoOrThuKy = sharedPreferences.getBoolean("user", false)
        // The all-statements tab is shown whatever value was just read for the flag.
        displayStateWithUserIsLanhDao()
        setPieChart(getBinding()!!.chart)
    }

    private fun displayStateWithUserIsLanhDao() {
        getBinding()!!.tvAllToTrinh.show()
    }

    private fun displayStateWithUserIsNotLanhDao() {
        getBinding()!!.tvAllToTrinh.hide()
    }
}
