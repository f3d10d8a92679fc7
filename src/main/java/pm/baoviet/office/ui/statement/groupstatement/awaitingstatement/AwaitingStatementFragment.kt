/*
 * Shows a bar chart of backlog counts per department, but only for users whose stored preference
 * flag allows it, and turns taps on the chart into either a name popup or a department callback.
 * updateUI reads the flag and registers the fragment as navigator. initData then asks the view
 * model for the counts, which come back through getAwaitingStatementSuccess or
 * getAwaitingStatementFailure. On success, setBarChart sorts and pads the rows and sets up the
 * axes, and setData builds the bars and installs the touch, gesture and renderer hooks. The host
 * supplies the three listener properties through their setters, and the chart callbacks share
 * them.
 */
package pm.baoviet.office.ui.statement.groupstatement.awaitingstatement

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.utils.ext.setVisibility
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.response.ReportStatement
import pm.baoviet.office.databinding.FragmentAwaitingStatementBinding
import pm.baoviet.office.utils.common.AwaitingStatementXAxisRenderer
import pm.baoviet.office.utils.common.CombineStatementRenderer
import pm.baoviet.office.utils.common.DepartmentAxisValueFormatter
import pm.baoviet.office.utils.common.DepartmentValueFormatter
import pm.baoviet.office.utils.listener.AwaitingStatementCountListener
import pm.baoviet.office.utils.listener.AwaitingStatementListener
import pm.baoviet.office.utils.listener.OnTouchListener
import kotlin.math.roundToInt

class AwaitingStatementFragment : BaseFragment<FragmentAwaitingStatementBinding, AwaitingStatementViewModel>(),
        AwaitingStatementNavigator {
    
    override fun getBindingVariable(): Int  = 79
    
    override fun getLayoutId(): Int =  R.layout.fragment_awaiting_statement
    
    private val awaitingStatementViewModel by viewModel<AwaitingStatementViewModel>()

    /**
     * Stays false until updateUI reads the preference, so initData called earlier skips the
     * request.
     */
    private var userIsLanhDaoOrThuKy = false
    
    /**
     * The three lateinit listeners must be set before counts arrive or the chart is touched,
     * because reading an unset lateinit property throws.
     */
    lateinit var listener : AwaitingStatementListener
    lateinit var countListener : AwaitingStatementCountListener
    lateinit var onTouchListener: OnTouchListener
    /**
     * Holds the one name popup currently shown, or null; dismissPopup clears it.
     */
    private var showNamePopup : PopupWindow? = null

    override fun getViewModel(): AwaitingStatementViewModel = awaitingStatementViewModel
    
    private val PREF_NAME = "baoviet-userlanhdao-thuky"
    private var PRIVATE_MODE = 0
    
    /**
     * Starts as an empty BarData and is replaced by setData, so scrollChartToTop always has an
     * instance to read.
     */
    var data : BarData = BarData()
    
    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before initData so the view model's success or failure callback
        // reaches this fragment.
        awaitingStatementViewModel.setNavigator(this)

        val sharedPreferences = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)

        // The flag is read under the key "user" and defaults to false, so a missing preference
        // hides the chart.
        userIsLanhDaoOrThuKy = sharedPreferences.getBoolean("user",false)

        initData()
    }

    fun setOnTouchChartListener(listener: OnTouchListener){
        this.onTouchListener = listener
    }

    fun setStatementListener(listener: AwaitingStatementListener) {
        this.listener = listener
    }
    
    fun setStatementCountListener(listener: AwaitingStatementCountListener){
        this.countListener = listener
    }
    
    fun initData() {
        //Chỉ dành cho lãnh đạo hoặc thư ký
        if (userIsLanhDaoOrThuKy)
            awaitingStatementViewModel.getAwaitingStatementCount()
        else getAwaitingStatementFailure("")
    }
    
    override fun getAwaitingStatementSuccess(awaitingStatements: List<ReportStatement>) {
        binding!!.progressLayout.setVisibility(false)
        if (awaitingStatements.isNotEmpty()){
            // The cast does not copy, so setBarChart sorts and pads this same list, and the count
            // listener then receives the sorted list, including any placeholder rows.
            setBarChart(awaitingStatements as MutableList<ReportStatement>)
            countListener.onAwaitingStatementCountListener(awaitingStatements)
        
        }
        else {
            binding!!.awaitingStatementChart.setNoDataText(resources.getString(R.string.no_data))
        }
    }
    
    override fun getAwaitingStatementFailure(msg: String) {
        binding!!.progressLayout.setVisibility(false)
    }
    
    // setting BarChart ================================================================================
    
    private fun setBarChart(awaitingStatements : MutableList<ReportStatement>){
        if (awaitingStatements.size > 0){
            // Sorting happens before padding, so the placeholder rows always sit at the front,
            // ahead of the sorted real rows.
            awaitingStatements.sortWith(AwaitingStatementFragmentSetBarChartClosure)
            // pad the list with empty rows so the chart always shows at least five bars
            if (awaitingStatements.size < 5){
                val size = awaitingStatements.size
                for (i in 0 until (5 - size)){
                    // Each placeholder is inserted at index 0 with a zero count. With 3 real rows,
                    // two are added, and the second inserted (i = 1) ends up first.
                    awaitingStatements.add(0, ReportStatement(i, "", "", 0))
                }
            }
            
            binding!!.awaitingStatementChart.setDrawBarShadow(false)
            binding!!.awaitingStatementChart.setDrawValueAboveBar(false)
            binding!!.awaitingStatementChart.setPinchZoom(false)
            
            binding!!.awaitingStatementChart.description.isEnabled = false
            
            binding!!.awaitingStatementChart.setDrawGridBackground(false)
            
            val xAxis = binding!!.awaitingStatementChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            // One label per row, padding included, matching the one-bar-per-index layout that
            // granularity 1 enforces.
            xAxis.labelCount = awaitingStatements.size
    
            val formatter = DepartmentAxisValueFormatter()
            formatter.setList(awaitingStatements)
            xAxis.valueFormatter = formatter
            
            val leftAxis = binding!!.awaitingStatementChart.axisLeft
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawGridLines(false)
            // The left axis is hidden but keeps a zero minimum; the transformer for this axis is
            // the one used for scrolling and for mapping taps.
            leftAxis.isEnabled = false
            leftAxis.axisMinimum = 0f
            
            val rightAxis = binding!!.awaitingStatementChart.axisRight
            rightAxis.setDrawAxisLine(true)
            rightAxis.setDrawGridLines(true)
            rightAxis.setDrawTopYLabelEntry(false)
            rightAxis.setDrawLimitLinesBehindData(false)
            rightAxis.axisLineWidth = 0.5f
            rightAxis.gridLineWidth = 0.5f
            rightAxis.axisLineColor = resources.getColor(R.color.light_gray)
            rightAxis.gridColor = resources.getColor(R.color.light_gray)
            rightAxis.axisMinimum = 0f

            binding!!.awaitingStatementChart.setFitBars(true)
            binding!!.awaitingStatementChart.animateY(2500)

            //setting Legend
            val legend = binding!!.awaitingStatementChart.legend
            legend.isEnabled = false
            setData(awaitingStatements)
        }
    }

    /**
     * Entry x is the row index and entry y is the backlog count. The row itself is attached as
     * entry data so the formatters and renderers can reach it.
     */
    private fun setData(awaitingStatements: List<ReportStatement>) {
        val values = ArrayList<BarEntry>()

        for (i in awaitingStatements.indices) {
            values.add(
                BarEntry(
                    (i * 1.0f),
                    awaitingStatements[i].countReportBacklog.toFloat(),
                    awaitingStatements[i]
                )
            )
        }

        val barDataSet = BarDataSet(values, "")
        barDataSet.color = resources.getColor(R.color.clr_chua_thuc_hien)
        barDataSet.setDrawValues(true)

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(barDataSet)

        data = BarData(dataSets)
        data.setValueTextSize(11f)
        data.setDrawValues(true)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(Typeface.DEFAULT_BOLD)
        data.setValueFormatter(DepartmentValueFormatter())
        // A bar width of 0.9 leaves a 0.1 gap between neighbouring bars.
        data.barWidth = 0.9f

        binding!!.awaitingStatementChart.data = data
        // At most ten bars are visible at once; longer lists scroll.
        binding!!.awaitingStatementChart.setVisibleXRangeMaximum(10f)
        // The largest entry index is passed as the y coordinate, which brings the last rows into
        // view; scrollChartToTop repeats this move.
        binding!!.awaitingStatementChart.moveViewTo(0f, data.xMax, YAxis.AxisDependency.LEFT)

        // Press and release are reported to the host through onTouchListener. The event is then
        // passed to the chart's own handler, and the listener returns true to consume it.
        binding!!.awaitingStatementChart.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> onTouchListener.onTouchListener(true)
                MotionEvent.ACTION_UP -> onTouchListener.onTouchListener(false)
            }
            v.onTouchEvent(event)
            true
        }
        
        binding!!.awaitingStatementChart.setXAxisRenderer(
            AwaitingStatementXAxisRenderer(
                binding!!.awaitingStatementChart.viewPortHandler,
                binding!!.awaitingStatementChart.xAxis,
                binding!!.awaitingStatementChart.getTransformer(YAxis.AxisDependency.LEFT),
                binding!!.awaitingStatementChart,
                context!!
            )
        )
        
        binding!!.awaitingStatementChart.setOnChartGestureListener(object  : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            }
            
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            
            }
            
            override fun onChartLongPressed(me: MotionEvent?) {
            
            }
            
            override fun onChartDoubleTapped(me: MotionEvent?) {
            
            }
            
            override fun onChartSingleTapped(me: MotionEvent?) {
                val x = me!!.x
                val y = me.y
                
                val valuesByTouchPoint = binding!!.awaitingStatementChart.getTransformer(YAxis.AxisDependency.LEFT)
                    .getValuesByTouchPoint(x,y)
                // The transformer's y value is taken as the bar index and its x value as the count
                // axis. For example, a tap mapping to y = 2.6 rounds to row 3.
                val index : Double = valuesByTouchPoint.y
                val roundToInt = index.roundToInt()

                // a tap left of the axis shows the department name, a tap on a bar opens the department
                if (valuesByTouchPoint.x < 0){
                    if (roundToInt >= 0 && roundToInt < awaitingStatements.size){
                        val awaitingStatement = awaitingStatements[roundToInt]
                        // Any earlier popup is closed first, so at most one name popup exists.
                        dismissPopup()
                        showNamePopup = showNamePopup(awaitingStatement.departmentName)
                        
                        showNamePopup?.isOutsideTouchable = true
                        showNamePopup?.isFocusable = true
                        
                        val location = IntArray(2)
                        binding!!.awaitingStatementChart.getLocationOnScreen(location)
                        
                        val chartTop = location[1]
                        // The popup is placed at a fixed horizontal offset of 300 pixels, and
                        // vertically at the chart's top on screen plus the tap's y within the
                        // chart.
                        showNamePopup?.showAtLocation(binding!!.awaitingStatementChart, Gravity.NO_GRAVITY, 300, chartTop  + me.y.toInt())
                    }
                }
                else {
                    if (roundToInt >= 0 && roundToInt < awaitingStatements.size){
                        val awaitingStatement = awaitingStatements[roundToInt]
                        
                        // Only a tap inside the drawn bar length counts. Placeholder rows have a
                        // zero count, so they can never trigger the callback, since x is not
                        // negative here.
                        if (valuesByTouchPoint.x < awaitingStatement.countReportBacklog) {
                            listener.onAwaitingStatementListener(awaitingStatement.departmentId)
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
        })
        
        
        binding!!.awaitingStatementChart.setOnChartValueSelectedListener(AwaitingStatementFragmentSetDataClosure3())
        
        // The custom renderer is set last, after the data and the axis renderer are in place.
        binding!!.awaitingStatementChart.renderer = CombineStatementRenderer(binding!!.awaitingStatementChart,
            binding!!.awaitingStatementChart,
            binding!!.awaitingStatementChart.animator, binding!!.awaitingStatementChart.viewPortHandler)
    }
    
    /**
     * Has visible effect only after setData has filled data; before that it moves over the empty
     * initial BarData.
     */
    fun scrollChartToTop(){
        if (data != null){
            binding!!.awaitingStatementChart.moveViewTo(0f, data.xMax, YAxis.AxisDependency.LEFT)
        }
    }
    
    /**
     * Inflates the popup layout, writes the name into its text view, and wraps it in a popup sized
     * to its content; the caller sets touch behaviour and position.
     */
    private fun showNamePopup(msg : String) : PopupWindow{
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.dialog_awaiting_statement,null)
        customView.findViewById<TextView>(pm.baoviet.office.uat.R.id.tv_name).text = msg
        return PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
    }
    
    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the popup from outliving the fragment's visible state.
        dismissPopup()
    }
    
    /**
     * Dismisses the popup only if it is showing, but always drops the reference so the next tap
     * builds a fresh one.
     */
    private fun dismissPopup(){
        if (showNamePopup != null){
            if (showNamePopup!!.isShowing){
                showNamePopup!!.dismiss()
            }
            showNamePopup = null
        }
    }

    override fun save() {}
    
}
