/*
 * A HorizontalBarChartRenderer subclass with no overrides. It passes its arguments straight to the
 * parent and draws bars exactly as the parent does.
 */
package pm.baoviet.office.utils.common

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChartCustomRenderer(chart: BarDataProvider?, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?)
    : HorizontalBarChartRenderer(chart, animator, viewPortHandler)
