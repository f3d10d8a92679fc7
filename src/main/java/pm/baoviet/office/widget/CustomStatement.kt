/*
 * A dashboard tile that shows a count above a caption, with a selected look that can be switched
 * on and off. Both texts can come from XML attributes, which updateUI writes out, or from the
 * setters at runtime.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.BaseCustomLayout

import pm.baoviet.office.R

class  CustomStatement(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {

    /**
     * Null when the attribute is missing; updateUI then shows an empty string.
     */
    private var countTab : String? = ""
    private var titleTextBottom : String? = ""

    override fun getLayoutId(): Int {
        return  R.layout.custom_statement_tab
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomStatement
    }

    override fun initDataFromStyleable(a: TypedArray) {
        countTab = a.getString(R.styleable.CustomStatement_countTab)
        titleTextBottom = a.getString(R.styleable.CustomStatement_titleTextBottom)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        findViewById<TextView>(R.id.tv_statement_count).text = countTab ?: ""
        findViewById<TextView>(R.id.tv_title_bottom).text = titleTextBottom ?: ""

    }

    fun setCountText(count : Int) {
        findViewById<TextView>(R.id.tv_statement_count).text = count.toString()
    }

    fun setTitleBottomText(text : String) {
        findViewById<TextView>(R.id.tv_title_bottom).text = text
    }

    /**
     * Sets the count and caption in one call.
     */
    fun setPanelDashboard(count: Int, titleText: String) {
        findViewById<TextView>(R.id.tv_statement_count).text = count.toString()
        findViewById<TextView>(R.id.tv_title_bottom).text = titleText
    }

    /**
     * Besides the view's own selected state, it swaps the backgrounds of two nested layouts,
     * picking the selected or plain drawable for each.
     */
    fun setSelectedPanel(isSelected : Boolean) {
        this.isSelected = isSelected
        findViewById<RelativeLayout>(R.id.rl_custom_task)
            .setBackgroundResource(if(isSelected) R.drawable.bg_button_task_selected else R.drawable.bg_button_task)
        findViewById<RelativeLayout>(R.id.rl_rl_custom_task)
            .setBackgroundResource(if(isSelected) R.drawable.bg_btn_stroke_task_seleted else R.drawable.bg_btn_stroke_task)
    }
}
