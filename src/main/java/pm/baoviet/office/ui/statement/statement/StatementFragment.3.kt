package pm.baoviet.office.ui.statement.statement

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.utils.ext.isConnectedInternet

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.common.PercentValueFormatter

class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator,
    StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener,ParallelSerialFragment.ApprovalStatementListener {
    private var statementCountResponse: StatementCountResponse? = null

    private var statementAdapter: StatementAdapter? = null
    private var numAllToTrinhCount = 0
    private var page: Int = 0
    private var typeSearchCheckIn: Int = 0 //Search theo gia tri
    private var textSearchCheckIn: String? = null
    /**
     * Draws the placeholder chart first, so the view is not blank before any counts arrive. The
     * hole and center-text settings are toggled more than once, and the last call is the one that
     * applies.
     */
    private fun setPieChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        val description = mChart.description
        description.isEnabled = false

        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f

        mChart.setDrawCenterText(false)
        mChart.setDrawHoleEnabled(true);
        mChart.setDrawCenterText(true)

        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = false
        mChart.setHighlightPerTapEnabled(false)
        setData(binding!!.chart, -1)
        val l: Legend = mChart.legend
        l.isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setDrawEntryLabels(false)

    }

    /**
     * Passing a single -1 draws the empty placeholder: one full slice plus five zero slices, all
     * in the border colour. Otherwise at least six values are expected. The first five become
     * slices and the last value is used as the total only while numAllToTrinhCount is 0.
     */
    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        try {
            val entries: ArrayList<PieEntry> = ArrayList()
            if (quantity[0] != null && quantity[0] == -1) {
                entries.add(PieEntry(100F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))

            } else {
                if (numAllToTrinhCount == 0) {
                    numAllToTrinhCount = quantity[quantity.lastIndex]!!
                }
                // Each slice is its count as a percentage of numAllToTrinhCount. For example, 3
                // out of a total of 12 gives 25. If the total is 0, Float division yields NaN or
                // Infinity instead of throwing.
                entries.add(PieEntry(quantity[0]!!.toFloat() / numAllToTrinhCount * 100, "1"))
                entries.add(PieEntry(quantity[1]!!.toFloat() / numAllToTrinhCount * 100, "2"))
                entries.add(PieEntry(quantity[2]!!.toFloat() / numAllToTrinhCount * 100, "3"))
                entries.add(PieEntry(quantity[3]!!.toFloat() / numAllToTrinhCount * 100, "4"))
                entries.add(PieEntry(quantity[4]!!.toFloat() / numAllToTrinhCount * 100, "5"))
            }

            val dataSet = PieDataSet(entries, " ")

            dataSet.setDrawIcons(false)

            dataSet.setSliceSpace(0f)

            dataSet.valueFormatter = PercentValueFormatter()

            val colors: java.util.ArrayList<Int> = java.util.ArrayList()
            // The -1 placeholder gets a single border colour, which the chart repeats across all
            // six of its slices. Real data gets five status colours, in the same order as the five
            // slices above.
            if (quantity[0] == null || quantity[0] != -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_tra_ve_tu_choi))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_luu_tru))
            } else {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            }

            dataSet.setColors(colors)

            val data = PieData(dataSet)
            data.setDrawValues(true)
            data.setValueTextSize(10f)
            // Placeholder values are drawn in the same colour as the grey slice so the 100/0
            // labels do not show.
            if (quantity[0] == null || quantity[0] != -1) {
                data.setValueTextColor(Color.WHITE)
            } else {
                data.setValueTextColor(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            }
            mChart.data = data
            mChart.highlightValues(null)
            mChart.invalidate()
        } catch (ex: Exception) {
            ex.printStackTrace()
            setData(binding!!.chart, -1)
        }
    }

    private fun updatePieChart(statementCountResponse: StatementCountResponse){
        try {
            val countToTrinhTamLuu: Int = statementCountResponse?.countToTrinhTamLuu ?: 0
            val countToTrinhChoDuyet: Int = statementCountResponse?.countToTrinhChoDuyet ?: 0
            val countToTrinhDaDuyet: Int = statementCountResponse?.countToTrinhDaDuyet ?: 0

            val countToTrinhTraVeTuChoi: Int = statementCountResponse?.countToTrinhTraVeTuChoi ?: 0
            val countToTrinhLuuTru: Int = statementCountResponse?.countToTrinhLuuTru ?: 0
            val countAll: Int = statementCountResponse?.countAll ?: 0
            val countReportForward: Int = statementCountResponse?.countReportForward ?: 0
            // The slice base is the sum of the six status counts, forward included, not countAll.
            // Because this is nonzero whenever any of those counts is positive, setData keeps it
            // and ignores the trailing countAll it is passed.
            numAllToTrinhCount = countToTrinhTamLuu + countToTrinhChoDuyet + countToTrinhDaDuyet + countToTrinhTraVeTuChoi + countToTrinhLuuTru + countReportForward

            //Text View Count
            val totalCountToTrinhTamLuu: String = getString(R.string.to_trinh_tam_luu) +"(" + countToTrinhTamLuu + ")"
            val totalCountToTrinhChoDuyet: String =
                getString(R.string.to_trinh_cho_duyet) +"(" + countToTrinhChoDuyet + ")"
            val totalCountToTrinhDaDuyet: String = BvOfficeApplication.getInstance()
                .getString(R.string.to_trinh_da_duyet) +"(" + countToTrinhDaDuyet + ")"
            val totalCountToTrinhTraVeTuChoi: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.to_trinh_tra_ve_tu_choi) +"(" + countToTrinhTraVeTuChoi + ")"
            val totalCountToTrinhLuuTru: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.to_trinh_luu_tru) +"(" + countToTrinhLuuTru + ")"
            val totalCountToTrinhForward: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.forward) +"(" + countReportForward + ")"
            val totalCountAll: String =
                getString(R.string.to_trinh_tat_ca_home) +"(" + countAll + ")"
            binding!!.tvToTrinhTamLuu.text = totalCountToTrinhTamLuu
            binding!!.tvToTrinhChoDuyet.text = totalCountToTrinhChoDuyet
            binding!!.tvToTrinhDaDuyet.text = totalCountToTrinhDaDuyet
            binding!!.tvToTrinhTraVeTuChoi.text = totalCountToTrinhTraVeTuChoi
            binding!!.tvToTrinhLuuTru.text = totalCountToTrinhLuuTru
            binding!!.tvToTrinhForward.text = totalCountToTrinhForward
            binding!!.tvAllToTrinh.text = totalCountAll
            // When every count is zero, the placeholder is drawn instead, so setData is never
            // asked to divide by a zero total on this path. The exception is when only countAll is
            // positive, because then the sum above is still 0.
            if ((countToTrinhDaDuyet > 0) || (countToTrinhTraVeTuChoi > 0) || (countToTrinhChoDuyet > 0) || (countToTrinhTamLuu > 0)
                || (countToTrinhLuuTru > 0) || (countAll > 0) || (countReportForward > 0)
            ) {
                // Only the first five counts become slices. The forward count adds to the base but
                // has no slice of its own. The trailing countAll values pad the call so that it
                // has the length setData indexes.
                setData(
                    binding!!.chart,
                    countToTrinhTamLuu,
                    countToTrinhChoDuyet,
                    countToTrinhDaDuyet,
                    countToTrinhTraVeTuChoi,
                    countToTrinhLuuTru,
                    countAll,
                    countAll,
                )
            } else {
                setData(binding!!.chart, -1)
            }
        }catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this@StatementFragment)
    }

    /**
     * Stops the refresh spinner here so it does not stay visible when the fragment comes back.
     */
    override fun onStop() {
        cancelRefresh()
        super.onStop()
    }

    /**
     * Text search mode: reset earlier results, store the text and load from page 0. With no
     * connection, only a toast is shown and the stored text is left as it is.
     */
    override fun onSearchTTCheckInWithText(textSearch: String) {
        typeSearchCheckIn = 1
        onClearDataSearch()
        textSearchCheckIn = textSearch
        if (isConnectedInternet()) {
            setActionSearch(true)
            page = 0
            searchToTrinhCheckIn(page)
        } else {
            val messageAskInternet: String = getString(R.string.no_internet_connection)
            toast(messageAskInternet)
        }
    }

    fun searchToTrinhCheckIn(pages: Int) {
        val contentRequest = ContentRequest()

        // A null or empty search text sends the request without a name filter.
        if (textSearchCheckIn?.isNotEmpty() == true)
            contentRequest.setNameTTCheckIn(textSearchCheckIn)
        statementFragViewModel.searchToTrinhCheckIn(contentRequest, pages)
    }

    /**
     * Pulling to refresh leaves search mode. When offline, the spinner is just stopped, with
     * nothing reloaded.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            setActionSearch(false)
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }

    fun getDataForRefresh() {
        showDefaultUIBeforeSearch()
        resetViewSearch()
        statementAdapter!!.resetContentData()
        page = 0
        showFullData()
    }

    /**
     * The response is kept first. Then the chart and the list for the currently selected tab are
     * refreshed from it.
     */
    override fun onGetStatementCountSuccess(statementCountResponse: StatementCountResponse) {
        this.statementCountResponse = statementCountResponse
        cancelRefresh()
        updatePieChart(statementCountResponse)
        updateListStatement()

    }

    /**
     * Only the first selected status tab, in this order, is reloaded. If no tab is selected,
     * nothing is reloaded.
     */
    private fun updateListStatement(){
        if (binding!!.tvToTrinhTamLuu.isSelected) {
            processToTrinhTamLuu()
        } else if (binding!!.tvToTrinhChoDuyet.isSelected) {
            processToTrinhChoDuyet()
        } else if (binding!!.tvToTrinhDaDuyet.isSelected) {
            processToTrinhDaDuyet()
        } else if (binding!!.tvToTrinhTraVeTuChoi.isSelected) {
            processToTrinhTraVeTuChoi()
        } else if (binding!!.tvToTrinhLuuTru.isSelected) {
            processToTrinhLuuTru()
        } else if (binding!!.tvToTrinhForward.isSelected) {
            processToTrinhForward()
        } else if (binding!!.tvAllToTrinh.isSelected) {
            processAllToTrinh()
        }
    }

    override fun onGetStatementCountFailure(messageError: String) {
        cancelRefresh()
        toast(messageError)
    }
}
