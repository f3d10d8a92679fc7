/*
 * Shows plan items as editable rows where the user enters a new progress percentage, a note,
 * troubles and a next plan, then reports which rows changed or break the rule that progress may
 * not fall. setProgressList turns each PlanDesc into a PlanDescVM. The editable fields completed,
 * note, troublesome and nextPlan are overwritten by the row's text watchers. The fields
 * currentCompleted, currentNote, curTroublesome and currNextPlan are filled once from the loaded
 * data and are not written by the shown binding code. The check methods compare these two groups,
 * so they are called after editing, on the adapter's own objects.
 */
package pm.baoviet.office.ui.task.view.progress.update.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.InputFilter.LengthFilter
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.onTextChanged
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_update_progress.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.data.model.PlanDescVM
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.formatDecimal
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.utils.InputFilterMinMax

class UpdateProgressAdapter :
    RecyclerView.Adapter<UpdateProgressAdapter.UpdateHolder>() {

    /**
     * Created once per inflated row, so the background captured here is the layout's own, before
     * any locking changes it.
     */
    class UpdateHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The progress field's background as the layout gives it, for a row that is not locked.
        val progressBackground: Drawable? = view.edt_tien_do.background
    }

    /**
     * Backs the rows: getItemCount and the positions in onBindViewHolder index this list, and the
     * check methods read it.
     */
    private val progressReportList = mutableListOf<PlanDescVM>()
    /**
     * Receives the very same PlanDescVM objects as progressReportList, so edits made through the
     * rows are visible in both lists; only the order can differ.
     */
    private val currProgressReportList = mutableListOf<PlanDescVM>()

    fun setProgressList(list: List<PlanDesc>) {
        progressReportList.clear()
        list.forEach {
            val planDescVM = PlanDescVM(
                completed = it.completed,
                fromDate = it.fromDate,
                id = it.id,
                note = it.note ?: "",
                planDescriptionId = it.planDescriptionId,
                planName = it.planName,
                status = if (it.status != null) it.status!!.id else "0",
                statusName = if (it.status != null) it.status!!.name else "Trạng thái",
                toDate = it.toDate
            ).apply {
                // The editable value and its untouched copy start equal, so getListProgressChanged
                // reports nothing until a watcher writes a new value.
                troublesome = it.troublesome ?: ""
                nextPlan = it.nextPlan ?: ""
                curTroublesome = it.troublesome ?: ""
                currNextPlan = it.nextPlan ?: ""
                // The baseline progress comes from its own source field, not from completed, so
                // the two can differ from the start.
                currentCompleted = it.currentCompleleted
                currentNote = it.note ?: ""
            }
            progressReportList.add(planDescVM)
            currProgressReportList.add(planDescVM)
        }
        if (progressReportList.size > 1) {
            // Each list is sorted by its own comparator object, so row order can differ from the
            // input order.
            progressReportList.sortWith(UpdateProgressAdapterSetProgressListInlinedSortByDescendingClosure())
        }
        if (currProgressReportList.size > 1) {
            currProgressReportList.sortWith(UpdateProgressAdapterSetProgressListInlinedSortByDescendingClosure2())
        }
        // The backing list is rebuilt as a whole, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Keeps rows whose progress is above zero; a value that does not parse is logged and the row
     * is dropped instead of throwing.
     */
    private fun getProgressList() = progressReportList.filter {
        try {
            it.completed.toFloat() > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True when no kept row is below its baseline, and also true for an empty list; for example,
     * completed "30" with currentCompleted 40 makes it false.
     */
    fun isCanUpdate() = getProgressList().all {
        it.currentCompleted <= it.completed.toFloat()
    }

    /**
     * A row fails when its new progress is below the baseline, unless both are zero; for example,
     * "20" against 35 fails, while "0" against 0 is skipped by the first clause.
     */
    fun getListProgressFailed(list: List<PlanDescVM>) =
        list.filter {
            (it.completed.toFloat() != 0F || it.currentCompleted != 0) && it.completed.toFloat() < it.currentCompleted
        }

    /**
     * Progress is compared as floats, so "50" and a baseline of 50 count as unchanged even though
     * the strings differ.
     */
    fun getListProgressChanged() = progressReportList.filter {
        it.completed.toFloat() != it.currentCompleted.toFloat() || it.currentNote != it.note ||
                it.curTroublesome != it.troublesome || it.currNextPlan != it.nextPlan
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateHolder {
        return UpdateHolder(parent.inflateExt(R.layout.item_update_progress))
    }

    override fun getItemCount() = progressReportList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UpdateHolder, position: Int) {
        val progress = progressReportList[position]
        val tvTitle = holder.itemView
        // A recycled row keeps the watchers of the items it showed before; they write only while
        // the row still shows their item, so the setText calls below leave those items alone.
        tvTitle.tag = progress
        try {
            tvTitle.tv_up_title_progress.text = progress.planName
            // With an end date, the line shows a range built from both dates; without one, only
            // the start date is shown.
            if (progress.toDate !== null) {
                tvTitle.tv_date_time_update_progress.text =
                    DateTimeUtil.returnDDMMinReportHistory(progress.fromDate, progress.toDate!!) + " - " + progress.toDate.getDateDDMMMYYYY()
            } else {
                tvTitle.tv_date_time_update_progress.text = progress.fromDate.getDateDDMMMYYYY()
            }
            // A recycled row may have been locked for a plan at 100%; it is unlocked here and
            // locked again below only for such a plan.
            tvTitle.edt_tien_do.isEnabled = true
            tvTitle.edt_tien_do.background = holder.progressBackground
            tvTitle.edt_note_tien_do.setEditTextEnabled(true)
            tvTitle.tv_character_count_progress.show()
            // Only the exact string "0.0" leaves the progress field's text untouched.
            if (progress.completed != "0.0") {
                tvTitle.edt_tien_do.setText(progress.completed!!.formatDecimal())
                // At exactly 100 the row is locked: progress and note become read-only and the
                // note counter is hidden.
                if (progress.completed!!.toFloat() == 100F) {
                    tvTitle.edt_tien_do.apply {
                        isEnabled = false
                        background = ContextCompat.getDrawable(
                            tvTitle.context,
                            R.drawable.border_edt_disable
                        )
                    }
                    tvTitle.edt_note_tien_do.setEditTextEnabled(false)
                    tvTitle.tv_character_count_progress.hide()
                }
            }

            // Filters are set again on every bind, so a recycled row carries the same limits.
            tvTitle.edt_tien_do.filters = arrayOf(InputFilterMinMax(0, 100))
            tvTitle.edt_note_tien_do.editText.filters = arrayOf(LengthFilter(1024))
            tvTitle.edtTrouble.editText.filters = arrayOf(LengthFilter(1024))
            tvTitle.edtNextPlan.editText.filters = arrayOf(LengthFilter(1024))

            if (progress.note != null) {
                tvTitle.edt_note_tien_do.setText(progress.note!!.trim())
            }
            if (progress.troublesome != null)
                tvTitle.edtTrouble.setText(progress.troublesome!!.trim())
            if (progress.nextPlan != null)
                tvTitle.edtNextPlan.setText(progress.nextPlan!!.trim())

            // The new progress must not be lower than the current one
            tvTitle.edt_tien_do.onTextChanged {
                if (tvTitle.tag !== progress) return@onTextChanged
                progress.completed = if (it.isNullOrEmpty()) "0" else it.toString()
                if (progress.completed!!.toFloat() < progress.currentCompleted) {
                    tvTitle.tvValidate.apply {
                        show()
                        text = ">=${progress.currentCompleted}%"
                    }
                } else {
                    tvTitle.tvValidate.hide()
                }
                // When both the value and the baseline are zero, ">=0%" is shown even if the
                // branch above hid the message.
                if (progress.completed == "0" && progress.currentCompleted == 0) {
                    tvTitle.tvValidate.apply {
                        show()
                        text = ">=0%"
                    }
                }
            }

            tvTitle.edt_note_tien_do.editText.onTextChanged {
                if (tvTitle.tag !== progress) return@onTextChanged
                // The note is stored trimmed, so the counter shows the trimmed length while
                // LengthFilter limits the raw text.
                progress.note = it.toString().trim()
                tvTitle.tv_character_count_progress.show()
                tvTitle.tv_character_count_progress.text = "${progress.note?.length}/1024"
            }

            tvTitle.edtNextPlan.editText.onTextChanged {
                if (tvTitle.tag !== progress) return@onTextChanged
                progress.nextPlan = it.toString().trim()
                tvTitle.tv_character_count_next_plan.show()
                tvTitle.tv_character_count_next_plan.text = "${progress.nextPlan?.length}/1024"
            }

            // The trouble field's watcher receives the row and its item, so it can apply the same
            // tag guard as the other watchers.
            tvTitle.edtTrouble.editText.onTextChanged(
                UpdateProgressAdapterOnBindViewHolderInlinedWithLambda4(tvTitle, progress)
            )
            if (progress.statusName != null) {
                tvTitle.edt_trang_thai_tien_do.setText(progress.statusName)
            }

            // Counters are set after the watchers are attached and reflect the values stored in
            // the item.
            tvTitle.tv_character_count_progress.text = "${progress.note?.length}/1024"
            tvTitle.tv_character_count_next_plan.text = "${progress.nextPlan?.length}/1024"
            tvTitle.tv_character_count_trouble.text = "${progress.troublesome?.length}/1024"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This sits outside the try block, so the status icon is still set when the binding above
        // throws. A row loaded without a status gets "0" and shows the to-do icon.
        progress.let {
            when (it.status) {
                "3" -> tvTitle.tv_up_progress_status.setImageResource(R.drawable.ic_done_task)
                "2" -> tvTitle.tv_up_progress_status.setImageResource(R.drawable.ic_progress_task)
                else -> tvTitle.tv_up_progress_status.setImageResource(R.drawable.ic_todo_task)
            }
        }
    }
}
