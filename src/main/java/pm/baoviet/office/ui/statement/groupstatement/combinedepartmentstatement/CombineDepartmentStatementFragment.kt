/*
 * Loads per-department statement counts through the view model and draws each row's
 * backlogReportAmount as a bar in a chart. updateUI reads a shared-preferences flag and either
 * asks the view model for data or goes straight to the failure path. The view model answers
 * through the navigator callbacks, which hide the progress layout and build the chart through
 * setBarChart and then setData. Chart taps are split by position: a tap in the label area opens a
 * PopupWindow listing the row's combined departments, and a tap on a bar passes that row's
 * department string to listener. The host must set the three lateinit listeners before data
 * arrives, because the callbacks read them.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.utils.ext.setVisibility
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.BVCombineStatement
import pm.baoviet.office.data.model.response.CombineDepartmentStatement
import pm.baoviet.office.databinding.FragmentCombineDepartmentStatementBinding
import pm.baoviet.office.utils.common.CombineDepartmentAxisValueFormatter
import pm.baoviet.office.utils.common.CombineDepartmentValueFormatter
import pm.baoviet.office.utils.common.CombineStatementRenderer
import pm.baoviet.office.utils.common.CombineStatementXAxisRenderer
import pm.baoviet.office.utils.listener.CombineDepartmentStatementCountListener
import pm.baoviet.office.utils.listener.CombineDepartmentStatementListener
import pm.baoviet.office.utils.listener.OnTouchListener
import pm.baoviet.office.utils.listener.RecyclerViewCallbacks
import kotlin.math.roundToInt

class CombineDepartmentStatementFragment : BaseFragment<FragmentCombineDepartmentStatementBinding, CombineDepartmentStatementViewModel>(), CombineDepartmentStatementNavigator {

    /**
     * Gets true on a touch down and false on a touch up over the chart; it must be set through
     * setOnTouchChartListener before setData installs the chart's touch handler.
     */
    lateinit var onTouchListener: OnTouchListener
    private var PRIVATE_MODE = 0

    private val combineDepartmentStatementViewModel: CombineDepartmentStatementViewModel by viewModel()

    var id: Int? = null

    lateinit var listener: CombineDepartmentStatementListener
    /**
     * Called only when the loaded list is not empty, and after setBarChart has already sorted and
     * padded that same list.
     */
    lateinit var countListener: CombineDepartmentStatementCountListener

    /**
     * Holds at most one popup at a time; dismissPopup closes it and clears the field before a new
     * one is stored.
     */
    private var combineStatementsPopup: PopupWindow? = null

    override fun getViewModel() = combineDepartmentStatementViewModel

    private val PREF_NAME = "baoviet-userlanhdao-thuky"
    /**
     * Read in updateUI; decides in initData whether a request is made at all.
     */
    private var userIsLanhDaoOrThuKy = false

     /**
      * Replaced on each setData call; scrollChartToTop reads its xMax to scroll back.
      */
     var data: BarData= BarData()

    override fun getBindingVariable(): Int {
        return 64
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_combine_department_statement
    }

    fun setOnTouchChartListener(listener: OnTouchListener) {
        this.onTouchListener = listener
    }

    fun setStatementListener(listener: CombineDepartmentStatementListener) {
        this.listener = listener
    }

    fun setStatementCountListener(listener: CombineDepartmentStatementCountListener) {
        this.countListener = listener
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before initData so that the view model's success and failure
        // callbacks can reach this fragment.
        combineDepartmentStatementViewModel.setNavigator(this)
        val sharedReferences = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        userIsLanhDaoOrThuKy = sharedReferences.getBoolean("user", false)
        initData()
    }

    /**
     * When the flag is false, no request is sent; the failure callback only hides the progress
     * layout, so the spinner does not stay on screen.
     */
    fun initData() {
        if (userIsLanhDaoOrThuKy) {
            combineDepartmentStatementViewModel.getCombineDepartmentStatementCount()
        } else {
            getCombineDepartmentStatementFailure("")
        }
    }

    override fun getCombineDepartmentStatementSuccess(combineDepartmentStatements: List<CombineDepartmentStatement>) {
        binding.progressLayout.setVisibility(false)
        if (combineDepartmentStatements.isNotEmpty()) {
            // setBarChart sorts this list and inserts placeholder rows into it in place, so the
            // list the view model supplies must support changes.
            setBarChart(combineDepartmentStatements as MutableList<CombineDepartmentStatement>)
            countListener.onCombineDepartmentStatementCountListener(combineDepartmentStatements)
        } else {
            // For an empty list the chart shows the no-data text, and setBarChart then does
            // nothing because its size check fails.
            binding.combineDepartmentStatementChart.setNoDataText(resources.getString(R.string.no_data))
        }
        setBarChart(combineDepartmentStatements as MutableList<CombineDepartmentStatement>)
    }

    override fun getCombineDepartmentStatementFailure(msg: String) {
        binding.progressLayout.setVisibility(false)
    }

    private fun setBarChart(combineStatements: MutableList<CombineDepartmentStatement>) {
        if (combineStatements.size > 0) {
            // The list is sorted before padding, so the placeholder rows always sit in front of
            // the sorted rows.
            combineStatements.sortWith(CombineDepartmentStatementFragmentSetBarChartClosure)

            // Pad the chart with empty rows so it always shows at least five bars
            if (combineStatements.size < 5) {
                // Each pass inserts at index 0. For example, with 3 rows the loop runs for i = 0
                // and 1, so the final order is row "1", row "0", then the three sorted rows, five
                // in all.
                for (i in 0 until (5 - combineStatements.size)) {
                    combineStatements.add(0, CombineDepartmentStatement(i.toString(), "", 0))
                }
            }

            binding.combineDepartmentStatementChart.setDrawBarShadow(false)
            binding.combineDepartmentStatementChart.setDrawValueAboveBar(false)

            val chart = binding.combineDepartmentStatementChart
            val description = chart.description
            description.isEnabled = false

            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)

            val xl = chart.xAxis
            xl.position = XAxis.XAxisPosition.BOTTOM
            xl.setDrawAxisLine(false)
            xl.setDrawGridLines(false)

            xl.granularity = 1f
            xl.isGranularityEnabled = true
            // One label per row; the formatter gets the same list, so each label is looked up by
            // the bar's x index.
            xl.labelCount = combineStatements.size
            val xAxisFormatter = CombineDepartmentAxisValueFormatter()
            xAxisFormatter.setList(combineStatements)
            xl.valueFormatter = xAxisFormatter

            val yLeft = chart.axisLeft
            yLeft.setDrawAxisLine(false)
            yLeft.setDrawGridLines(false)
            yLeft.isEnabled = false
            // Both axes start at zero, so bars grow from the zero line and the tap handler can
            // treat negative values as the label area.
            yLeft.axisMinimum = 0f

            val yRight = chart.axisRight
            yRight.setDrawAxisLine(true)
            yRight.setDrawGridLines(true)
            yRight.setDrawTopYLabelEntry(false)
            yRight.setDrawLimitLinesBehindData(false)
            yRight.axisLineWidth = 0.5F
            yRight.gridLineWidth = 0.5F
            yRight.axisLineColor = resources.getColor(R.color.light_gray)
            yRight.gridColor = resources.getColor(R.color.light_gray)
            yRight.axisMinimum = 0f

            chart.setFitBars(true)
            // Bars grow in over 2500 milliseconds.
            chart.animateY(2500)

            val l = chart.legend
            l.isEnabled = false

            setData(combineStatements)
        }
    }

    private fun setData(combineStatements: MutableList<CombineDepartmentStatement>) {
        val values = ArrayList<BarEntry>()

        for (i in combineStatements.indices) {
            // The x value is the row's index in the list and the y value is its amount; the row
            // object is attached to the entry as its data.
            values.add(BarEntry(i * 1.0f, combineStatements[i].backlogReportAmount.toFloat(), combineStatements[i]))
        }

        val set: BarDataSet
        set = BarDataSet(values, "")
        set.setDrawValues(true)
        set.color = resources.getColor(R.color.colorAccent)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)

        data = BarData(dataSets)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setDrawValues(true)
        data.setValueTypeface(Typeface.DEFAULT_BOLD)

        // Bars are spaced one unit apart, so a width of 0.9 leaves a small gap between neighbours.
        data.barWidth = 0.9f
        data.setValueFormatter(CombineDepartmentValueFormatter())

        val chart = binding.combineDepartmentStatementChart
        chart.data = data

        val numberItemPerPage = 10f
        // At most ten bars are shown at once. moveViewTo then scrolls to the highest x index, the
        // last row of the sorted list; with 7 rows that is x = 6.
        chart.setVisibleXRangeMaximum(numberItemPerPage)
        chart.moveViewTo(0f, (data.xMax), YAxis.AxisDependency.LEFT)

        chart.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onTouchListener.onTouchListener(true)
                    }

                    MotionEvent.ACTION_UP -> {
                        onTouchListener.onTouchListener(false)
                    }
                }
                // The event is still passed to the chart's own handler so its gestures keep
                // working, and returning true consumes it.
                v?.onTouchEvent(event)
                return true
            }
        })

        // The custom axis renderer uses context!!, so this must run while the fragment is
        // attached.
        chart.setXAxisRenderer(CombineStatementXAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), chart, context!!))

        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            // A tap on the label area (left of zero) shows the combined departments in a popup,
            // a tap on a bar reports that statement to the listener.
            override fun onChartSingleTapped(me: MotionEvent?) {
                val x = me!!.x
                val y = me.y

                // Converts the touch pixel position into chart values. The y value picks the row
                // and the x value is compared with the amount.
                val positionXY = chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y)

                // Rounding picks the nearest bar, for example 2.4 gives row 2 and 2.6 gives row 3.
                val index = positionXY.y.roundToInt()

                val mfCombineDepartmentLabel = "+"

                // A negative value position means the tap landed in the label area left of the
                // zero line. The index check stops taps before the first or past the last bar from
                // reaching the list lookup.
                if (positionXY.x < 0 && index >= 0 && index < combineStatements.size) {
                    var listCombineDepartments: List<String> = emptyList()
                    val combineStatement = combineStatements[index]
                    if (combineStatement != null) {
                        // Joiners written as " + " are reduced to "+" before splitting, so "A + B"
                        // becomes "A+B" and splits into "A" and "B". An empty string leaves the
                        // list empty, and the popup then shows no rows.
                        val temp = combineStatement.backlogReportsCombineDepartment.replace(" " + mfCombineDepartmentLabel + " ", mfCombineDepartmentLabel)
                        if (temp.isNotEmpty()) {
                            listCombineDepartments = temp.split(mfCombineDepartmentLabel)
                        }
                    }
                    // Any earlier popup is closed first, so only one stays on screen.
                    dismissPopup()
                    combineStatementsPopup = showCombineStatementsPopup(listCombineDepartments)
                    combineStatementsPopup?.isOutsideTouchable = true
                    combineStatementsPopup?.isFocusable = true
                    val pos = IntArray(2)
                    chart.getLocationOnScreen(pos)
                    val x1 = pos[0]
                    val y1 = pos[1]
                    // The popup is placed at the tap point in screen coordinates: the chart's
                    // screen origin plus the touch offset inside the chart.
                    combineStatementsPopup?.showAtLocation(chart, Gravity.NO_GRAVITY, x1 + me.x.toInt(), y1 + me.y.toInt())

                    } else {
                    // A tap right of zero is forwarded only when its x value is below the row's
                    // amount, which means it is on the bar itself. With an amount of 8, a tap at 5
                    // is forwarded and a tap at 9 is ignored.
                    if (index >= 0 && index < combineStatements.size) {
                        val combineStatement = combineStatements[index]
                        if (positionXY.x < combineStatement.backlogReportAmount && listener != null) {
                            listener.onCombineDepartmentStatementListener(combineStatement.backlogReportsCombineDepartment)
                        }
                    }
                }
            }

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            }
        }

        chart.setOnChartValueSelectedListener(CombineDepartmentStatementFragmentSetDataClosure3())
        // The custom renderer is installed after the data is set and replaces the chart's default
        // bar drawing.
        chart.renderer = CombineStatementRenderer(chart, chart, chart.animator, chart.viewPortHandler)

    }

    /**
     * Builds one BVCombineStatement per department name, each created with a count of 1. More than
     * five names use the layout with a set height and five or fewer use the plain one. Tapping any
     * row closes the popup, and the window wraps its content in both directions.
     */
    private fun showCombineStatementsPopup(listCombineDepartments: List<String>): PopupWindow {
        val list = ArrayList<BVCombineStatement>()
        for (department in listCombineDepartments) {
            list.add(BVCombineStatement(department, 1))
        }
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View
        if (listCombineDepartments.size > 5) {
            popupView = inflater.inflate(R.layout.dialog_combine_statement_certain_height, null)
        } else {
            popupView = inflater.inflate(R.layout.dialog_combine_statement, null)
        }
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = CombineStatementAdapter(context!!)
        adapter.add(list)
        recyclerView.adapter = adapter

        adapter.setOnClick(object : RecyclerViewCallbacks<BVCombineStatement> {
            override fun onItemClick(view: View, position: Int, item: BVCombineStatement) {
                dismissPopup()
            }
        })

        return PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        // The popup is closed when the fragment stops, so it does not stay attached to the window
        // after the fragment leaves the screen.
        dismissPopup()
    }

    /**
     * It does nothing when no popup exists. Otherwise it dismisses a showing popup and always
     * clears the field so a new one can be stored.
     */
    private fun dismissPopup() {
        if (combineStatementsPopup != null) {
            if (combineStatementsPopup!!.isShowing) {
                combineStatementsPopup!!.dismiss()
            }
            combineStatementsPopup = null
        }
    }

    override fun save() {

    }


    /**
     * Scrolls to the same position setData sets, the highest x index of the last built data.
     */
    fun scrollChartToTop(){
        if(data!=null) {
            val chart = binding.combineDepartmentStatementChart
            chart.moveViewTo(0f,(data.xMax), YAxis.AxisDependency.LEFT)
        }
    }
}
