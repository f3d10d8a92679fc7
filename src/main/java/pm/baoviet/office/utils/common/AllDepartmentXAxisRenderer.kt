/*
 * Draws horizontal bar chart axis labels with two 32x32 icons beside each label, and widens the
 * axis to make room for them. drawLabel places the text and icons for each non-empty label.
 * computeSize measures the longest label with the axis font and adds 80 to its width so the icons
 * fit.
 */
package pm.baoviet.office.utils.common

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt
import pm.baoviet.office.R

class AllDepartmentXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?, chart: BarChart?, var mContext: Context) :
        XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart) {

    override fun drawLabel(c: Canvas?, formattedLabel: String, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        // Empty labels, such as those the formatter returns for out-of-range indexes, get neither
        // text nor icons.
        if (formattedLabel.isNotEmpty()) {
            // The text position is the label's own width plus 10, not the x passed in. For a
            // 60-pixel label, the text is drawn at 70.
            Utils.drawXAxisValue(c, formattedLabel,
                    mAxisLabelPaint.measureText(formattedLabel) + 10, y, mAxisLabelPaint, anchor, angleDegrees)

            //ve so xep so
            val drawableLine1 = mContext.resources.getDrawable(R.drawable.ic_line1)
            // Both icons sit 50 pixels left of x. The first starts 20 above y, and the second
            // starts textSize minus 10 below y.
            Utils.drawImage(c, drawableLine1, x.toInt() - 50, (y - 20).toInt(), 32, 32)

            val drawableLine2 = mContext.resources.getDrawable(R.drawable.ic_line2)
            Utils.drawImage(c, drawableLine2, x.toInt() - 50,
                    (y + mAxisLabelPaint.textSize - 10).toInt(), 32, 32)
        }
    }

    //set padding left label
    override fun computeSize() {
        // Typeface and text size must be copied from the axis before measuring, so the width
        // matches what drawLabel will draw.
        val longest: String? = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val labelSize: FSize? = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = labelSize!!.width
        val labelHeight: Float = Utils.calcTextHeight(mAxisLabelPaint, "Q")
        val labelRotatedSize: FSize? = Utils.getSizeOfRotatedRectangleByDegrees(
                labelWidth, labelHeight, mXAxis.labelRotationAngle)
        mXAxis.mLabelWidth = labelWidth.roundToInt() + 80
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize!!.width.roundToInt() + 80
        mXAxis.mLabelRotatedHeight = labelRotatedSize.height.roundToInt()
        // Both pooled FSize objects go back to the pool only after their values have been copied
        // into the axis.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(labelSize)
    }
}
