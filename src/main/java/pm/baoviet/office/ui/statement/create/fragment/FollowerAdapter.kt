/*
 * Shows a list of contacts in a RecyclerView, one row per contact with its 1-based number, its
 * name and a formatted response time. submitList replaces the whole list, and setEditable switches
 * rows between read-only and editable; both redraw every row. In editable mode, tapping the time
 * opens a date-and-time picker that writes the chosen moment into the row's text and into the
 * contact's responseTime field. The delete icon removes the row. Because edits change the same
 * objects the list holds, getCurrentList returns the contacts with the edited times.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.DateTimeUtil

class FollowerAdapter(private val activity: Activity): RecyclerView.Adapter<FollowerAdapter.FollowerAdapterViewHolder>() {
    private val listData = mutableListOf<ContactModel>()
    private var isEditable = false

    inner class FollowerAdapterViewHolder(v: View): RecyclerView.ViewHolder(v){

        /**
         * Fills one row. The name shown is displayName, or name when displayName is null or empty.
         */
        fun bindData(contact: ContactModel, position: Int){

            // The current moment, formatted and handed to the picker as its date and time
            // arguments.
            val maxData = Date()
            itemView.findViewById<TextView>(R.id.tvStt).text = (position + 1).toString()
            itemView.findViewById<TextView>(R.id.tvFullName).text = if(contact.displayName.isNullOrEmpty()) contact.name else contact.displayName

            // A null or empty responseTime leaves tvPosition blank.
            itemView.findViewById<TextView>(R.id.tvPosition).text = ""
            contact.responseTime?.let {
                if(it.isNotEmpty())
                // Converts the server form, which ends in a literal Z, into day/month/year
                // hour:minute for display.
                itemView.findViewById<TextView>(R.id.tvPosition).text = DateTimeUtil.convertDateFromServerToShow(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm")
            }

            if(isEditable){
                itemView.findViewById<TextView>(R.id.tvPosition).setOnClickListener {
                    DatePickerUtil.createAndShowDateAndTimePicker(
                        activity,
                        itemView.findViewById<TextView>(R.id.tvPosition),
                        DateTimeUtil.getDateDDMMYYYY(maxData),
                        DateTimeUtil.getTimeHHMM(maxData),
                        null, null, false, false, object : DatePickerUtil.OnDateAndTimePickerListener{
                            override fun onDateSet(day: Int, month: Int, year: Int, hour: Int, minute: Int) {

                                val c = Calendar.getInstance()
                                // Calendar.set leaves seconds and milliseconds at the values taken
                                // from getInstance, so the stored time keeps the current seconds.
                                c.set(year, month, day, hour, minute)

                                itemView.findViewById<TextView>(R.id.tvPosition).text = DateTimeUtil.getDateDDMMYYYYHHMM(c.time)
                                // The row shows local time, while the contact stores the value
                                // converted to UTC in the server form.
                                contact.responseTime = DateTimeUtil.getLocalTimeToUTCDate(DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(c.time))
                            }
                        }
                    )
                }
                itemView.findViewById<ImageView>(R.id.imgDelete).setOnClickListener {
                    deleteItem(contact)
                }
                itemView.findViewById<ImageView>(R.id.imgDelete).visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE, so the icon's space stays reserved and the row
                // layout does not shift.
                itemView.findViewById<ImageView>(R.id.imgDelete).visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerAdapterViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return FollowerAdapterViewHolder(layoutInflater.inflate(R.layout.item_follower, parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: FollowerAdapterViewHolder, position: Int) {
        holder.bindData(listData[position], position)
    }

    fun getCurrentList(): List<ContactModel> {
        return listData
    }
    /**
     * Removes the first contact whose hashCode matches. The return leaves deleteItem itself right
     * after the removal, so the loop never goes on over the changed list. A contact with no match
     * changes nothing.
     */
    fun deleteItem(contact: ContactModel){
        listData.forEachIndexed { index, contactModel ->
            if(contactModel.hashCode() == contact.hashCode()){
                listData.removeAt(index)
                notifyDataSetChanged()
                return
            }
        }
    }

    fun setEditable(isEnable: Boolean){
        isEditable = isEnable
        notifyDataSetChanged()
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the values list passed
     * in do not reach the adapter.
     */
    fun submitList(values: List<ContactModel>) {
        listData.clear()
        listData.addAll(values)
        notifyDataSetChanged()
    }

}
