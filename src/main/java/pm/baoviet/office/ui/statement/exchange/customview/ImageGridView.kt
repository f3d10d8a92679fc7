/*
 * Lays out up to a set number of equal-width square image cells in one horizontal row, loads each
 * image with Glide, and puts a "+N" count over the last cell when images are left over. The fluent
 * setters must run before setImageListURL, because it reads limit and spacePx while it builds the
 * cells. The listener is read only at tap time, so it may be set later.
 */
package pm.baoviet.office.ui.statement.exchange.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import pm.baoviet.office.data.model.request.AttachFileChat

/**
 * A row of square image cells for the images of a message: at most `limit` cells, the last one
 * showing "+N" when there are more images. Taps and long presses report the image's index.
 */
class ImageGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The most cells built; with 3 and five images, cells 0 to 2 show and the last one reads "+2".
     */
    private var limit = 3
    private var spacePx = 0
    private var onImageChoose: OnImageChoose? = null

    fun setLimit(limit: Int): ImageGridView {
        this.limit = limit
        return this
    }

    fun setSpaceDp(dp: Int): ImageGridView {
        // Converts dp to pixels and truncates the result; 4 dp at density 2.75 gives 11 px.
        spacePx = (dp * resources.displayMetrics.density).toInt()
        return this
    }

    fun setOnImageviewPosion(onImageChoose: OnImageChoose) {
        this.onImageChoose = onImageChoose
    }

    /**
     * Relative file urls are taken from the server root.
     */
    fun setImageListURL(images: List<AttachFileChat>) {
        // Rebuilds the row from scratch on every call, so repeated calls never stack cells.
        removeAllViews()
        orientation = HORIZONTAL
        val shown = images.take(limit)
        shown.forEachIndexed { index, image ->
            val cell = object : FrameLayout(context) {
                // Measuring with the width spec for both dimensions makes each cell as tall as it
                // is wide.
                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            }
            // Zero width with weight 1 splits the row equally among the shown cells.
            val params = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            // Only gaps between cells get the spacing, so the first cell sits flush with the left
            // edge.
            if (index > 0) params.leftMargin = spacePx
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val url = image.fileUrl ?: ""
            // Urls that don't start with http get the fixed server root put in front of them.
            Glide.with(context).load(if (url.startsWith("http")) url else "https://office.example/$url").into(imageView)
            // Only the last shown cell gets the overlay, and only when images were cut off.
            if (index == shown.lastIndex && images.size > shown.size) {
                val more = TextView(context)
                more.text = "+${images.size - shown.size}"
                more.setTextColor(Color.WHITE)
                more.setBackgroundColor(0x80000000.toInt())
                more.gravity = Gravity.CENTER
                cell.addView(more, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // The index is also the position in the full list, since the shown cells are always
            // its first entries.
            cell.setOnClickListener { onImageChoose?.onImage(index) }
            cell.setOnLongClickListener {
                onImageChoose?.onLongClickImage(index)
                // Returning true consumes the long press so no click follows it.
                true
            }
            addView(cell, params)
        }
    }

    interface OnImageChoose {
        fun onImage(pos: Int)
        fun onLongClickImage(pos: Int)
    }
}
