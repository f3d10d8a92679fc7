/*
 * Adapter for an editable list of vacation entries, each shown as a row with a reason, a start and
 * end date-time and a day total. The parent fills it with setList, then uses setEnable and
 * setEditable to switch every row's fields and buttons at once. Reason taps and picked dates are
 * reported through callBack with FLAG_CHANGE_REASON or FLAG_CHANGE_DATE. The date pickers write
 * dateFrom and dateTo straight onto the item objects held in listData, so the list changes in
 * place. getCurrentListUpload then converts those dates to UTC on the same objects.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.item_vacation_time.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContentVacation
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

/**
 * activity hosts the date and time pickers; callBack receives a flag, the affected item and the
 * view that triggered it.
 */
class VacationAdapter(
        private val activity: Activity,
        private val action: Int,
        private val callBack: (flag: Int, data: ContentVacation, view: View) -> Unit
) : RecyclerView.Adapter<VacationAdapter.VacationViewHolder>() {

    companion object {
        const val FLAG_DELETE = 1
        const val FLAG_CHANGE_REASON = 2
        const val FLAG_CHANGE_DATE = 3
    }

    /**
     * Backing store for the rows; currentList exposes this same instance as a read-only List, so
     * later edits and deletions show through it.
     */
    private val listData = mutableListOf<ContentVacation>()

    val currentList: List<ContentVacation>
        get() = listData

    /**
     * isEditable sets whether the edit and delete buttons are visible.
     */
    private var isEditable = false
    /**
     * Millisecond time of the last picked end date; one field for the whole adapter, so the latest
     * pick from any row overwrites it.
     */
    private var endDateVacationTime: Long = 0
    private var startDateVacationTime: Long = 0

    /**
     * One enabled state for every row's input fields; btnEdit on any row flips it.
     */
    private var enableItem = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationViewHolder {
        val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_vacation_time, parent, false)
        return VacationViewHolder(view)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: VacationViewHolder, position: Int) {
        holder.onBindData(listData[position], position)
    }

    /**
     * Replaces the whole content with a copy of values and redraws every row.
     */
    fun setList(values: List<ContentVacation>) {
        listData.clear()
        listData.addAll(values)
        notifyDataSetChanged()
    }

    fun setEnable(isEnable: Boolean) {
        enableItem = isEnable
        notifyDataSetChanged()
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        notifyDataSetChanged()
    }

    /**
     * Matches by hashCode rather than by position and removes only the first match; if nothing
     * matches, the list and views stay unchanged.
     */
    fun deleteItem(item: ContentVacation, position: Int) {
        for (index in listData.indices) {
            if (listData[index].hashCode() == item.hashCode()) {
                listData.removeAt(index)
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Finds the entry by hashCode, stores the new day total on it and redraws only that row.
     */
    fun updateItem(item: ContentVacation, data: Double) {
        for (index in listData.indices) {
            if (listData[index].hashCode() == item.hashCode()) {
                listData[index].sumDayLeave = data
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Rewrites each stored item's dates to UTC in place, keeping nulls as null, and returns the
     * backing list itself rather than a copy.
     */
    fun getCurrentListUpload(): MutableList<ContentVacation> {
        for (item: ContentVacation in listData) {
            item.dateTo = if (item.dateTo != null) DateTimeUtil.getLocalToUTCDate(item.dateTo!!) else null
            item.dateFrom =
                    if (item.dateFrom != null) DateTimeUtil.getLocalToUTCDate(item.dateFrom!!) else null
        }
        return listData
    }

    inner class VacationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun onBindData(item: ContentVacation, position: Int) {
            itemView.edtVacationReason.setText(item.nameLeave)
            itemView.edtVacationReason.setOnClickListener {
                callBack(FLAG_CHANGE_REASON, item, it)
            }

            // A null date is passed on as an empty string; a stored value in the ISO-style pattern
            // with a literal Z is shown as day/month/year hour:minute.
            itemView.edtVacationStartDate?.setText(
                    DateTimeUtil.convertDateFromServerToShowNotSetTimeZone(
                            item.dateFrom ?: "",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd/MM/yyyy HH:mm"
                    )
            )
            itemView.edtVacationEndDate?.setText(
                DateTimeUtil.convertDateFromServerToShowNotSetTimeZone(
                    item.dateTo ?: "",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy HH:mm"
                )
            )
            // A missing day total is shown as 0.
            itemView.edtVacationSumDate.setText("${item.sumDayLeave ?: 0}")

            itemView.edtVacationStartDate.setOnClickListener {
                onStartDateChange(
                        itemView, item
                )
            }
            itemView.edtVacationEndDate.setOnClickListener {
                onEndDateChange(
                        itemView,
                        item
                )
            }

            // Flips the shared flag but applies it only to this row at once; other rows pick up
            // the new state on their next bind.
            itemView.btnEdit.setOnClickListener {
                this@VacationAdapter.enableItem = !this@VacationAdapter.enableItem
                enableItem(this@VacationAdapter.enableItem)
            }

            itemView.btnDelete.setOnClickListener {
                // Removes the item captured at bind time; deleteItem looks it up by hashCode, so
                // the position passed along does not choose the entry.
                deleteItem(item, position)
            }

            // Applied on every bind so that a recycled view never keeps the enabled state or
            // button visibility of the row it showed before.
            enableItem(this@VacationAdapter.enableItem)
            editable(isEditable)
        }

        /**
         * Opens a picker that starts at the current date and time; on confirm it shows the choice,
         * stores dateFrom on the item and reports FLAG_CHANGE_DATE.
         */
        fun onStartDateChange(rootView: View, item: ContentVacation) {
            val calendar = Calendar.getInstance()
            val activity = this@VacationAdapter.activity
            DatePickerUtil.createAndShowDateAndTimePicker(
                    activity,
                    rootView.edtVacationReason,
                    DateTimeUtil.getDateYYYYMMDD(calendar.time),
                    DateTimeUtil.getTimeHHMM(calendar.time),
                    calendar,
                    null,
                    true,
                    true,
                    object : DatePickerUtil.OnDateAndTimePickerListener {
                        override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                            // Seconds are set to zero so that only minute precision comes from the
                            // picker.
                            calendar.set(year, month, day, hour, minute, 0)

                            rootView.edtVacationStartDate?.setText(DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time))
                            this@VacationAdapter.startDateVacationTime = calendar.time.time
                            item.dateFrom =
                                    DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(this@VacationAdapter.startDateVacationTime))
                            callBack(FLAG_CHANGE_DATE, item, rootView)
                        }
                    }
            )
        }

        /**
         * Same flow as onStartDateChange, but it anchors the picker on the end-date field and
         * writes dateTo.
         */
        fun onEndDateChange(rootView: View, item: ContentVacation) {
            val calendar = Calendar.getInstance()
            val activity = this@VacationAdapter.activity

            DatePickerUtil.createAndShowDateAndTimePicker(
                    activity,
                    rootView.edtVacationEndDate,
                    DateTimeUtil.getDateYYYYMMDD(calendar.time),
                    DateTimeUtil.getTimeHHMM(calendar.time),
                    calendar,
                    null,
                    true,
                    false,
                    object : DatePickerUtil.OnDateAndTimePickerListener {
                        override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                            calendar.set(year, month, day, hour, minute, 0)
                            rootView.edtVacationEndDate?.setText(DateTimeUtil.getDateDDMMYYYYHHMM(calendar.time))
                            this@VacationAdapter.endDateVacationTime = calendar.time.time
                            item.dateTo =
                                    DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(this@VacationAdapter.endDateVacationTime))
                            callBack(FLAG_CHANGE_DATE, item, rootView)
                        }
                    }
            )
        }

        /**
         * INVISIBLE rather than GONE keeps the buttons' space, so the row layout does not shift
         * when editing is toggled.
         */
        private fun editable(isEdit: Boolean) {
            if (isEdit) {
                itemView.btnEdit.visibility = View.VISIBLE
                itemView.btnDelete.visibility = View.VISIBLE
            } else {
                itemView.btnEdit.visibility = View.INVISIBLE
                itemView.btnDelete.visibility = View.INVISIBLE
            }
        }

        /**
         * Enables or disables the four field containers together; the buttons are left unchanged.
         */
        fun enableItem(isEnable: Boolean) {
            itemView.edtContainerVacationSumDate.isEnabled = isEnable
            itemView.edtContainerVacationReason.isEnabled = isEnable
            itemView.edtContainerVacationDateEnd.isEnabled = isEnable
            itemView.edtContainerVacationDateStart.isEnabled = isEnable
        }
    }
}
