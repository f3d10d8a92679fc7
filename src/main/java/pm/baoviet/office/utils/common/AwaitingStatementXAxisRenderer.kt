/*
 * Draws horizontal bar chart axis labels at a fixed dimension-resource text size. The x position
 * is taken from each label's measured width rather than from the x passed in.
 */
package pm.baoviet.office.utils.common

import android.content.Context
import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import pm.baoviet.office.R

class AwaitingStatementXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?, chart: BarChart?, var mContext: Context) : XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart) {

    override fun drawLabel(c: Canvas?, formattedLabel: String, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        if (formattedLabel.isNotEmpty()) {
            // The size is set before measureText, so the measured width and the drawn text both
            // use the resource size. The change persists on the shared paint.
            mAxisLabelPaint.textSize = mContext.resources.getDimension(R.dimen._8ssp)
            Utils.drawXAxisValue(c, formattedLabel,
                    mAxisLabelPaint.measureText(formattedLabel) + 10, y, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}
