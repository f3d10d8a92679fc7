/*
 * Clips the canvas before ImageView draws, so only the image is rounded; the background is drawn
 * earlier and stays square.
 */
package com.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image clipped to a rectangle with rounded corners.
 */
class RoundRectCornerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * 6 dp in pixels, for example 18 px at density 3.
     */
    private val radius = 6f * resources.displayMetrics.density
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on each draw so the shape follows the current size; rect and path are reused
        // instead of being allocated in onDraw.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
