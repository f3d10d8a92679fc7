/*
 * A dashboard tile that shows a task count and a caption, and can show an extra work title. Values
 * come from XML attributes through updateUI or from the setters. setPanelDashboard fills both
 * texts from a PanelDashBoard and keeps that object, so getTaskKey can later return its key.
 * setSelectedPanel switches two background drawables to mark the tile as chosen.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.BaseCustomLayout

import pm.baoviet.office.R
import pm.baoviet.office.data.model.PanelDashBoard

class CustomTask(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {

    private var taskCount: String? = ""
    private var taskBan: String? = ""
    /**
     * Set only by setPanelDashboard; until that happens, getTaskKey returns an empty string.
     */
    private var panelDashBoard: PanelDashBoard? = null

    override fun getLayoutId(): Int {
        return R.layout.custom_task_detail
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomTask
    }

    override fun initDataFromStyleable(a: TypedArray) {
        taskCount = a.getString(R.styleable.CustomTask_taskCount)
        taskBan = a.getString(R.styleable.CustomTask_taskBan)
        super.initDataFromStyleable(a)
    }

    /**
     * Unlike CustomStatement, a missing attribute leaves the layout's own text in place instead of
     * blanking it.
     */
    override fun updateUI() {
        taskCount?.let {
            findViewById<TextView>(R.id.tv_task_count).text = it
        }
        taskBan?.let {
            findViewById<TextView>(R.id.tv_ban).text = it
        }
    }

    fun setTaskCount(taskCount: String) {
        findViewById<TextView>(R.id.tv_task_count).text = taskCount
    }

    /**
     * Reads the caption from the TextView, so it reflects whichever setter or attribute wrote it
     * last.
     */
    fun getTaskBanWith(): String = findViewById<TextView>(R.id.tv_ban).text.toString()

    fun setTaskBanWith(taskBanWith: String) {
        findViewById<TextView>(R.id.tv_ban).text = taskBanWith
    }

    fun getTaskKey(): String {
        return if(panelDashBoard != null) panelDashBoard!!.key else ""
    }

    /**
     * The quantity is shown through toString, so a count of 7 displays as "7".
     */
    fun setPanelDashboard(panelDashBoard: PanelDashBoard) {
        this.panelDashBoard = panelDashBoard
        findViewById<TextView>(R.id.tv_task_count).text = panelDashBoard.quantity.toString()
        findViewById<TextView>(R.id.tv_ban).text = panelDashBoard.name
    }

    fun setTitleWork(titleWork: String) {
        findViewById<TextView>(R.id.tv_work).text = titleWork
    }

    fun showTitleWork() {
        findViewById<TextView>(R.id.tv_work).visibility = View.VISIBLE
    }

    /**
     * GONE removes the work title from the layout entirely, so it takes up no space, unlike
     * INVISIBLE.
     */
    fun hideTitleWork() {
        findViewById<TextView>(R.id.tv_work).visibility = View.GONE
    }

    /**
     * This works the same way as CustomStatement.setSelectedPanel, using the same view ids and
     * drawables.
     */
    fun setSelectedPanel(isSelected: Boolean) {
        this.isSelected = isSelected
        findViewById<RelativeLayout>(R.id.rl_custom_task)
            .setBackgroundResource(if (isSelected) R.drawable.bg_button_task_selected else R.drawable.bg_button_task)
        findViewById<RelativeLayout>(R.id.rl_rl_custom_task)
            .setBackgroundResource(if (isSelected) R.drawable.bg_btn_stroke_task_seleted else R.drawable.bg_btn_stroke_task)
    }
}
