/*
 * Binds TaskReport items into two RecyclerView row layouts: one for a report with child tasks and
 * one for a report without. Each nested holder wires its callbacks once in init, passing the row's
 * adapter position. Its bindData takes the current report and the report before it. bindData fills
 * a fixed set of TextViews with labelled text, using placeholders or empty strings where values
 * are missing. It hides the report date header when that date matches the previous row's date, so
 * consecutive reports of one day share one header. The holder for reports with children also
 * toggles a collapsible block that shows the first child task.
 */
package pm.baoviet.office.ui.reportmain

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskReport
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.formatToShowSSS

/**
 * Open so the two nested holders can extend it; it adds nothing beyond RecyclerView.ViewHolder, so
 * callers need the nested type to reach either bindData.
 */
open class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Row for a report with child tasks. onClickItem goes on the expand arrow, while both
     * task-name fields share onClickTaskName and onLongClickItem, so the parent's name and the
     * first child's name fire the same callbacks with the same row position.
     */
    class ReportHaveChild(itemView: View, onClickItem: (Int) -> Unit, onLongClickItem: (Int) -> Unit, onClickTaskName: (Int) -> Unit) : ReportViewHolder(itemView) {
        init {
            // Listeners are attached once, when the holder is created, and read adapterPosition
            // only when they fire. They therefore report the row's current position after inserts
            // or moves, not the position it had when it was bound.
            itemView.findViewById<AppCompatImageView>(R.id.imvDrop)
                .setOnClickListener { onClickItem.invoke(adapterPosition) }
            itemView.findViewById<TextView>(R.id.tvTaskName).setOnClickListener {
                onClickTaskName.invoke(adapterPosition)
            }
            itemView.findViewById<TextView>(R.id.tvTaskName).setOnLongClickListener {
                onLongClickItem.invoke(adapterPosition)
                // Returning true consumes the long press, so no tap follows it.
                return@setOnLongClickListener true
            }
            itemView.findViewById<TextView>(R.id.tvTaskName2).setOnClickListener {
                onClickTaskName.invoke(adapterPosition)
            }
            itemView.findViewById<TextView>(R.id.tvTaskName2).setOnLongClickListener {
                onLongClickItem.invoke(adapterPosition)
                return@setOnLongClickListener true
            }
        }
        /**
         * Every bind rewrites each field, because the view may be recycled from another report.
         * taskReportBefore is the preceding item, or null for the first row, and here it only
         * decides whether the date header is visible.
         */
        fun bindData(taskReport: TaskReport, taskReportBefore: TaskReport?) {
            // show thời gian báo cáo
            val thoiGianBaoCao = taskReport.thoiGianBaoCaoInstant
            // The header text is set from the current report even when the check below hides it,
            // so a later show never exposes text left over from another report.
            if(!thoiGianBaoCao.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvReportDate).run {
                    text = "Ngày báo cáo [${thoiGianBaoCao.formatToShowSSS()}]"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvReportDate).run {
                    text = "Ngày báo cáo [---]"
                }
            }
            // nếu cùng ngày thì ẩn xuống để công việc lên
            val dateNow = taskReport.thoiGianBaoCaoInstant?.formatToShowSSS()?.trim()
            // The date header is hidden only when both this report and the previous one have a
            // non-empty formatted date that matches ignoring case; otherwise it is shown.
            val dateBefore = taskReportBefore?.thoiGianBaoCaoInstant?.formatToShowSSS()?.trim()
            // For example, a row bound with null as the previous report shows its header. A
            // following row whose formatted date equals that row's date hides its header. A row
            // whose own date is empty always shows its header with the placeholder.
            if(taskReportBefore != null && !dateNow.isNullOrEmpty() && !dateBefore.isNullOrEmpty()) {
                if(dateNow.equals(dateBefore, true)) {
                    itemView.findViewById<TextView>(R.id.tvReportDate).hide()
                } else {
                    itemView.findViewById<TextView>(R.id.tvReportDate).show()
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvReportDate).show()
            }
            // tên công việc
            if(!taskReport.tenCongViec.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTaskName).run {
                    // The colour comes from AppUtils.getColorTaskStatus, keyed by
                    // trangThaiCongViec, and is applied only when a task name is present.
                    setTextColor(AppUtils.getColorTaskStatus(context, taskReport.trangThaiCongViec))
                    text = "Tên công việc [${taskReport.tenCongViec}]"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvTaskName).run {
                    text = "Tên công việc [---]"
                }
            }

            // Progress has three forms. With hoanThanh = 40 and a non-empty report time, it shows
            // 40% followed by the formatToShowDDMMYYYYHHMM text. With an empty time it shows just
            // 40%. With null hoanThanh it shows only the label.
            if(taskReport.hoanThanh != null) {
                if(!thoiGianBaoCao.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvTienDo).run {
                        text = "- Tiến độ: ${taskReport.hoanThanh}% - ${thoiGianBaoCao.formatToShowDDMMYYYYHHMM()}"
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvTienDo).run {
                        text = "- Tiến độ: ${taskReport.hoanThanh}%"
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvTienDo).run {
                    text = "- Tiến độ:"
                }
            }

            // Null text fields become empty strings, so each label still appears and a string
            // template never prints the word null.
            val trangThai = taskReport.trangThaiCongViec?:""
            itemView.findViewById<TextView>(R.id.tvTrangThai).run {
                text = "- Trạng thái: $trangThai"
            }

            val nguoiCapNhat = taskReport.nguoiBaoCao?:""
            itemView.findViewById<TextView>(R.id.tvNguoiCapNhat).run {
                text = "- Người cập nhật: $nguoiCapNhat"
            }
            val ketQuaThucHien = taskReport.ketQuaThucHien?:""
            itemView.findViewById<TextView>(R.id.tvGhiChu).run {
                text = "- Ghi chú: $ketQuaThucHien"
            }
            val keHoachSapTi = taskReport.keHoach?:""
            itemView.findViewById<TextView>(R.id.tvKeHoachSapToi).run {
                text = "- Kế hoạch sắp tới: $keHoachSapTi"
            }
            val khoKhanVuongMac = taskReport.khoKhan?:""
            itemView.findViewById<TextView>(R.id.tvKhoKhanVuongMac).run {
                text = "- Khó khăn vướng mắc: $khoKhanVuongMac"
            }

            // view mở rộng
            if (taskReport.isExpandView) {
                // isExpandView sets the arrow icon and the child block's visibility together: the
                // right arrow while expanded, the down arrow while collapsed. The flag is read
                // from the TaskReport on every bind, so a recycled view always reflects the
                // model's current state.
                itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_right_black)
                itemView.findViewById<LinearLayout>(R.id.llChildView).run {
                    show()
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.imvDrop).setImageResource(R.drawable.ic_arrow_down_black)
                itemView.findViewById<LinearLayout>(R.id.llChildView).run {
                    hide()
                }
            }

            // công việc con đầu tiên
            val taskReportMain = taskReport.childTasks!![0]
            // taskReportMain is childTasks[0], and only that first child is rendered, into the
            // fields suffixed 2. The !! and index 0 require childTasks to be non-null and
            // non-empty, so this holder only suits reports that have at least one child.
            if(!taskReportMain.tenCongViec.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTaskName2).run {
                    setTextColor(AppUtils.getColorTaskStatus(context, taskReportMain.trangThaiCongViec))
                    text = "Tên công việc [${taskReportMain.tenCongViec}]"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvTaskName2).run {
                    text = "Tên công việc [---]"
                }
            }

            // The child's progress line follows the same three-way rule as the parent's, but uses
            // the child's own report time.
            val thoiGianBaoCaoMain = taskReportMain.thoiGianBaoCaoInstant
            if(taskReportMain.hoanThanh != null) {
                if(!thoiGianBaoCaoMain.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvTienDo2).run {
                        text = "- Tiến độ: ${taskReportMain.hoanThanh}% - ${thoiGianBaoCaoMain.formatToShowDDMMYYYYHHMM()}"
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvTienDo2).run {
                        text = "- Tiến độ: ${taskReportMain.hoanThanh}%"
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvTienDo2).run {
                    text = "- Tiến độ:"
                }
            }

            // Child text fields also fall back to empty strings. The child's date has no header of
            // its own and appears only inside the progress line.
            val trangThaiMain = taskReportMain.trangThaiCongViec?:""
            itemView.findViewById<TextView>(R.id.tvTrangThai2).run {
                text = "- Trạng thái: $trangThaiMain"
            }

            val nguoiCapNhatMain = taskReportMain.nguoiBaoCao?:""
            itemView.findViewById<TextView>(R.id.tvNguoiCapNhat2).run {
                text = "- Người cập nhật: $nguoiCapNhatMain"
            }
            val ketQuaThucHienMain = taskReportMain.ketQuaThucHien?:""
            itemView.findViewById<TextView>(R.id.tvGhiChu2).run {
                text = "- Ghi chú: $ketQuaThucHienMain"
            }
            val keHoachSapTiMain = taskReportMain.keHoach?:""
            itemView.findViewById<TextView>(R.id.tvKeHoachSapToi2).run {
                text = "- Kế hoạch sắp tới: $keHoachSapTiMain"
            }
            val khoKhanVuongMacMain = taskReportMain.khoKhan?:""
            itemView.findViewById<TextView>(R.id.tvKhoKhanVuongMac2).run {
                text = "- Khó khăn vướng mắc: $khoKhanVuongMacMain"
            }
        }
    }

    /**
     * Row for a report without child tasks, using the ntv-prefixed views. It has no expand arrow,
     * so only the tap and long-press callbacks on the task name are wired.
     */
    class ReportNoChild(itemView: View, onLongClickItem: (Int) -> Unit, onClickTaskName: (Int) -> Unit) : ReportViewHolder(itemView) {
        init {
            itemView.findViewById<TextView>(R.id.ntvTaskName).setOnLongClickListener {
                onLongClickItem.invoke(adapterPosition)
                // As in the row with children, true consumes the long press.
                return@setOnLongClickListener true
            }
            itemView.findViewById<TextView>(R.id.ntvTaskName).setOnClickListener {
                onClickTaskName.invoke(adapterPosition)
            }
        }
        /**
         * Mirrors the parent part of ReportHaveChild.bindData without the expand toggle and child
         * block. The two copies are separate code, so a change to one does not carry over to the
         * other.
         */
        fun bindData(taskReport: TaskReport, taskReportBefore: TaskReport?) {
            // show thời gian báo cáo
            val thoiGianBaoCao = taskReport.thoiGianBaoCaoInstant
            if(!thoiGianBaoCao.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.ntvReportDate).run {
                    text = "Ngày báo cáo [${thoiGianBaoCao.formatToShowSSS()}]"
                }
            } else {
                itemView.findViewById<TextView>(R.id.ntvReportDate).run {
                    text = "Ngày báo cáo [---]"
                }
            }

            // nếu cùng ngày thì ẩn xuống để công việc lên
            val dateNow = taskReport.thoiGianBaoCaoInstant?.formatToShowSSS()?.trim()
            val dateBefore = taskReportBefore?.thoiGianBaoCaoInstant?.formatToShowSSS()?.trim()
            // As above, the header is hidden only when both dates exist and match; otherwise it
            // is shown.
            if(taskReportBefore != null && !dateNow.isNullOrEmpty() && !dateBefore.isNullOrEmpty()) {
                // The match ignores case, because equals is called with ignoreCase set to true.
                if(dateNow.equals(dateBefore, true)) {
                    itemView.findViewById<TextView>(R.id.ntvReportDate).hide()
                } else {
                    itemView.findViewById<TextView>(R.id.ntvReportDate).show()
                }
            } else {
                itemView.findViewById<TextView>(R.id.ntvReportDate).show()
            }

            // tên công việc
            if(!taskReport.tenCongViec.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.ntvTaskName).run {
                    setTextColor(AppUtils.getColorTaskStatus(context, taskReport.trangThaiCongViec))
                    text = "Tên công việc [${taskReport.tenCongViec}]"
                }
            } else {
                itemView.findViewById<TextView>(R.id.ntvTaskName).run {
                    text = "Tên công việc [---]"
                }
            }

            // Progress uses the same three cases as the row with children, for example 40% plus
            // the formatted time, or 40% alone when the time is empty.
            if(taskReport.hoanThanh != null) {
                if(!thoiGianBaoCao.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.ntvTienDo).run {
                        text = "- Tiến độ: ${taskReport.hoanThanh}% - ${thoiGianBaoCao.formatToShowDDMMYYYYHHMM()}"
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.ntvTienDo).run {
                        text = "- Tiến độ: ${taskReport.hoanThanh}%"
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.ntvTienDo).run {
                    text = "- Tiến độ:"
                }
            }

            // The empty-string fallbacks keep each label visible, with nothing after it, when the
            // field is null.
            val trangThai = taskReport.trangThaiCongViec?:""
            itemView.findViewById<TextView>(R.id.ntvTrangThai).run {
                text = "- Trạng thái: $trangThai"
            }

            val nguoiCapNhat = taskReport.nguoiBaoCao?:""
            itemView.findViewById<TextView>(R.id.ntvNguoiCapNhat).run {
                text = "- Người cập nhật: $nguoiCapNhat"
            }
            val ketQuaThucHien = taskReport.ketQuaThucHien?:""
            itemView.findViewById<TextView>(R.id.ntvGhiChu).run {
                text = "- Ghi chú: $ketQuaThucHien"
            }
            val keHoachSapTi = taskReport.keHoach?:""
            itemView.findViewById<TextView>(R.id.ntvKeHoachSapToi).run {
                text = "- Kế hoạch sắp tới: $keHoachSapTi"
            }
            val khoKhanVuongMac = taskReport.khoKhan?:""
            itemView.findViewById<TextView>(R.id.ntvKhoKhanVuongMac).run {
                text = "- Khó khăn vướng mắc: $khoKhanVuongMac"
            }

        }
    }
}
