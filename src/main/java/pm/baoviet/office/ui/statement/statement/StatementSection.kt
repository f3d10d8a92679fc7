/*
 * Renders one department group of statements inside a sectioned RecyclerView adapter: a header
 * showing the group and its expand state, rows that appear only while expanded, and a footer
 * offering load more. Header and footer holders receive this section plus an Interactor callback,
 * so expand and load-more taps go back through the Interactor rather than being handled here. Each
 * row binds staff name, creation date and time, proposal text, a status label chosen by a numeric
 * status code, and a related-item block. Clicks and long clicks report the holder's adapter
 * position.
 */
package pm.baoviet.office.ui.statement.statement

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.utils.ext.clickWithDebounce
import com.utils.ext.hide
import com.utils.ext.show

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.setTextBold

/**
 * Item, header and footer layouts are fixed by the SectionParameters handed to the base Section,
 * so every instance uses the same three layouts.
 */
class StatementSection(
    departmentGroup: DepartmentGroup,
    listContent: List<Content>,
    val interactor: Interactor
) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_phe_duyet)
            .headerResourceId(R.layout.item_section_header_task)
            .footerResourceId(R.layout.item_section_footer_task)
            .build()
    ) {

    private var isGroupTask = true

    /**
     * Drives both the row count and the footer's load-more visibility; it starts false, so a new
     * section shows only header and footer.
     */
    var expanded = false
    val departmentGroup = departmentGroup

    /**
     * Mutable copy of the constructor list, so rows can be appended or replaced without touching
     * the caller's list; its indexes match the section-relative positions given to
     * onBindItemViewHolder.
     */
    var statementList = listContent.toMutableList()

    override fun getContentItemsTotal(): Int {
        // Reporting zero while collapsed hides every row without clearing statementList, so
        // expanding again shows the same loaded rows.
        return if (expanded) statementList.size else 0
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as HeaderStatementViewHolder
        headerHolder.bindData(departmentGroup, expanded)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val footerHolder = holder as FooterStatementViewHolder
        val totalTaskCount = departmentGroup.taskCount ?: 0
        // Load more shows only when expanded, the list is non-empty and taskCount exceeds what is
        // loaded: taskCount 25 with 10 loaded shows it, 10 of 10 hides it, and a null taskCount
        // becomes 0 and hides it.
        val visibleLoadMore =
            totalTaskCount > 0 && totalTaskCount > statementList.size && statementList.size > 0 && expanded
        footerHolder.bindData(visibleLoadMore)

    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TaskHolder(view)
    }


    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is relative to this section, so it indexes statementList directly.
        val data = statementList[position]

        val itemView = holder.itemView
        val txTitle = itemView.findViewById<MaterialTextView>(R.id.tv_title_phe_duyet)
        txTitle.text = data.staffName
        val txDate = itemView.findViewById<MaterialTextView>(R.id.tv_date_phe_duyet)
        txDate.text = DateTimeUtil.toStringWithFormat(data.createDate, "dd/MM/yyyy")
        val txTime = itemView.findViewById<MaterialTextView>(R.id.tv_time_phe_duyet)
        txTime.text = DateTimeUtil.toStringWithFormat(data.createDate, "hh:mm a")
        // Without a proposal number the content is the name alone; otherwise the number and name
        // are joined by a space.
        if (data.proposalNumber.isNullOrEmpty()) itemView.findViewById<MaterialTextView>(R.id.tv_content_phe_duyet).apply {
            text = data.proposalName.toString()
        }
        else itemView.findViewById<MaterialTextView>(R.id.tv_content_phe_duyet).apply {
            text = "${data.proposalNumber} ${data.proposalName}"
        }
        val ll = itemView.findViewById<LinearLayout>(R.id.ll_contain)
        // Even section positions get a light blue background and odd ones white, giving
        // alternating stripes that are reset on every bind.
        if (position % 2 == 0)
            ll.setBackgroundColor(Color.parseColor("#E9F4FC"))
        else ll.setBackgroundColor(Color.parseColor("#ffffff"))
        val iconChoDuyet = itemView.findViewById<AppCompatImageView>(R.id.iv_cho_phe_duyet)
        // getAdapterPosition is read when the tap happens, giving the absolute adapter position
        // rather than the section-relative one used for binding.
        iconChoDuyet.clickWithDebounce {
            interactor.onIconChoDuyet(it, holder.getAdapterPosition())
        }
        val status = data.status
        val context = itemView.context

        // These defaults are reset before the status switch because holders are recycled: icon
        // hidden, padding view shown, second status line hidden; only codes 3 and 10 show the icon
        // and hide the padding.
        val iconCLick = itemView.findViewById<AppCompatImageView>(R.id.iv_cho_phe_duyet)
        iconCLick.visibility = View.GONE
        val view = itemView.findViewById<View>(R.id.view_padding)
        view.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_status_btgd).visibility = View.GONE

        // Each status code picks a label; any unlisted code clears the text so a recycled row
        // keeps no earlier label.
        when (status) {
            1 -> {
                val txStatus = itemView.findViewById<TextView>(R.id.tv_status)
                txStatus.text = context.getString(R.string.status_luu_tam)
            }
            13 -> {
                val txStatus = itemView.findViewById<TextView>(R.id.tv_status)
                txStatus.text = context.getString(R.string.status_da_duyet)
            }
            15 -> {
                val txStatus = itemView.findViewById<TextView>(R.id.tv_status)
                txStatus.text = context.getString(R.string.status_tra_lai)
            }
            14 -> {
                val txStatus = itemView.findViewById<TextView>(R.id.tv_status)
                txStatus.text = context.getString(R.string.status_tu_choi_duyet)
            }
            3 -> {
                iconCLick.visibility = View.VISIBLE
                view.visibility = View.GONE
                val countNoApprovedBTGD = data.countNoApprovedBTGD
                val countAllApprovedBTGD = data.countAllApprovedBTGD
                val countNoApprovedOther = data.countNoApprovedOther
                val countAllApprovedOther = data.countAllApprovedOther
                // With both counts present the label gets a pending/total suffix, e.g. label plus
                // 2/5, and is passed to setTextBold with the label; otherwise the plain label is
                // shown.
                if (countNoApprovedOther != null && countAllApprovedOther != null) {
                    val txStatus = context.getString(R.string.status_cho_phe_duyet)
                    val contentText = "$txStatus $countNoApprovedOther/$countAllApprovedOther"
                    itemView.findViewById<TextView>(R.id.tv_status)
                        .setTextBold(txStatus, contentText)
                }
                else
                    itemView.findViewById<TextView>(R.id.tv_status).text =
                        context.getString(R.string.status_cho_phe_duyet)
                // The second status line appears only when both counts are non-null and non-zero,
                // so 0/3 or a null count leaves it hidden from the reset above.
                if(countAllApprovedBTGD != null && countNoApprovedBTGD != null && countAllApprovedBTGD != 0 && countNoApprovedBTGD != 0){
                    itemView.findViewById<TextView>(R.id.tv_status_btgd).visibility = View.VISIBLE
                    val  txStatusBtgd = context.getString(R.string.status_cho_phe_duyet_btgd)
                    val content = "$txStatusBtgd $countNoApprovedBTGD/$countAllApprovedBTGD"
                    itemView.findViewById<TextView>(R.id.tv_status_btgd).setTextBold(txStatusBtgd,content)
                }

            }
            10 -> {
                iconCLick.visibility = View.VISIBLE
                view.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_status).text =
                    context.getString(R.string.status_thu_ky_da_thong_qua)
            }
            11 -> {
                itemView.findViewById<TextView>(R.id.tv_status).text =
                    context.getString(R.string.status_thu_ky_tu_choi_thong_qua)
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tv_status).text = ""
            }
        }
        // A non-null parentId shows the related block with parentNumber; otherwise the block is
        // hidden so a recycled row does not keep an old number.
        if (data.parentId != null) {
            itemView.findViewById<LinearLayout>(R.id.llTTLienQuan).show()
            itemView.findViewById<TextView>(R.id.tvNumTTLienQuan).text = data.parentNumber
        } else itemView.findViewById<LinearLayout>(R.id.llTTLienQuan).hide()

        // Both listeners pass this section with the adapter position; returning true from the long
        // click consumes it, so no ordinary click follows.
        holder.itemView.clickWithDebounce {
            interactor.onItemClickListener(this, holder.getAdapterPosition())
        }
        holder.itemView.setOnLongClickListener {
            interactor.onItemLongClickListener(this, holder.getAdapterPosition())
            true
        }
    }

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        /**
         * The header holder gets this section and the expand callback, so a tap reports which
         * section to toggle.
         */
        return HeaderStatementViewHolder(view, this, interactor::onClickIconExpandView)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        // The footer holder gets this section and the load-more callback, so the Interactor learns
        // which group needs more rows.
        return FooterStatementViewHolder(view, this, interactor::onClickLoadMore)
    }

    /**
     * Callbacks through which the section reports user actions; the section changes none of its
     * own state in response.
     */
    interface Interactor {
        fun onIconChoDuyet(view: View, pos: Int)
        fun onItemLongClickListener(taskSection: StatementSection, itemAdapterPosition: Int)
        fun onItemClickListener(taskSection: StatementSection, itemAdapterPosition: Int)
        fun onClickLoadMore(taskSection: StatementSection, pageNext: Int)
        fun onClickIconExpandView(taskSection: StatementSection, calledDataFirst: Boolean)
    }
}
