/*
 * Shows per-department statement counts as a grouped, stacked bar chart and turns taps on it into
 * callbacks to the host. updateUI makes this fragment the view model's navigator and requests the
 * counts, and the view model reports back through getAllDepartmentStatementSuccess or
 * getAllDepartmentStatementFailure. On success, setBarChart sorts and pads the list and sets up
 * the axes. setData then builds two stacked bars per department, groups them, and installs the
 * touch, gesture and renderer hooks. The host must call the three listener setters before data
 * arrives or the chart is touched, because those lateinit fields are read without checks.
 */
package pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.utils.ext.setVisibility
import kotlin.math.roundToInt
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.response.AllDepartmentStatement
import pm.baoviet.office.data.model.response.AllDepartmentStatementBindingModel
import pm.baoviet.office.databinding.FragmentAllDepartmentStatementBinding
import pm.baoviet.office.utils.common.AllDepartmentAxisValueFormatter
import pm.baoviet.office.utils.common.AllDepartmentValueFormatter
import pm.baoviet.office.utils.common.AllDepartmentXAxisRenderer
import pm.baoviet.office.utils.common.CombineStatementRenderer
import pm.baoviet.office.utils.listener.AllDepartmentStatementCountListener
import pm.baoviet.office.utils.listener.AllDepartmentStatementListener
import pm.baoviet.office.utils.listener.OnTouchListener

/**
 * Acts as its own view model's navigator, so the success and failure callbacks below run on this
 * fragment.
 */
class AllDepartmentStatementFragment : BaseFragment<FragmentAllDepartmentStatementBinding, AllDepartmentStatementViewModel>(),
    AllDepartmentStatementNavigator {

    private val allDepartmentStatementViewModel: AllDepartmentStatementViewModel by viewModel()
    /**
     * Receives true on touch down and false on touch up over the chart; reading it before
     * setOnTouchChartListener throws UninitializedPropertyAccessException.
     */
    lateinit var onTouchListener: OnTouchListener
    /**
     * Holds the chart data last built by setData; it starts as an empty BarData so
     * scrollChartToTop has something to read before the first load.
     */
    var data = BarData()
    var id: Int? = null
    /**
     * Receives the statement id, tapped segment type and personal flag when a bar segment is
     * tapped.
     */
    lateinit var listener: AllDepartmentStatementListener
    /**
     * Receives the statement list after setBarChart has already sorted and padded it.
     */
    lateinit var countListener: AllDepartmentStatementCountListener

    override fun getBindingVariable(): Int = 61
    override fun getLayoutId(): Int = R.layout.fragment_all_department_statement
    override fun getViewModel(): AllDepartmentStatementViewModel = allDepartmentStatementViewModel
    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before initData, because the result of the request comes back
        // only through the navigator callbacks.
        allDepartmentStatementViewModel.setNavigator(this)
        initData()
    }

    fun setOnTouchChartListener(listener: OnTouchListener) {
        this.onTouchListener = listener
    }

    fun setStatementListener(listener: AllDepartmentStatementListener) {
        this.listener = listener
    }

    fun setStatementCountListener(listener: AllDepartmentStatementCountListener) {
        this.countListener = listener
    }

    fun initData() {
        allDepartmentStatementViewModel.getAllDepartmentStatementCount()
    }

    override fun getAllDepartmentStatementSuccess(allDepartmentStatements: List<AllDepartmentStatement>) {
        binding!!.progressLayout.setVisibility(false)
        // An empty result builds no chart, never calls countListener, and only sets the no-data
        // text.
        if (allDepartmentStatements.isNotEmpty()) {
            // The cast does not copy, so setBarChart's in-place sort and padding change the same
            // list that countListener receives next.
            setBarChart(allDepartmentStatements as MutableList<AllDepartmentStatement>)
            countListener.onAllDepartmentStatementCountListener(allDepartmentStatements)
        } else
            binding!!.allDepartmentStatementChart.setNoDataText(resources.getString(R.string.no_data))
    }

    /**
     * The message is ignored; only the progress layout is hidden, and the chart keeps whatever it
     * showed before.
     */
    override fun getAllDepartmentStatementFailure(msg: String) {
        binding!!.progressLayout.setVisibility(false)
    }

    private fun setBarChart(allDepartmentStatements: MutableList<AllDepartmentStatement>) {
        if (allDepartmentStatements.size > 0) {

            // Sorting happens in place and before padding, so the placeholders inserted below
            // always end up ahead of every real statement.
            allDepartmentStatements.sortWith(AllDepartmentStatementFragmentSetBarChartClosure)

            //resize chart
            if (allDepartmentStatements.size < 5) {
                // Pads to five rows by inserting placeholders at index 0. With 3 real statements,
                // emptyItem is 2: id 0 and then id 1 are inserted at the front, giving the order
                // id 1, id 0, then the three real ones. Placeholders have empty names, zero counts
                // and isPersonal false.
                val emptyItem = 5 - allDepartmentStatements.size
                for (i in 0 until emptyItem)
                    allDepartmentStatements.add(
                        0,
                        AllDepartmentStatement(
                            i,
                            "",
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            false
                        )
                    )

                // Short lists show at most five x units at once with no forced zoom; longer lists
                // show ten units with the minimum y scale doubled.
                binding!!.allDepartmentStatementChart.setVisibleXRangeMaximum(5f)
                binding!!.allDepartmentStatementChart.setScaleMinima(1f, 1f)
            } else {
                binding!!.allDepartmentStatementChart.setVisibleXRangeMaximum(10f)
                binding!!.allDepartmentStatementChart.setScaleMinima(1f, 2f)
            }

            binding!!.allDepartmentStatementChart.setDrawBarShadow(false)

            binding!!.allDepartmentStatementChart.description.isEnabled = false

            binding!!.allDepartmentStatementChart.setDrawValueAboveBar(false)

            binding!!.allDepartmentStatementChart.setPinchZoom(true)

            binding!!.allDepartmentStatementChart.setDrawGridBackground(false)

            binding!!.allDepartmentStatementChart.isHighlightPerTapEnabled = true


            val xl: XAxis = binding!!.allDepartmentStatementChart.xAxis
            xl.position = XAxis.XAxisPosition.BOTTOM
            xl.xOffset = -10f
            xl.setDrawAxisLine(false)
            xl.setDrawGridLines(false)
            xl.setCenterAxisLabels(true)
            xl.granularity = 1f
            xl.axisMinimum = 0f
            // The formatter receives the same sorted, padded list that the bars are built from.
            val formatter = AllDepartmentAxisValueFormatter()
            formatter.setList(allDepartmentStatements)
            xl.valueFormatter = formatter

            val leftAxis: YAxis = binding!!.allDepartmentStatementChart.axisLeft
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawGridLines(false)
            // The left axis is hidden but still fixes the value minimum at 0; the tap transform in
            // setData also uses the left-axis transformer.
            leftAxis.isEnabled = false
            leftAxis.axisMinimum = 0f

            val rightAxis = binding!!.allDepartmentStatementChart.axisRight
            rightAxis.setDrawAxisLine(true)
            rightAxis.setDrawGridLines(true)
            rightAxis.axisLineWidth = 0.5f
            rightAxis.gridLineWidth = 0.5f
            rightAxis.axisLineColor = resources.getColor(R.color.light_gray)
            rightAxis.gridColor = resources.getColor(R.color.light_gray)
            rightAxis.axisMinimum = 0f

            // Animates the bars growing along y over 2500 ms.
            binding!!.allDepartmentStatementChart.animateY(2500)

            val l2 = binding!!.allDepartmentStatementChart.legend
            l2.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l2.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l2.orientation = Legend.LegendOrientation.HORIZONTAL
            l2.setDrawInside(false)
            l2.isEnabled = false
            l2.formSize = 8f // set the size of the legend forms/shapes
            l2.formToTextSpace = 10f
            l2.yEntrySpace = 10f

            setData(allDepartmentStatements)
        }
    }

    /**
     * Builds two stacked entries per statement, one from the second set of counts and one from the
     * first. It also builds statementxValue in the same order so a tap can be mapped back to a
     * row.
     */
    private fun setData(allDepartmentStatements: List<AllDepartmentStatement>) {

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()
        var currentIndex = 0

        val statementxValue = ArrayList<AllDepartmentStatementBindingModel>()

        for (i in allDepartmentStatements.indices) {
            // Each row gets two separate copies, so setting isPersonal below changes neither the
            // caller's list entry nor the other copy.
            val statement1 = allDepartmentStatements[i].copy()
            val personalStatement = statement1
            val statement2 = allDepartmentStatements[i].copy()
            val nonPersonalStatement = statement2
            val val1 = statement1.countApproved.toFloat()
            val val2 = statement1.countReturn.toFloat()
            val val3 = statement1.countWaiting.toFloat()
            statement1.isPersonal = true
            // The first counts go to yVals2 at odd x 2i+1 and are flagged personal; the stack
            // order is approved, returned, waiting.
            yVals2.add(BarEntry((currentIndex + 1) * 1f, floatArrayOf(val1, val2, val3), statement1))
            val val21 = statement2.countApproved2.toFloat()
            val val22 = statement2.countReturn2.toFloat()
            val val23 = statement2.countWaiting2.toFloat()
            statement2.isPersonal = false
            // The second counts go to yVals1 at even x 2i with isPersonal false; groupBars later
            // replaces these x positions.
            yVals1.add(BarEntry(currentIndex * 1f, floatArrayOf(val21, val22, val23), statement2))
            currentIndex += 2

            // Even indexes of statementxValue hold the non-personal row and odd indexes hold the
            // personal row, matching the bar order inside each group after grouping.
            statementxValue.add(
                AllDepartmentStatementBindingModel(
                    nonPersonalStatement.id,
                    nonPersonalStatement.departmentName,
                    nonPersonalStatement.countWaiting2,
                    nonPersonalStatement.countApproved2,
                    nonPersonalStatement.countReturn2,
                    nonPersonalStatement.isPersonal
                )
            )

            statementxValue.add(
                AllDepartmentStatementBindingModel(
                    personalStatement.id,
                    personalStatement.departmentName,
                    personalStatement.countWaiting,
                    personalStatement.countApproved,
                    personalStatement.countReturn,
                    personalStatement.isPersonal
                )
            )
        }

        val set1: BarDataSet
        val set2: BarDataSet
        // set1 holds the non-personal bars and set2 the personal bars; their order in dataSets
        // decides which bar comes first within a group.
        set1 = BarDataSet(yVals1, "")
        set2 = BarDataSet(yVals2, "")
        // The three colors apply to the three stack segments in order: approved, returned,
        // waiting.
        val colors: MutableList<Int> = java.util.ArrayList()
        colors.add(resources.getColor(R.color.clr_chua_thuc_hien))
        colors.add(resources.getColor(R.color.clr_tra_ve_tu_choi))
        colors.add(resources.getColor(R.color.colorAccent))
        set2.setColors(colors)
        set2.stackLabels = arrayOf(
            resources.getString(R.string.to_trinh_da_duyet),
            resources.getString(R.string.to_trinh_tra_ve_tu_choi),
            resources.getString(R.string.to_trinh_cho_duyet)
        )
        set2.setDrawValues(true)
        set1.setColors(colors)
        set1.stackLabels = arrayOf(
            resources.getString(R.string.to_trinh_da_duyet),
            resources.getString(R.string.to_trinh_tra_ve_tu_choi),
            resources.getString(R.string.to_trinh_cho_duyet)
        )
        set1.setDrawValues(true)
        val dataSets: MutableList<BarDataSet> = ArrayList()
        dataSets.add(set1)
        dataSets.add(set2)
        data = BarData(dataSets)
        // A bar width of 0.4, together with the spaces passed to groupBars, makes each group
        // exactly one x unit wide.
        data.barWidth = 0.4f

        data.setValueTextSize(7f)
        data.setValueTextColor(Color.WHITE)

        data.setValueTypeface(Typeface.DEFAULT_BOLD)
        data.valueFormatter = AllDepartmentValueFormatter()


        binding!!.allDepartmentStatementChart.data = data
        // Runs before groupBars, so xMax still comes from the ungrouped positions, which is 2n - 1
        // for n statements.
        binding!!.allDepartmentStatementChart.moveViewTo(
            0f,
            data.xMax,
            YAxis.AxisDependency.LEFT
        )

        //set custom x renderer
        binding!!.allDepartmentStatementChart.xAxisRenderer = AllDepartmentXAxisRenderer(
            binding!!.allDepartmentStatementChart.viewPortHandler,
            binding!!.allDepartmentStatementChart.xAxis,
            binding!!.allDepartmentStatementChart.getTransformer(
                YAxis.AxisDependency.LEFT
            ),
            binding!!.allDepartmentStatementChart,
            context!!
        )

        //report touch down / up on the chart to the touch listener
        binding!!.allDepartmentStatementChart.setOnTouchListener { v, event ->
            when (event.action) {
                // Touch down is reported before the chart handles the event.
                MotionEvent.ACTION_DOWN -> {
                    onTouchListener.onTouchListener(true)
                }
                MotionEvent.ACTION_UP -> {
                    onTouchListener.onTouchListener(false)
                }
            }
            // The event is still passed to the chart's own handling so zoom, pan and gestures keep
            // working, and returning true consumes it.
            v.onTouchEvent(event)
            true
        }

        binding!!.allDepartmentStatementChart.xAxis.axisMinimum = 0f
        // getGroupWidth(0.08, 0.06) is 2 × (0.4 + 0.06) + 0.08 = 1.0, so the axis spans one unit
        // per statement, placeholders included.
        binding!!.allDepartmentStatementChart.xAxis.axisMaximum =
            0f + binding!!.allDepartmentStatementChart.data.getGroupWidth(
                0.08f,
                0.06f
            ) * allDepartmentStatements.size
        // groupBars moves each pair into group i: the non-personal bar is centred at i + 0.27 and
        // the personal bar at i + 0.73.
        binding!!.allDepartmentStatementChart.groupBars(0f, 0.08f, 0.06f)

        binding!!.allDepartmentStatementChart.onChartGestureListener =
            object : OnChartGestureListener {
                override fun onChartGestureEnd(
                    me: MotionEvent?,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                }

                override fun onChartGestureStart(
                    me: MotionEvent?,
                    lastPerformedGesture: ChartTouchListener.ChartGesture?
                ) {
                }

                override fun onChartLongPressed(me: MotionEvent?) {

                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    val x = me!!.x
                    val y = me.y

                    // Converts the touch point to chart values with the left-axis transformer; the
                    // code treats pos.x as the stacked value and pos.y as the position along the
                    // category axis.
                    val pos =
                        binding!!.allDepartmentStatementChart.getTransformer(YAxis.AxisDependency.LEFT)
                            .getValuesByTouchPoint(x, y)

                    // A negative value position means the tap fell on the label side, left of
                    // zero.
                    if (pos.x < 0) {
                        //touch on axisLabel
                        val index = Math.floor(pos.y).toInt()
                        // Each statement owns one unit, so floor(pos.y) is its index; for example,
                        // pos.y 2.6 selects index 2.
                        if (index >= 0 && index < allDepartmentStatements.size) {
                            val currentStatement = allDepartmentStatements[index]
                            // Any earlier popup is closed first, so at most one stays open.
                            dismissPopup()
                            showNamePopup = showNamePopup(currentStatement.departmentName)
                            showNamePopup?.isOutsideTouchable = true
                            showNamePopup?.isFocusable = true
                            val location = IntArray(2)
                            binding!!.allDepartmentStatementChart.getLocationOnScreen(location)
                            val x = location[0]
                            val y = location[1]
                            // Places the popup at the tap point by adding the touch offset to the
                            // chart's position on screen.
                            showNamePopup?.showAtLocation(
                                binding!!.allDepartmentStatementChart,
                                Gravity.NO_GRAVITY,
                                x + me.x.toInt(),
                                y + me.y.toInt()
                            )
                        }
                    } else {
                        // Doubling maps each half unit to one bar. For example, pos.y 1.27 gives
                        // 2.54, index 2, the non-personal row of statement 1; pos.y 1.73 gives
                        // 3.46, index 3, the personal row.
                        val index = Math.floor(pos.y * 2).toInt()
                        if (index >= 0 && index < statementxValue.size) {
                            val currentStatement = statementxValue[index]

                            val total1 = currentStatement.countApproved

                            val total2 =
                                currentStatement.countApproved + currentStatement.countReturn
                            val total3 =
                                currentStatement.countApproved + currentStatement.countReturn + currentStatement.countWaiting

                            // Picks the stack segment from the value. With approved 3 and return
                            // 2: x 2.5 gives 7, x 4 gives 8, and any x above 5 gives 6. An x of
                            // exactly 0 gives 0, so no callback is made.
                            val type = if (0.0 < pos.x && pos.x <= total1)
                                7 //approved
                            else if (total1 < pos.x && pos.x <= total2) {
                                8 //return
                            } else if (total2 < pos.x)
                                6 //waiting
                            else
                                0
                            if (type != 0)
                                if (listener != null)
                                    listener.onAllDepartmentStatementListener(
                                        currentStatement.id,
                                        type,
                                        currentStatement.isPersonal
                                    )
                        }

                    }
                }

                override fun onChartFling(
                    me1: MotionEvent?,
                    me2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ) {
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

                }
            }

        binding!!.allDepartmentStatementChart.setOnChartValueSelectedListener(
            AllDepartmentStatementFragmentSetDataClosure3()
        )

        //set custom renderer for the bars
        binding!!.allDepartmentStatementChart.renderer =
            CombineStatementRenderer(
                binding!!.allDepartmentStatementChart,
                binding!!.allDepartmentStatementChart,
                binding!!.allDepartmentStatementChart.animator,
                binding!!.allDepartmentStatementChart.viewPortHandler
            )

    }

    /**
     * Moves the viewport back to x 0 and y data.xMax on the left axis, the same call setData makes
     * after loading; before the first load, data is the initial empty BarData.
     */
    fun scrollChartToTop() {
        data?.let {
            binding!!.allDepartmentStatementChart.moveViewTo(
                0f,
                it.xMax,
                YAxis.AxisDependency.LEFT
            )
        }
    }

    /** Creates a popup showing the given department name. */
    private fun showNamePopup(name: String): PopupWindow {
        // A null context fails this cast, so the popup can only be built while the fragment is
        // attached.
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.dialog_awaiting_statement, null)
        val nameTextView = popupView.findViewById<View>(pm.baoviet.office.uat.R.id.tv_name) as TextView
        nameTextView.text = name
        // Returns the popup unshown; the caller sets its touch behaviour and shows it.
        return PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        // Closing the popup on stop keeps it from staying on screen after the fragment is no
        // longer visible.
        dismissPopup()
    }

    /** Closes the popup window.  */
    private fun dismissPopup() {
        // The field is cleared even when the popup was already dismissed, so the next label tap
        // builds a new one.
        if (showNamePopup != null) {
            if (showNamePopup!!.isShowing) {
                showNamePopup!!.dismiss()
            }
            showNamePopup = null
        }
    }

    /**
     * Holds the one name popup currently created, or null when none is.
     */
    private var showNamePopup: PopupWindow? = null

    /**
     * Left empty, so this fragment saves nothing.
     */
    override fun save() {

    }
}
