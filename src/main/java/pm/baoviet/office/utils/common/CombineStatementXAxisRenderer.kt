/*
 * Draws the category labels of a horizontal bar chart, splitting labels shaped like "S - 2+" so
 * the trailing count is drawn bold in blue after the black initials. drawLabel repaints every
 * label with a fixed text size and colours, while computeSize reserves axis width from the axis's
 * own text size and typeface plus 40, so the reserved space and the drawn text can differ in size.
 */
package pm.baoviet.office.utils.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface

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

class CombineStatementXAxisRenderer(
    viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?,
    chart: BarChart?,
    context: Context
) : XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart) {
    private var mContext = context
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        if (formattedLabel.isNotEmpty()) {
            // "S - 2+" splits into "S " and " 2+", which takes the else branch and still reaches
            // the two-colour path below.
            val label = formattedLabel.split("-").toTypedArray()
            val defaultLabel = mutableListOf<String>()
            // With more than two pieces and a count at the end, all but the last piece are joined
            // back with "-", so a hyphen inside the initials survives: "A", "B ", " 3+" becomes
            // "A-B " and " 3+".
            if (label.size > 2 && label[label.size - 1].contains('+')){
                var oneLabel = ""
                for (i in 0 until label.size - 1){
                    oneLabel = "$oneLabel${label[i]}-"
                }
                // Removes the hyphen the loop adds after the final piece.
                if(oneLabel.length>1) oneLabel = oneLabel.substring(0,oneLabel.length - 1)
                defaultLabel.add(oneLabel)
                defaultLabel.add(label[label.size - 1])
            }else defaultLabel.addAll(label)
            // Applied on every label and overriding the axis text size that computeSize uses.
            mAxisLabelPaint.textSize = mContext.resources.getDimension(R.dimen._8ssp)
            // Only labels whose second piece holds a "+" count get the two-colour treatment;
            // everything else is drawn whole in black.
            if (defaultLabel.size > 1 && defaultLabel[1].contains('+')) {
                mAxisLabelPaint.color =  Color.parseColor("#000000")
                mAxisLabelPaint.typeface = Typeface.DEFAULT
                // The x passed in is not used; positions start at 10. The prefix's x is the full
                // label width minus the count's width, both measured in the regular typeface
                // before the paint switches to bold.
                Utils.drawXAxisValue(c, defaultLabel[0] + "-", 10f + (mAxisLabelPaint.measureText(formattedLabel) - mAxisLabelPaint.measureText(
                    defaultLabel[1])), y, mAxisLabelPaint, anchor, angleDegrees)
                mAxisLabelPaint.color = Color.parseColor("#187bbb")
                mAxisLabelPaint.typeface = Typeface.DEFAULT_BOLD //Optional: Remove if you don't want bold effect
                // The count's x is 10 plus the full label width, now measured with the bold
                // typeface.
                Utils.drawXAxisValue(c, defaultLabel[1], 10f + mAxisLabelPaint.measureText(formattedLabel), y, mAxisLabelPaint, anchor, angleDegrees)
            } else {
                mAxisLabelPaint.color = Color.parseColor("#000000")
                mAxisLabelPaint.typeface = Typeface.DEFAULT
                Utils.drawXAxisValue(
                    c,
                    formattedLabel,
                    10f + mAxisLabelPaint.measureText(formattedLabel),
                    y,
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees
                )
            }
        }
    }

    override fun computeSize() {
        val longest = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        // The longest label sets the width, and the height comes from measuring "Q" with the axis
        // typeface and size.
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = labelSize.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            mXAxis.labelRotationAngle
        )
        mXAxis.mLabelWidth = labelWidth.roundToInt() + 40 // extra space between label and value
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        // The rotated width gets the same 40, so the gap holds for any labelRotationAngle.
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt() + 40
        mXAxis.mLabelRotatedHeight = labelRotatedSize.height.roundToInt()
        // Both sizes come from the library's object pool and are returned once their values have
        // been copied into the axis.
        FSize.recycleInstance(labelRotatedSize)
        FSize.recycleInstance(labelSize)
    }
}
